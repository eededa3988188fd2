/*
 * A task row that shows a sample image, an optional button that jumps to a website, app or rating
 * page, and a slot for uploading one screenshot. After construction, setImage must be called to
 * load the sample and attach every click listener. A tap on the empty slot runs only when the
 * OnCheckTaskStep gate returns true; it opens a single-image picker that compresses with Luban,
 * shows the result and uploads it through Net.uploadSingle under the task number. imgpath and
 * upLoadImageUrl hold the row's state; upload success and removal are announced on EventBus with
 * ImageUpLoadSuccess and RemoveImage.
 */
package com.ixlevia.management.may.coco.widget

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ImageUpLoadSuccess
import com.ixlevia.management.may.coco.constants.RemoveImage
import com.ixlevia.management.may.coco.databinding.ItemTaskphotoBinding
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.PhotoViewDialog
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.TaskUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 审核图任务item
 */
class TaskPhotoLayout : RelativeLayout {

    /**
     * Inflated in init, which every constructor calls, so it is ready before setImage runs.
     */
    private lateinit var mBinding: ItemTaskphotoBinding
    /**
     * The hosting Activity. Dialogs, Glide and the picker read it with !!, so they rely on init
     * having set it.
     */
    private var act: Activity? = null
    private var onCheckTaskStep: OnCheckTaskStep? = null
    var picSimilarity = 0.0
    var type = ""
    var no = ""
    /**
     * Server URL from the last successful upload, or empty when there is none; removeImage sends
     * it in RemoveImage before clearing it.
     */
    var upLoadImageUrl = ""
    var d: () -> Unit = {}
    /**
     * Local path of the chosen image. When it is empty, a tap on the slot opens the picker;
     * otherwise the tap previews this image.
     */
    var imgpath = ""
    private val options = BitmapFactory.Options()
    /**
     * Chooses the jump target: 2 and 17 open the browser, 12 opens the target app, and any other
     * value opens app rating.
     */
    var taskType = 0
    var index = 0

    constructor(context: Activity) : super(context, null) {
        init(context)
    }

    /**
     * With the default taskType of 0, the screenshot button falls into the app-rating branch.
     */
    constructor(context: Activity, showType: String, taskNo: String, taskType: Int = 0) : super(context, null) {
        type = showType
        no = taskNo
        this.taskType = taskType
        init(context)
    }

    constructor(context: Activity, showType: String, taskNo: String, taskType: Int = 0, index: Int) : super(context, null) {
        type = showType
        no = taskNo
        this.taskType = taskType
        this.index = index
        init(context)
    }

    private fun init(context: Activity) {
        mBinding = ItemTaskphotoBinding.inflate(LayoutInflater.from(context), this, true)
        act = context
    }

    /**
     * demo is the sample image shown in demoimg; name is handed to TaskUtils as the jump target.
     */
    fun setImage(demo: String, name: String) {
        val createGlideEngine = GlideEngine.createGlideEngine()
        createGlideEngine.loadRoundImage(
            context, demo, mBinding.demoimg, DisplayUtil.dip2px(context, 4f)
        )

        mBinding.demoimg.setOnClickListener {
            PhotoViewDialog(act!!, demo).show()
        }

        // The jump button is hidden when there is no showType or when taskType is 12 or 17.
        if (TextUtils.isEmpty(type) || taskType == 12 || taskType == 17) {
            mBinding.screenshot.visibility = View.GONE
        } else {
            mBinding.screenshot.setOnClickListener {
                it.visibility = View.VISIBLE
                mBinding.screenshot.visibility = visibility
                when(taskType) {
                    2 -> TaskUtils.jumpBrows(context, name) // 浏览网站
                    12 -> TaskUtils.openTargetApp(context, name) // 打开应用
                    17 -> TaskUtils.jumpBrows(context, name)
                    else -> TaskUtils.openAppRating(context, name) // 应用评分
                }
            }
        }

        // If no OnCheckTaskStep has been set, the tap does nothing at all.
        mBinding.uproot.setOnClickListener {
            onCheckTaskStep?.let {
                if (it.check()) {
                    if (imgpath.isEmpty()) {
                        pickImage()
                        return@setOnClickListener
                    }
                    PhotoViewDialog(act!!, imgpath).show()
                }
            }
        }

        mBinding.delete.setOnClickListener {
            removeImage()
        }
    }

