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
 * handle to super. A server error (ActiveError) is shown by the screen in view.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: Any) {
        when (event) {
            is ActiveError -> if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // A null message gives an empty dialog text.
                DialogError.show(this, event.msg ?: "")
            }
        }
    }
}
