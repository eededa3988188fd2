/*
 * Shows a centred XPopup dialog that plays the Lottie animation loading.json. It is built through
 * create(), where a back press or an outside tap dismisses it. show() and onDismiss() keep the
 * public isShowing flag in step with the popup.
 */
package com.ixlevia.management.may.coco.widget;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ixlevia.management.may.coco.R;

public class DialogLoading  extends CenterPopupView {

    /**
     * Set to true in show() and back to false in onDismiss(), so it reflects whichever of those
     * two calls ran last.
     */
    public boolean isShowing = false;
    public DialogLoading(Activity context) {
        super(context);
    }

    /**
     * 定义静态方法，使用静态方法创建对话框
     * @param context 上下文
     *
     * @return BasePopupView
     */
    public static BasePopupView create(Activity context){
        BasePopupView popupView = new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new DialogLoading(context));
        return  popupView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LottieAnimationView lottieView = findViewById(R.id.lottieClick);
        lottieView.setAnimation("loading.json");
        lottieView.playAnimation();
    }

    @Override
    protected int getMaxWidth() {
        // Caps the dialog at 93% of the app width; for example, 1080 px gives 1004.4, which the
        // int cast truncates to 1004.
        int w = (int)(XPopupUtils.getAppWidth(getContext()) * 0.93f);
        return w;
    }

    @Override
    public BasePopupView show() {
        isShowing = true;
        return super.show();
    }

    @Override
    protected void onDismiss() {
        isShowing = false;
        super.onDismiss();
    }
}
