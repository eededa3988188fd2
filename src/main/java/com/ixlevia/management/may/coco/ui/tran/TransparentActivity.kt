/*
 * Shows the transparent layout and closes itself half a second later, leaving a brief empty screen
 * over whatever was beneath.
 */
package com.ixlevia.management.may.coco.ui.tran

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.BaseActivity

class TransparentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 500)
    }

}
