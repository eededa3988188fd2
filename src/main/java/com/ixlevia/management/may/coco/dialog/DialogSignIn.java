/*
 * Presents a seven-day sign-in dialog built from a SigninEntity. onCreate sizes and places the
 * window, then initView wires the close and claim clicks, and initData styles each day's cell.
 * initData finds each day's views by building their id names at runtime and computes that day's
 * gold. It also stores the current unclaimed day's amount in curSignGold. The claim click
 * dismisses the dialog and reports dayli_num and curSignGold through the callback, so setCallback
 * is expected before the dialog is shown.
 */
package com.ixlevia.management.may.coco.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.entity.ResEntity;
import com.ixlevia.management.may.coco.entity.SigninEntity;
import com.ixlevia.management.may.coco.utils.ToastUtils;

public class DialogSignIn extends Dialog {

    private Activity mActivity;
    private SigninEntity signinEntity;
    /**
     * Set only by initData, when the current day is unclaimed; otherwise it stays 0.
     */
    private int curSignGold;
    private OnSignInCallback callback;

    /**
     * Receives the entity's dayli_num as the day and curSignGold as the gold.
     */
    public interface OnSignInCallback {
        void onReceive(int day, int gold);
    }

    public DialogSignIn(Activity activity, SigninEntity signinEntity) {
        super(activity);
        this.mActivity = activity;
        this.signinEntity = signinEntity;
    }

    /**
     * Returns this so it can be chained, as in new DialogSignIn(activity,
     * entity).setCallback(cb).show().
     */
    public DialogSignIn setCallback(OnSignInCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView and initData, because both look their views
        // up with findViewById.
        this.setContentView(R.layout.dialog_sign_in);
        //设置dialog的宽度为屏幕宽度的90%
        Window window = this.getWindow();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying before dividing keeps integer precision; for example, a 1080 px display
        // gives 1080 * 9 / 10 = 972.
        lp.width = display.getWidth() * 9 / 10;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_bg));
        //点击外围不消失，返回键可取消
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        initView();
        initData();
    }


    private void initView() {
        findViewById(R.id.sign_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.ll_sign_in).setOnClickListener(v -> {
            // A flag of 1 is treated as already claimed today: a toast is shown, the dialog stays
            // open, and the callback is not called.
            if (signinEntity.getDayli_flag() == 1) {
                ToastUtils.showShort(mActivity.getString(R.string.sign_tips));
                return;
            }
            // The dialog is dismissed first, then the callback gets the day number and the gold
            // stored by initData.
            this.dismiss();
            callback.onReceive(signinEntity.getDayli_num(), curSignGold);
        });
    }

    private void initData() {
        int signFlag = signinEntity.getDayli_flag();
        int signNum = signinEntity.getDayli_num();
        //根据获取到的签到信息设置签到天数
        for (int i = 1; i <= 7; i++) {
            @SuppressLint("DiscouragedApi")
            String goldResName = "gold" + i;
            @SuppressLint("DiscouragedApi")
            String dayResName = "day" + i;
            @SuppressLint("DiscouragedApi")
            String imgResName = "icon" + i;
            @SuppressLint("DiscouragedApi")
            String linLayoutResName = "ll_day" + i;
            // 获取对应的 ID
            int goldResId = mActivity.getResources().getIdentifier(goldResName, "id", getContext().getPackageName());
            int dayResId = mActivity.getResources().getIdentifier(dayResName, "id", getContext().getPackageName());
            int imgResId = mActivity.getResources().getIdentifier(imgResName, "id", getContext().getPackageName());
            int linLayoutResId = mActivity.getResources().getIdentifier(linLayoutResName, "id", getContext().getPackageName());
            TextView goldView = findViewById(goldResId);
            TextView dayView = findViewById(dayResId);
            ImageView imgView = findViewById(imgResId);
            LinearLayout linLayoutView = findViewById(linLayoutResId);
            //设置对应天的金币数量
            int goldNum = getGoldByDay(i);
            goldView.setText(String.valueOf(goldNum));
            if (i < signNum) {
                //已签到
                setSignComplete(imgView, goldView, dayView, linLayoutView);
            } else if (signNum == i) {
                //当前签到
                if (signFlag == 0) {
                    curSignGold = goldNum;
                    setCurSign(imgView, goldView, dayView, linLayoutView);
                } else {
                    //已签到
                    setSignComplete(imgView, goldView, dayView, linLayoutView);
                }
            } else {
                //未签到
                setUnSign(imgView, goldView, dayView, linLayoutView);
            }
        }
    }

    /**
     * Multiplies the day's reward by its multiple using int arithmetic; for example, a reward of
     * 10 with a multiple of 2 gives 20. Any day outside 1 to 7 gives 0.
     */
    private int getGoldByDay(int day) {
        int gold = 0;
        ResEntity resEntity = signinEntity.getRes();
        switch (day) {
            case 1:
                gold = resEntity.getReward_1() * resEntity.getMultiple_1();
                break;
            case 2:
                gold = resEntity.getReward_2() * resEntity.getMultiple_2();
                break;
            case 3:
                gold = resEntity.getReward_3() * resEntity.getMultiple_3();
                break;
            case 4:
                gold = resEntity.getReward_4() * resEntity.getMultiple_4();
                break;

            case 5:
                gold = resEntity.getReward_5() * resEntity.getMultiple_5();
                break;
            case 6:
                gold = resEntity.getReward_6() * resEntity.getMultiple_6();
                break;
            case 7:
                gold = resEntity.getReward_7() * resEntity.getMultiple_7();
                break;
        }
        return gold;
    }

    /**
     * Completed days get the yes icon, yes colors and yes background. setUnSign and setCurSign
     * both show the coin icon and differ only in background and text color.
     */
    private void setSignComplete(ImageView imageView, TextView goldView, TextView dayView, LinearLayout layout) {
        imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_yes_icon));
        goldView.setTextColor(ContextCompat.getColor(mActivity, R.color.sign_in_yes));
        dayView.setTextColor(ContextCompat.getColor(mActivity, R.color.sign_in_yes));
        layout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_yes_bg));
    }

    private void setUnSign(ImageView imageView, TextView goldView, TextView dayView, LinearLayout layout) {
        layout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_no_bg));
        imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_coin));
        goldView.setTextColor(ContextCompat.getColor(mActivity, R.color.sign_in_no));
        dayView.setTextColor(ContextCompat.getColor(mActivity, R.color.sign_in_no));
    }

    private void setCurSign(ImageView imageView, TextView goldView, TextView dayView, LinearLayout layout) {
        layout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_curr_bg));
        imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.sign_in_coin));
        goldView.setTextColor(ContextCompat.getColor(mActivity, R.color.sign_in_curr));
        dayView.setTextColor(ContextCompat.getColor(mActivity, R.color.sign_in_curr));
    }
}
