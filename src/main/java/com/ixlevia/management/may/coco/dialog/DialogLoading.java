/*
 * Shows a centered XPopup loading dialog that plays the loading.json Lottie animation, and lets
 * back press or an outside tap dismiss it. The static showLoading and dismissLoading share the
 * most recently built popup and dialog. show and onDismiss keep an isShowing flag that showLoading
 * checks, so a second dialog is not stacked while one is up.
 */
package com.ixlevia.management.may.coco.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ixlevia.management.may.coco.R;

public class DialogLoading extends CenterPopupView {

    /**
     * Overwritten on every showLoading that builds a new popup, so dismissLoading acts only on the
     * latest one.
     */
    private static BasePopupView basePopupView;
    private static DialogLoading instance;
    private boolean isShowing = false;  // 添加标志位来检查对话框是否正在显示

    public static void showLoading(Activity activity) {
        //如果instance不为空且已经显示，就直接return
        if (instance != null && instance.isShowing) {
            return;
        }
        //否则创建一个新的，然后显示
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(true);
        // instance is assigned before asCustom, so a later showLoading call checks the flag on
        // this new dialog.
        basePopupView = builder.asCustom(instance = new DialogLoading(activity));
        basePopupView.show();
    }

    public static void dismissLoading() {
        // 确保basePopupView不为空并且正在显示
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
    }

    public DialogLoading(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LottieAnimationView view = findViewById(R.id.lottieClick);
        view.setAnimation("loading.json");
        view.playAnimation();
    }

    @Override
    protected int getMaxWidth() {
        // The width is capped at 93% of the app width, truncated to int; for example, 1080 px
        // gives 1004.4, so 1004.
        return (int) (XPopupUtils.getAppWidth(getContext()) * .93f);
    }

    @Override
    public BasePopupView show() {
        isShowing = true;  // 设置标志位
        return super.show();
    }

    @Override
    protected void onDismiss() {
        isShowing = false;  // 重置标志位
        super.onDismiss();
    }
}
