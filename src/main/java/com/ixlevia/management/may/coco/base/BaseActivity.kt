package com.ixlevia.management.may.coco.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.ixlevia.management.may.coco.constants.ActiveError
import com.ixlevia.management.may.coco.dialog.DialogError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every screen is on the EventBus from onCreate to onDestroy, so it keeps receiving while another
 * screen is in front. onMessageEvent gets every posted event; subclasses pass what they don't
 * handle to super. The server's ActiveError (code -2) is shown by the screen in front.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: Any) {
        if (event is ActiveError && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            DialogError.show(this, event.msg ?: "")
        }
    }
}