    private fun removeImage() {
        try {
            // The event is posted while upLoadImageUrl still holds the old URL; clearing it first
            // would send an empty value.
            EventBus.getDefault().post(RemoveImage(upLoadImageUrl))
        imgpath = ""
        upLoadImageUrl = ""
        // Reloads upimg from the now-empty imgpath so that the old picture is replaced.
        Glide.with(act!!).load(imgpath).into(mBinding.upimg)
        mBinding.delete.visibility = View.GONE
        mBinding.imgAddIcon.visibility = View.VISIBLE
        mBinding.upLoadHint.visibility = View.VISIBLE
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    private fun pickImage() {
        // Allows at most one image, and each pick runs through the Luban compression engine below.
        PictureSelector.create(act as Context?).openGallery(SelectMimeType.ofImage()).setDefaultLanguage(2)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1).setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}

                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // A null result lets the picker fall back to the uncompressed path,
                            // which getImageCompressPath handles.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // Only the first item is used, which matches setMaxSelectNum(1).
                    if (result.isNotEmpty()) {
                        result[0]?.let {
                            imgpath = getImageCompressPath(it) // 压缩后的图
                            selectImgSuccess()
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 加载上传的图片
     */
    private fun selectImgSuccess() {
        val createGlideEngine = GlideEngine.createGlideEngine()
        // 加载上传的图片
        createGlideEngine.loadRoundImage(
            context, imgpath, mBinding.upimg, DisplayUtil.dip2px(context, 4f)
        )
        mBinding.delete.visibility = View.VISIBLE
        mBinding.imgAddIcon.visibility = View.GONE
        mBinding.upLoadHint.visibility = View.GONE
        Log.e("xxxxx  imgpath", imgpath.toString())
        // Upload starts right after the preview, so the delete button is visible while the request
        // is still running.
        upLoad(imgpath, no);
    }

    /**
     * 获取压缩之后的图片路径
     */
    private fun getImageCompressPath(media: LocalMedia): String {
        // Picks the first non-empty path in this order: compressPath, then realPath, then
        // availablePath. For example, a failed compression with realPath set returns realPath.
        return if (!TextUtils.isEmpty(media.compressPath)) media.compressPath!! else
            (if (TextUtils.isEmpty(media.realPath)) media.availablePath else media.realPath)!!
    }

    /**
     * 获取原图片路径
     */
    private fun getRealPath(media: LocalMedia): String {
        // Same fallback as above, but it skips the compressed path.
        return if (TextUtils.isEmpty(media.realPath)) media.availablePath!! else media.realPath!!
    }

    /**
     * 上传图片
     */
    fun upLoad(url: String, no: String) {
        // The loading dialog is dismissed in the callback on both outcomes.
        DialogLoading.showLoading(act)
        Net.uploadSingle(no, url) { upload ->
            DialogLoading.dismissLoading()
            // A null response is treated as a rejected image. The reset and the dialog touch
            // views, so they are posted to the main looper.
            if (upload == null) {
                Handler(Looper.getMainLooper()).post {
                    removeImage()
                    // This cast requires the host context to be a BaseActivity.
                    DialogNormal.show(context as BaseActivity, context.getString(R.string.image_repeat)) {

                    }
                }

                LogUtil.e("传图失败了")
            } else {
                // Kept so that a later delete can report which uploaded URL to drop.
                upLoadImageUrl = upload.url
                EventBus.getDefault().post(ImageUpLoadSuccess(upLoadImageUrl))
                LogUtil.e("传图成功 $upload")
            }

        }
    }

    fun setCheckStep(step: OnCheckTaskStep?) {
        onCheckTaskStep = step
    }

    /**
     * Returning false blocks both picking and preview on the upload slot.
     */
    interface OnCheckTaskStep {
        fun check(): Boolean
    }

}
