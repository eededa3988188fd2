/*
 * Shows a full-width platform dialog holding one image that Glide loads from the given URL. The
 * dialog closes when the close button or the image itself is tapped.
 */
package com.ixlevia.management.may.coco.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.databinding.DialogImageBinding

class PhotoViewDialog(
    var context: Activity,
    val url: String
) : Dialog(context, R.style.customDialog_1) {

    lateinit var binding: DialogImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.apply {
            setGravity(Gravity.CENTER)
            // Clearing the decor padding lets the width reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = this.attributes
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height
            // fitting the content.
            layoutParams.width = -1
            layoutParams.height = -2
            // Reassigning attributes is what applies the changed parameters to the window.
            this.attributes = layoutParams
        }
        binding = DialogImageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.close.setOnClickListener {
            this.dismiss()
        }
        binding.photoView.setOnClickListener {
            this.dismiss()
        }
        Glide.with(context)
            .load(url)
            .into(binding.photoView)
    }

}
