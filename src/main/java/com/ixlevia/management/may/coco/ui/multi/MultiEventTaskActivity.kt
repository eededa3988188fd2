/*
 * Shows one multi-step task, identified by no, and drives its current step until that step is
 * reported. Launch extras fill no, name, icon and reward, and onResume asks the view model for
 * details. Each TaskMulti it emits redraws the header, picks the first pending step and wires the
 * earn button. A click starts or receives the task through the view model, which posts
 * StartMultiTask or CheckInstallSuccess back here over EventBus. Those handlers run a local
 * countdown or report the step at once, and each report reloads the details so the screen moves to
 * the next step.
 */
package com.ixlevia.management.may.coco.ui.multi

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.MultiTaskAdapter
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.AppInstall
import com.ixlevia.management.may.coco.constants.CheckInstallSuccess
import com.ixlevia.management.may.coco.constants.StartMultiTask
import com.ixlevia.management.may.coco.constants.TaskNotification
import com.ixlevia.management.may.coco.databinding.ActivityMultiEventTaskBinding
import com.ixlevia.management.may.coco.dialog.DialogNotCallbackRecommend
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.entity.StepMulti
import com.ixlevia.management.may.coco.entity.TaskMulti
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiEventTaskActivity : BaseActivity() {
    private var adapter: MultiTaskAdapter? = null
    private var eventName = ""
    private var iconUrl = ""
    var no = ""
    private var reward = 0
    private var item: StepMulti? = null
    private var countDownTimer: CountDownTimer? = null
    private var fullTime = 0
    lateinit var binding: ActivityMultiEventTaskBinding
    lateinit var viewModel: MultiEventTaskViewModel

    private fun initParam() {
        val bundle = intent.extras
        if (bundle != null) {
            // A missing key yields the text "null" here, because the nullable getString result
            // goes into a string template; a missing reward falls back to 0.
            no = "${bundle.getString("no")}"
            eventName = "${bundle.getString("name")}"
            iconUrl = "${bundle.getString("icon")}"
            reward = bundle.getInt("reward")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiEventTaskBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[MultiEventTaskViewModel::class.java]
        setContentView(binding.root)
        initParam()
        initViewObservable()
        binding.title.text = eventName
        binding.close.setOnClickListener { finish() }
        // 显示 gif
        GlideEngine.createGlideEngine().loadAsGifImage(this, R.drawable.white_tap, binding.lottieView)
    }

    private fun initViewObservable() {
        viewModel.notCallbackData.observe(this) { data ->
            if (!isFinishing && !isDestroyed) {
                if (data != null && data.isNotEmpty()) {
                    // 显示推荐弹窗
                    DialogNotCallbackRecommend.show(this, data) {
                        finish()
                    }
                }
            }
        }
        viewModel.info.observe(this) {
            if (it.is_get == 1) {
                // When is_get is 1, the list of offers without callbacks is fetched, which may
                // open the recommendation dialog above.
                viewModel.getNotCallbackTaskList(no)
            }
            binding.title.text = it.name
            Glide.with(this).load(it.icon).into(binding.icon)
            binding.money.text = "${it.reward}"
            binding.reward.text = "${it.reward}"
            binding.balance.text = it.local_money
            // Only the first step with status 0 is taken as the current one; if none remains, item
            // is left null and the earn button is hidden.
            item = null
            for (s in it.step) {
                if (s.status == 0) {
                    item = s
                    break
                }
            }
            val packageName = it.package_name
            val appUrl = it.app_url
            val isGet = it.is_get
            fullTime = it.full_time
            if (item != null) {
                binding.llEarn.visibility = View.VISIBLE
                // A download step whose package is already installed is reported right away,
                // without waiting for a click.
                if (item!!.action == "download" && viewModel.checkAppInstall(packageName)) {
                    LogUtil.e("直接上报action = download")
                    viewModel.submitMultiTaskInfo(no,item!!.action)
                }
                binding.llEarn.setOnClickListener {
                    // The click is stored per task number in MMKV, so setClickStatus keeps the tap
                    // hints hidden on later visits too.
                    MMKV.defaultMMKV().putBoolean(no,true)
                    setClickStatus()
                    if (item != null) {
                        val action = item!!.action
                        // With is_get 1 the task is started directly with the known app_url;
                        // otherwise receiveMultiTask first calls startTask on the server and uses
                        // the URL that call returns.
                        if (isGet == 1) {
                            viewModel.startMultiTask(no,action,packageName,appUrl)
                        } else {
                            viewModel.receiveMultiTask(no,action,packageName)
                        }
                    }
                }
            } else {
                binding.llEarn.visibility = View.GONE
            }
            initStepRecycler(it)
        }
        // Observed with this activity's lifecycle, so a recreated screen drops the old observer.
        viewModel.submitInfo.observe(this) {
            LogUtil.e("多事件任务上报领取奖励：reward = " + it.reward + ",money = " + it.money)
            viewModel.getDetails(no)
            // A zero reward only refreshes the details; a positive reward also notifies other
            // screens and shows the reward dialog.
            if (it.reward > 0){
                EventBus.getDefault().post(TaskNotification(it.reward,no,it.local_money))
                DialogReward.show(this, it.reward, false, 0, no) {

                }
            }
        }
    }

    private fun initStepRecycler(task: TaskMulti) {
        // The adapter is built once; later loads pass the new step list to submitList instead of
        // replacing the adapter.
        if (adapter == null) {
            adapter = MultiTaskAdapter(this, task.step)
            binding.stepRecycler.adapter = adapter
        } else {
            adapter!!.submitList(task.step)
        }
    }

    override fun onResume() {
        super.onResume()
        setClickStatus()
        // Returning to this screen stops any running countdown and install polling, then reloads
        // the details, which also resets fullTime from full_time.
        countDownTimer?.cancel()
        viewModel.stopCheckInstall()
        viewModel.getDetails(no)


    }

    fun setClickStatus(){
        if (MMKV.defaultMMKV().getBoolean(no,false)) {
            binding.textView9.visibility = View.GONE
            binding.imageView10.visibility = View.GONE
            binding.lottieView.visibility = View.GONE
        }
    }
    //用于安装后上报进度的查询
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppInstall) {
        // Only installs for this task number trigger a refresh, which is posted 500 ms later on
        // the main looper.
        if (event.no==no) {
            //安装后延时再次查询任务进度
            Handler().postDelayed({ viewModel.getDetails(no) }, 500L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartMultiTask) {
        LogUtil.e("收到开始倒计时任务通知，计时时间：$fullTime")
        if (fullTime > 0){
            startTime()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CheckInstallSuccess) {
        // Posted by the view model's install polling once the package is found; it reports the
        // current step's action.
        LogUtil.e("结束检测，上报安装结果,上报action = ${item!!.action}")
        viewModel.submitMultiTaskInfo(no,item!!.action)
    }

    private fun startTime() {
        countDownTimer?.cancel()
        LogUtil.e("开始计时，计时时间 = $fullTime")
        // The timer spans fullTime seconds with one-second ticks; for a full_time of 30 it runs
        // 30000 ms and then reports the current step.
        countDownTimer = object : CountDownTimer(fullTime * 1000L, 1000) {
            //millisUntilFinished 剩余的毫秒数
            override fun onTick(millisUntilFinished: Long) {
                // Decrementing fullTime tracks the seconds left, and a later startTime uses that
                // count; a details load overwrites it with full_time.
                fullTime -= 1
                LogUtil.e("xxxxx--full_time=", fullTime.toString())
            }

            override fun onFinish() {
                LogUtil.e("倒计时结束，上报action = open_app")
                viewModel.submitMultiTaskInfo(no,item!!.action)
            }
        }.start()
    }
}
