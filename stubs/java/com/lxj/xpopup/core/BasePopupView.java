// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup): a full-screen, dimmed layer
// added over the activity's window. show() adds it (building its content and calling onCreate() the
// first time), dismiss() removes it and calls onDismiss(). Back press and a touch outside the content
// dismiss it when the builder allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private View content;
    private boolean show;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Set by XPopup.Builder. */
    public void setDismissRules(boolean onBackPressed, boolean onTouchOutside) {
        dismissOnBackPressed = onBackPressed;
        dismissOnTouchOutside = onTouchOutside;
    }

    /** The popup's content, added to this layer; touches outside it count as outside. */
    abstract View createContent();

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return show;
    }

    public BasePopupView show() {
        if (show) return this;
        boolean first = content == null;
        if (first) content = createContent();
        ViewGroup decor = (ViewGroup) activityOf(getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        show = true;
        requestFocus();
        if (first) onCreate();
        return this;
    }

    public void dismiss() {
        if (!show) return;
        // The layer leaves the window and onDismiss() runs at once, with no dismiss animation or
        // delay before it, as XPopup has.
        show = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
        return true;
    }

    /** Reached by touches that no view of the content took; the layer below gets none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            float x = event.getX(), y = event.getY();
            if (x < content.getLeft() || x >= content.getRight() || y < content.getTop() || y >= content.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("a popup is shown over an Activity");
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
