/*
 * Shows the home screen: a refreshable offer list, a new-user reward progress bar with up to five
 * reward steps, and a floating countdown button that opens an interstitial ad. onCreateView stores
 * a fragment-scoped HomeViewModel in the top-level homeViewModel. onViewCreated then builds the
 * list, subscribes to the view model's LiveData and requests the offer list and video status, so
 * the view model must exist before any observer is attached. View model LiveData and EventBus
 * events trigger requests or redraws, and taps call back into the view model. Icon animators are
 * kept in each view's tag so that a redraw replaces them rather than stacking them.
 */
package com.ixlevia.management.may.coco.ui.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.dorrezo.space.Dorrezo
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.OfferListAdapter
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseFragment
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.HomeIndex
import com.ixlevia.management.may.coco.constants.OfferCompleted
import com.ixlevia.management.may.coco.constants.OfferStarted
import com.ixlevia.management.may.coco.constants.RefreshPackageStatus
import com.ixlevia.management.may.coco.databinding.FragmentHomeBinding
import com.ixlevia.management.may.coco.dialog.DialogRewardByAds
import com.ixlevia.management.may.coco.entity.FloatingAdsConfig
import com.ixlevia.management.may.coco.entity.NewUserReward
import com.ixlevia.management.may.coco.entity.RewardStep
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.utils.DisplayUtil
import com.ixlevia.management.may.coco.utils.TimeUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private lateinit var offerListAdapter: OfferListAdapter
    /**
     * Set by the first non-null user info. It lives on the fragment, not the view, so after the
     * view is recreated, user info updates take the else branch.
     */
    private var isInit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment but written into the process-wide homeViewModel, so every other
        // reader of that variable sees whichever HomeFragment set it last.
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initUserInfo()
        initObserver()
        homeViewModel.getOfferList()
        homeViewModel.getVideoStatus()
    }

    private fun initView() {
        offerListAdapter = OfferListAdapter(requireActivity(), arrayListOf())
        binding.recycleOfferList.adapter = offerListAdapter

        // Pulling down reloads the list and scrolling to the end loads more. Both answers arrive
        // through the offerList observer.
        binding.smartRefresh.setOnRefreshListener { homeViewModel.refresh() }
        binding.smartRefresh.setOnLoadMoreListener { homeViewModel.loadMore() }
    }

    private fun initObserver() {
        userInfo.observe(viewLifecycleOwner) {
            it?.let { userInfo ->
                binding.tvRewardEnd.text = userInfo.money_fuhao_res + userInfo.first_money
                initUserInfo()
                if (!this.isInit) {
                    this.isInit = true
                    // 进入 页面  获取新用户奖励状态
                    homeViewModel.getNewUserRewardStatus()
                } else {
                    // On later user info updates, nothing happens if no reward status has arrived
                    // yet. A status whose get_flag is not 1 is fetched again, while get_flag 1 is
                    // redrawn from the cached value without a request.
                    homeViewModel.newUserRewardStatus.value?.let { status ->
                        homeViewModel.newUserRewardStatus.value?.let {
                            if (status.get_flag != 1) {
                                homeViewModel.getNewUserRewardStatus()
                            } else {
                                initNewUserRewardStatus(status)
                            }
                        }
                    }
                }
            }
        }
        homeViewModel.newUserRewardStatus.observe(viewLifecycleOwner) {
            initNewUserRewardStatus(it)
        }
        homeViewModel.offerList.observe(viewLifecycleOwner) {
            // Both spinners are stopped for every list, since the observer cannot tell whether a
            // refresh or a load-more produced it.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            offerListAdapter.submitList(it)
            // An empty list shows the empty view, and any item hides it.
            binding.emptyView.root.visibility = if (it.size == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        homeViewModel.floatingAdsStatus.observe(viewLifecycleOwner) {
            setFloatingStatus(it)
        }
        homeViewModel.floatingAdsCountdown.observe(viewLifecycleOwner) {
            setCountdown(it)
        }
    }

    private fun initUserInfo() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // offerListAdapter is set in initView, which onViewCreated runs, so it is initialized by
        // the time the view is destroyed.
        offerListAdapter.unregister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: Any) {
        LogUtil.e("HomeFragment--onMessageEvent")
        // An offer start or completion refreshes the list after a one-second delay on the main
        // looper. RefreshPackageStatus reloads the reward status at once, and any other event has
        // no effect here.
        if (event is OfferStarted || event is OfferCompleted) {
            Handler(Looper.getMainLooper()).postDelayed({
                homeViewModel.refresh()
            }, 1000)
        } else if (event is RefreshPackageStatus) {
            homeViewModel.getNewUserRewardStatus()
        }
    }

    private fun setFloatingStatus(floatingAdsConfig: FloatingAdsConfig) {
    }

    /**
     * 设置倒计时
     */
    private fun setCountdown(seconds: Int) {
        // A positive count shows the formatted remaining time. Zero or less ends the countdown in
        // the view model, hides the time and swings the icon between -20 and 20 degrees. Each call
        // builds a new animator and click listener, and startInPlaceOfTagged cancels the animator
        // from the previous tick.
        if (seconds > 0) {
            binding.tvFloatTime.text = TimeUtils.formatSeconds(seconds)
            binding.imgFloatIcon.setImageResource(R.drawable.reward_float)
            val animator = ObjectAnimator.ofFloat(binding.imgFloatIcon, "rotation", 0f, 0f, 0f).apply {
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
            binding.imgFloatIcon.startInPlaceOfTagged(animator)
            binding.llFloat.setOnClickListener {
                // 点击播放插页广告
                if (Dorrezo.isInterstitialReady("13754"))
                    Dorrezo.showInterstitial("13754")
            }
            binding.tvFloatTime.visibility = View.VISIBLE
        } else {
            homeViewModel.cancelCountdown()
            binding.imgFloatIcon.setImageResource(R.drawable.reward_float)
            val animator = ObjectAnimator.ofFloat(binding.imgFloatIcon, "rotation", -20f, 20f, -20f).apply {
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
            binding.imgFloatIcon.startInPlaceOfTagged(animator)
            binding.tvFloatTime.visibility = View.GONE
            binding.llFloat.setOnClickListener {
                // 点击播放插页广告
                if (isAdded) {
                    if (Dorrezo.isInterstitialReady("13754"))
                        Dorrezo.showInterstitial("13754")
                }
            }
        }
    }

    /**
     * 处理新人奖励状态，根据不同状态更新UI
     */
    private fun initNewUserRewardStatus(newUserReward: NewUserReward) {
        // Returns before touching any view once the fragment is no longer added to its activity.
        if (!isAdded) return
        Handler(Looper.getMainLooper()).postDelayed({
            Log.e("xxxxx", "${newUserReward.user_balance}--${newUserReward.first_jf}")
            // Integer percentage of balance to target, with a target of 0 treated as 1. Example:
            // balance 30 and target 120 give 3000 / 120 = 25, so a 400 px track makes endWidth
            // 100. A balance above the target is clamped to the track width.
            val percent = newUserReward.user_balance * 100 / if (newUserReward.first_jf == 0) 1 else newUserReward.first_jf
            // Widths are read when the runnable runs, 500 ms after the call. The bar animates from
            // its current width, so each update continues from where the last one left it.
            val startWidth = binding.viewFore.width
            var endWidth = binding.view.width * percent / 100
            if (endWidth > binding.view.width) {
                endWidth = binding.view.width
            }

            // A zero target width is replaced by 10 dp, so the bar never shrinks to nothing.
            val animator = ValueAnimator.ofInt(startWidth, if (endWidth == 0) DisplayUtil.dip2px(App.getInstance(), 10f) else endWidth)
            animator.duration = 2000
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // Each frame writes the width into the ConstraintLayout params and asks for a new
                // layout pass.
                val params = binding.viewFore.layoutParams as ConstraintLayout.LayoutParams
                params.width = value
                binding.viewFore.layoutParams = params
                binding.viewFore.requestLayout()
            }
            animator.start()
        }, 500)

        // Steps map by position: indices 0 to 3 fill the four reward views, index 4 only makes the
        // fifth view post HomeIndex(7), and any further entries are ignored. A null data list
        // leaves the step views untouched.
        newUserReward.data?.let { data ->
            for (i in 0 until data.size) {
                LogUtil.e("xxxxx-until", i.toString())
                val status = data[i]
                when (i) {
                    0 -> {
                        binding.rewardOne.root.setOnClickListener {
                            // Flag 1 opens the ad reward dialog, flag 0 shows the not-enough-gold
                            // toast, and any other flag makes the tap do nothing. The same rule
                            // holds for the next three steps.
                            if (status.flag == 1) showAdsRewardDialog(status.reward, status.id)
                            else if (status.flag == 0) ToastUtils.showShort(getString(R.string.gold_inadequate))
                        }
                        binding.rewardOne.tvReward.text = status.reward
                        setIconStatus(status, binding.rewardOne.imgCoin, binding.rewardOne.rewardIcon, binding.rewardOne.tvReward)
                    }

                    1 -> {
                        binding.rewardTwo.root.setOnClickListener {
                            if (status.flag == 1) showAdsRewardDialog(status.reward, status.id)
                            else if (status.flag == 0) ToastUtils.showShort(getString(R.string.gold_inadequate))
                        }
                        binding.rewardTwo.tvReward.text = status.reward
                        setIconStatus(status, binding.rewardTwo.imgCoin, binding.rewardTwo.rewardIcon, binding.rewardTwo.tvReward)
                    }

                    2 -> {
                        binding.rewardThree.root.setOnClickListener {
                            if (status.flag == 1) showAdsRewardDialog(status.reward, status.id)
                            else if (status.flag == 0) ToastUtils.showShort(getString(R.string.gold_inadequate))
                        }
                        binding.rewardThree.tvReward.text = status.reward
                        setIconStatus(status, binding.rewardThree.imgCoin, binding.rewardThree.rewardIcon, binding.rewardThree.tvReward)
                    }

                    3 -> {
                        binding.rewardFour.root.setOnClickListener {
                            if (status.flag == 1) showAdsRewardDialog(status.reward, status.id)
                            else if (status.flag == 0) ToastUtils.showShort(getString(R.string.gold_inadequate))
                        }
                        binding.rewardFour.tvReward.text = status.reward
                        setIconStatus(status, binding.rewardFour.imgCoin, binding.rewardFour.rewardIcon, binding.rewardFour.tvReward)
                    }

                    4 -> {
                        binding.rewardFive.setOnClickListener {
                            EventBus.getDefault().post(HomeIndex(7))
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置奖励状态图标和金币动画
     */
    private fun setIconStatus(status: RewardStep, imgCoin: ImageView, rewardIcon: ImageView, tvReward: TextView) {
        // Only flags 1 and 2 change the views. Any other flag leaves icon, alpha and animation as
        // they were, including a wobble started by an earlier call.
        when (status.flag) {
            1 -> {
                // 状态1：显示待领取状态
                rewardIcon.clearAnimation()
                val animator = ObjectAnimator.ofFloat(rewardIcon, "rotation", -20f, 20f, -20f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
                rewardIcon.startInPlaceOfTagged(animator)
            }
            2 -> {
                // 状态2：显示已领取状态
                rewardIcon.clearAnimation()
                rewardIcon.setImageResource(R.drawable.green_check_white)
                // Half alpha on the coin and the amount marks the step as claimed.
                imgCoin.alpha = 0.5f
                tvReward.alpha = 0.5f
                val animator = ObjectAnimator.ofFloat(rewardIcon, "rotation", 0f, 0f, 0f).apply {
                        duration = 1000
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                    }
                rewardIcon.startInPlaceOfTagged(animator)
            }
        }
    }

    /**
     * An icon keeps its running animator in its tag (clearAnimation does not stop an
     * ObjectAnimator): that one is cancelled and this one started in its place.
     */
    private fun ImageView.startInPlaceOfTagged(animator: ObjectAnimator) {
        (tag as? ObjectAnimator)?.cancel()
        // The tag is overwritten, so these views cannot carry any other tag value.
        tag = animator
        animator.start()
    }

    // 显示广告奖励对话框
    private fun showAdsRewardDialog(reward: String, rewardId: Int) {
        // reward must parse as an integer, or toInt throws NumberFormatException. The dialog's
        // callback value and the step id are both sent to getNewUserReward as strings.
        DialogRewardByAds.show(requireActivity(), reward.toInt()) {
            homeViewModel.getNewUserReward("$rewardId", "$it")
        }
    }
}

/**
 * Process-wide and set in onCreateView. Reading it before any HomeFragment has created its view
 * throws UninitializedPropertyAccessException.
 */
lateinit var homeViewModel: HomeViewModel
