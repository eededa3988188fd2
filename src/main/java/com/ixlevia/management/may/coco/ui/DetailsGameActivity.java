/*
 * Shows one offer's details, picked by the "no" extra, and leads the user into its game. onResume
 * reloads the details through DetailsGameViewModel, whose LiveData fills the header and the
 * per-day reward list. The bottom button opens WebGameAct at once when is_get is 1; otherwise it
 * starts the offer, and the game opens once offerStarted turns true. An OfferCompleted event
 * requests the reward, and a successful reply shows the reward dialog.
 */
package com.ixlevia.management.may.coco.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.adapter.RewardDailyAdapter;
import com.ixlevia.management.may.coco.base.BaseActivity;
import com.ixlevia.management.may.coco.code.util.LogUtil;
import com.ixlevia.management.may.coco.constants.OfferCompleted;
import com.ixlevia.management.may.coco.databinding.ActivityGameDetailsBinding;
import com.ixlevia.management.may.coco.dialog.DialogReward;
import com.ixlevia.management.may.coco.entity.OfferGameEntity;
import com.ixlevia.management.may.coco.entity.Step;
import com.ixlevia.management.may.coco.utils.DisplayUtil;
import com.ixlevia.management.may.coco.utils.GlideEngine;
import com.ixlevia.management.may.coco.webview.game.WebGameAct;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsGameActivity extends BaseActivity {

    public ActivityGameDetailsBinding binding;
    private DetailsGameViewModel viewModel;
    /**
     * Offer number from the intent; also the MMKV key recording whether the bottom button was ever
     * tapped.
     */
    public String no;
    public int fire;

    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            no = bundle.getString("no");
            fire = bundle.getInt("fire");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initParam();
        viewModel = new ViewModelProvider(this).get(DetailsGameViewModel.class);

        binding.bottomLL.setOnClickListener(v -> {
            // Stored before the null check, so the tap hint stays hidden on later visits even if
            // no details had loaded.
            MMKV.defaultMMKV().putBoolean(no, true);
            setClickStatus();
            // Before the first response the value is null, and the tap starts nothing.
            if (viewModel.gameEntityMutableLiveData.getValue() == null) return;
            // An is_get of 1 opens the game directly; any other value starts the offer first, and
            // the offerStarted observer opens the game.
            if (viewModel.gameEntityMutableLiveData.getValue().is_get() == 1) {
                jump2GameDetailsAct();
            } else {
                viewModel.startOffer(no);
            }

        });

        binding.imgClose.setOnClickListener(v -> {
            finish();
        });
        initViewObservable();
        GlideEngine.Companion.createGlideEngine()
                .loadAsGifImage(this, R.drawable.white_tap, binding.lottieView);
    }

    /**
     * Passes the loaded offer's no, url and full_time as playTime; requireNonNull throws if no
     * details are loaded, and both callers reach here only after a details response.
     */
    private void jump2GameDetailsAct() {
        Bundle bundle = new Bundle();
        bundle.putString("no", Objects.requireNonNull(viewModel.gameEntityMutableLiveData.getValue()).getNo());
        bundle.putString("url", Objects.requireNonNull(viewModel.gameEntityMutableLiveData.getValue()).getApp_url());
        bundle.putInt("playTime", Objects.requireNonNull(viewModel.gameEntityMutableLiveData.getValue()).getFull_time());
        Intent intent = new Intent(DetailsGameActivity.this, WebGameAct.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, e.g. back from WebGameAct, so the hint state and
        // offer details are refreshed.
        setClickStatus();
        viewModel.getGameDetails(no);
    }

    public void initViewObservable() {
        viewModel.gameEntityMutableLiveData.observe(this, data -> {
            // 基础信息设置
            binding.tvTitle.setText(data.getName());
            GlideEngine.Companion.createGlideEngine()
                    .loadRoundImage(DetailsGameActivity.this, data.getIcon(), binding.imgOfferIcon, DisplayUtil.INSTANCE.dip2px(DetailsGameActivity.this, 3.0F));

            // The same reward number fills the coin, today's and bottom labels.
            binding.tvCoin.setText(String.valueOf(data.getReward()));
            binding.tvMoney.setText(data.getLocal_money());
            binding.tvRewardToday.setText(String.valueOf(data.getReward()));
            binding.tvRewardBottom.setText(String.valueOf(data.getReward()));

            // 计数列表设置
            initRecycleView(data);
        });

        viewModel.offerComplete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });

        viewModel.offerStarted.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean started) {
                if(started){
                    jump2GameDetailsAct();
                }

            }
        });

        viewModel.rewardStatus.observe(this, status -> {
            Log.e("xxxxx", "领奖成功");
            // Only 1 shows the dialog, with the first step's play_reward; getGameReward sets
            // exactly 1 on success.
            if (status == 1) {
                DialogReward.Companion.show(this, viewModel.gameEntityMutableLiveData.getValue().getStep().get(0).getPlay_reward(), false, 0, no, ignored -> null);
            }
        });
    }

    public void initRecycleView(OfferGameEntity data) {
        List<Integer> dates = new ArrayList<>();
        List<Step> list = data.getStep();
        Step step = list.get(0);
        step.getPlay_num();
        step.getReward_flag();
        // One entry per play day, numbered from 1: play_days 3 gives [1, 2, 3]. Only the first
        // step is read, so the step list needs at least one entry.
        for (int i = 0; i < step.getPlay_days(); i++) {
            dates.add(i + 1);
        }

        // The adapter is built on the first load. Later loads hand it the new step and dates.
        if (rewardDailyAdapter == null) {
            rewardDailyAdapter = new RewardDailyAdapter(DetailsGameActivity.this, dates, step);
            binding.recyclerViewDay.setAdapter(rewardDailyAdapter);
        } else {
            rewardDailyAdapter.setStep(step);
            rewardDailyAdapter.submitList(dates);
        }
    }

    /**
     * Null until the first details load.
     */
    private RewardDailyAdapter rewardDailyAdapter;

    private void setClickStatus() {
        // Only hides the hint views; nothing here shows them again, so once the key is true they
        // stay gone.
        if (MMKV.defaultMMKV().getBoolean(no, false)) {
            binding.textView9.setVisibility(View.GONE);
            binding.imageView10.setVisibility(View.GONE);
            binding.lottieView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for this offer's reward; the reply drives rewardStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfferCompleted event) {
        LogUtil.e("接受OfferComplete onMessageEvent事件");

        viewModel.getGameReward(no);
    }
}
