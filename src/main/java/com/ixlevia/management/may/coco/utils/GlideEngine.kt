/*
 * Routes every image load through Glide, for PictureSelector's image engine and for the app's own
 * calls. A single instance is created lazily and handed out by createGlideEngine. Each call starts
 * a Glide request tied to the given context.
 */
package com.ixlevia.management.may.coco.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine

/**
 * Glide behind the app's image calls and PictureSelector's album.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Made on first use and shared after that; the private constructor keeps it single.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        // Downsamples to the given size before showing the image.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        // Album covers are decoded as bitmaps, scaled to 180×180, center-cropped and given 8 px
        // corners.
        Glide.with(context).asBitmap().load(url).override(180, 180).transform(CenterCrop(), RoundedCorners(8)).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Pauses the requests of this context, for example while a list is scrolling.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /** Corners of radius px (a radius of 0 gives square corners). */
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        // The radius is raised to at least 1 before it reaches RoundedCorners, so 0 or a negative
        // radius is drawn as 1 px.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))).into(imageView)
    }

    fun loadAsGifImage(context: Context, @DrawableRes res: Int, imageView: ImageView) {
        Glide.with(context).asGif().load(res).into(imageView)
    }
}
