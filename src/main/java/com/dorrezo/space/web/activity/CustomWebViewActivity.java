/*
 * Full-screen activity that shows the URL from its "Url" intent extra in a CustomWebController and
 * serves as that controller's callback. A close button is added hidden. After five seconds it is
 * shown or kept hidden according to the controller's isCloseVisible, and showing it also unlocks
 * the back key. Lifecycle calls are forwarded to the controller, and onDestroy removes the views
 * before destroying it. Any failure in onCreate is logged and the activity finishes.
 */
package com.dorrezo.space.web.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrezo.space.code.WebViewCloseCallback;
import com.dorrezo.space.common.notch.NotchScreenManager;
import com.dorrezo.space.common.util.ContextUtils;
import com.dorrezo.space.common.util.ScreenUtils;
import com.dorrezo.space.common.util.ThreadManager;
import com.dorrezo.space.common.util.log.DevLog;
import com.dorrezo.space.web.BaseWebView;
import com.dorrezo.space.web.CustomWebController;
import com.dorrezo.space.web.view.CloseButton;

public class CustomWebViewActivity extends Activity implements WebViewCloseCallback {

    private FrameLayout mFrameLayout = null;

    private CloseButton mCloseButton = null;

    private CustomWebController mWebController;

    /**
     * The back key stays blocked until the close button has been shown once; nothing sets this
     * back to false.
     */
    private boolean mAllowBack = false;

    private void addCloseBtnToAct() {
        if (mWebController == null) {
            return;
        }
        mCloseButton = new CloseButton(this);
        // A 36dp square, pinned to the top-end corner and pushed below the status bar.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ScreenUtils.dip2px(this, 36.0F), ScreenUtils.dip2px(this, 36.0F));
        params.gravity = Gravity.TOP | Gravity.END;
        params.topMargin = ScreenUtils.getStatusBarHeight(this);
        // Starts hidden, so the page cannot be closed by this button or the back key during the
        // first five seconds.
        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setOnCloseBtnClickListener(() -> finish());
        addContentView(mCloseButton, params);
        closeBtnRefreshVisibilityDelay();
    }

    private void closeBtnRefreshVisibilityDelay() {
        if (mCloseButton != null) {
            // Runs 5000 ms later on the button's UI thread; if the controller still reports the
            // button hidden then, it stays hidden until setCloseVisible shows it.
            mCloseButton.postDelayed(() -> {
                if (mWebController == null || mCloseButton == null) {
                    return;
                }
                if (mWebController.isCloseVisible()) {
                    mAllowBack = true;
                    mCloseButton.setVisibility(View.VISIBLE);
                } else {
                    mCloseButton.setVisibility(View.GONE);
                }
            }, 5000L);
        }
    }

    @Override
    public void close() {
        // Reached when the page asks to close, through BaseWebController.close.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mWebController != null) {
            // The back press is always passed to the controller, which reports it only once JS is
            // loaded, but the activity goes back only after mAllowBack is set. With no controller,
            // back works as usual.
            mWebController.onBackPressed();
            if (!mAllowBack) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // 适配刘海屏
            NotchScreenManager.getInstance().setDisplayInNotch(this);
            mFrameLayout = new FrameLayout(this);
            setContentView(this.mFrameLayout);

            String url = getIntent().getStringExtra("Url");

            // Passing this as the callback routes the page's close and setCloseVisible requests
            // back to this activity.
            mWebController = new CustomWebController(getApplicationContext(), this);
            BaseWebView webView = mWebController.getWebView();
            mFrameLayout.addView(webView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mWebController.loadUrl(url);
            addCloseBtnToAct();
        } catch (Throwable throwable) {
            DevLog.logW("WebViewActivity create CustomWebController error: " + throwable.getLocalizedMessage());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from the layout before the controller destroys it.
        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
        }

        if (mWebController != null) {
            mWebController.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebController != null) {
            mWebController.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebController != null) {
            mWebController.onResume(this);
        }
    }

    @Override
    public void ready() {

    }

    @Override
    public void setCloseVisible(final boolean visible) {
        if (!ContextUtils.isDestroyed(CustomWebViewActivity.this) && mWebController != null && mCloseButton != null) {
            ThreadManager.getInstance().runOnUiThread(() -> {
                if (mWebController == null || mCloseButton == null) {
                    return;
                }
                if (mWebController.isCloseVisible()) {
                    mAllowBack = true;
                    mCloseButton.setVisibility(View.VISIBLE);
                } else {
                    mCloseButton.setVisibility(View.GONE);
                }
            });
        }
    }
}
