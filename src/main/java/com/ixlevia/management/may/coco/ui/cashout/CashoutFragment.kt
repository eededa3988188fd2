/*
 * Runs the cashout tab: it lists cashout options, shows recent cashout records, and promotes one
 * special withdrawal task. CashoutViewModel provides the data through LiveData, and the observers
 * set up in onViewCreated bind that data to views. A tap on the card view leads to Google binding
 * or to jump2CashoutActivity. That method checks the stored cashoutIntent against task progress,
 * balance and a server pay check before it starts the activity. Records past the first twenty are
 * held back, and startCounter feeds them into the history list one per timer tick.
 */
package com.ixlevia.management.may.coco.ui.cashout

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.adapter.CashoutHistoryAdapter
import com.ixlevia.management.may.coco.adapter.CashoutListAdapter
import com.ixlevia.management.may.coco.adapter.RecentHistoryAdapter
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.BaseFragment
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.CashoutSelected
import com.ixlevia.management.may.coco.constants.HomeIndex
import com.ixlevia.management.may.coco.databinding.FragmentNotificationsBinding
import com.ixlevia.management.may.coco.dialog.DialogInsufficientIncome
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogSpecialHint
import com.ixlevia.management.may.coco.dialog.DialogWithdrawCer
import com.ixlevia.management.may.coco.entity.HistoryCashout
import com.ixlevia.management.may.coco.entity.ItemCashoutList
import com.ixlevia.management.may.coco.entity.SpecialTaskWithdraw
import com.ixlevia.management.may.coco.ui.cashout.coin_history.CoinHistoryActivity
import com.ixlevia.management.may.coco.ui.cashout.details.CashoutDetailsActivity
import com.ixlevia.management.may.coco.ui.main.MainViewModel
import com.ixlevia.management.may.coco.ui.main.userInfo
import com.ixlevia.management.may.coco.ui.seventeen.TaskSeventeenActivity
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.utils.FirebaseLoginUtils
import com.ixlevia.management.may.coco.utils.GlideEngine
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.ixlevia.management.may.coco.widget.GridSpacingItemDecoration
import com.tencent.mmkv.MMKV

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A process-wide flag, read and cleared when the cashout list arrives, that makes the fragment tap
 * the cash card once on its own.
 */
var autoCashout = false
/**
 * A process-wide flag set to 1 when the special task card starts a cashout through
 * CashoutDetailsActivity.
 */
var TXFLAG = 0;

class CashoutFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws if read while _binding is null, so any code that can run after onDestroyView must use
     * _binding directly.
     */
    private val binding get() = _binding!!
    /**
     * The intent of the chosen cashout option, carrying an ItemCashoutList under "entity". It is
     * set by the list adapter callback or by the special task card, and jump2CashoutActivity reads
     * it.
     */
    private var cashoutIntent: Intent? = null
    /**
     * Created again for each view, so the item click listener registered in onViewCreated belongs
     * to that view's adapter.
     */
    private var cashoutHistoryAdapter: CashoutHistoryAdapter? = null
    private lateinit var cashoutViewModel: CashoutViewModel
    var countDownTimer: CountDownTimer? = null

    /**
     * Cashout records beyond the first twenty, waiting for startCounter to add them to the history
     * list one at a time.
     */
    var recentlyHistoryOvers: List<HistoryCashout> = ArrayList()
    /**
     * The record most recently moved from recentlyHistoryOvers into the adapter.
     */
    var recentlyHistoryOver: HistoryCashout? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so the list and history data survive while the view is rebuilt.
        cashoutViewModel =
            ViewModelProvider(this)[CashoutViewModel::class.java]

        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    @SuppressLint("SetTextI18n", "WrongConstant", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each new view, and each view has a new RecyclerView, so decorations do not pile
        // up.
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(2, 50, true))
        cashoutViewModel.cashoutList.observe(viewLifecycleOwner) {
            // Replaces the adapter on every emission. The callback stores the tapped option's
            // intent for a later card click.
            binding.recycler.adapter =
                CashoutListAdapter(requireActivity(), it) { entity ->
                    this.cashoutIntent = entity
                }
            LogUtil.e("xxxxxisAdded", "${autoCashout}  ${isAdded}")
            // Clearing autoCashout straight away lets the auto-tap fire for only one list
            // emission, even though the click itself runs 500 ms later.
            if (autoCashout && isAdded) {//自动跳转提现界面
                LogUtil.e("xxxxx", "autoCashout-autoJump")
                Handler(Looper.getMainLooper()).postDelayed({
                    // This runs after the delay. If the view has been destroyed by then, _binding
                    // is null and nothing is clicked.
                    _binding?.cardView?.performClick()
                }, 500)
                autoCashout = false
            }
        }
        // Both history sections start hidden, and the history observers decide which of them
        // appears.
        binding.cashoutHistory.visibility = View.GONE
        binding.myCashoutHistory.visibility = View.GONE
        cashoutHistoryAdapter = CashoutHistoryAdapter(requireContext(), binding.recyclerHistory)
        cashoutViewModel.cashoutHistoryList.observe(viewLifecycleOwner) {
            binding.recyclerHistory.adapter = cashoutHistoryAdapter
            // Shows at most twenty records at once. With 25 records, items 0 to 19 are shown, the
            // other 5 go to recentlyHistoryOvers, and the timer adds them later.
            if (it.size <= 20) {
                cashoutHistoryAdapter?.setData(it)
                cashoutHistoryAdapter?.notifyDataSetChanged()
            } else {
                cashoutHistoryAdapter?.setData(it.subList(0, 20))
                recentlyHistoryOvers = it.subList(20, it.size)
                cashoutHistoryAdapter?.notifyDataSetChanged()
                startCounter()
            }
            // The general history shows only while the personal history section is hidden, so once
            // personal records arrive the general list stays hidden.
            if (binding.myCashoutHistory.visibility == View.GONE) {
                binding.cashoutHistory.visibility = View.VISIBLE
            } else {
                binding.cashoutHistory.visibility = View.GONE
            }
        }
        // Personal cashout records take the place of the general history, which hides both the
        // general section and its recycler.
        cashoutViewModel.cashoutMyHistoryList.observe(viewLifecycleOwner) {
            binding.recentHistory.adapter =
                RecentHistoryAdapter(requireActivity(), it)
            binding.myCashoutHistory.visibility = View.VISIBLE
            binding.cashoutHistory.visibility = View.GONE
            binding.recyclerHistory.visibility = View.GONE
        }

        // Each certificate result from cashoutHistoryCer opens a DialogWithdrawCer, and its
        // callback does nothing.
        cashoutViewModel.cerDetails.observe(viewLifecycleOwner) {
            DialogWithdrawCer.show(requireActivity(), it) {

            }
        }

        cashoutHistoryAdapter?.setOnItemClickListener(object :
            CashoutHistoryAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, history: HistoryCashout?) {
                if (history != null) {
                    LogUtil.e("cashoutHistoryCer")
                    // Asks the view model for this record's certificate, which then appears
                    // through the cerDetails observer.
                    cashoutViewModel.cashoutHistoryCer(history.id)
                }
            }
        })

        binding.cardView.setOnClickListener {
            // If the "BindGoogle" flag in MMKV is false, Google sign-in runs first. On success,
            // the activity-scoped MainViewModel binds the credential while the loading dialog
            // shows. Otherwise the cashout checks run.
            if (!MMKV.defaultMMKV().getBoolean("BindGoogle", false)) {
                FirebaseLoginUtils(requireActivity()).init(object : FirebaseLoginUtils.GoogleSignInListener {
                    override fun onSuccess(googleCred: GoogleIdTokenCredential) {
                        DialogLoading.showLoading(requireActivity())
                        ViewModelProvider(requireActivity())[MainViewModel::class.java].googleBind(googleCred)
                    }

                    override fun onError(error: String) {
                        // Dismisses the loading dialog in case one is showing, and then shows the
                        // sign-in error text.
                        DialogLoading.dismissLoading()
                        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
                    }

                })

            } else {
                jump2CashoutActivity()

            }
        }

        initView()

    }

    /**
     * Reloads the cashout options, personal history and special task each time the fragment
     * resumes, so returning from a cashout shows fresh state.
     */
    override fun onResume() {
        super.onResume()
        cashoutViewModel.loadCashoutList()
        cashoutViewModel.getMyCashoutHistory()
        getSpecialTask()
    }

    private fun initView() {
        // The general history is requested once per view here, and startCounter also requests it
        // again after the held-back records run out.
        cashoutViewModel.getCashoutHistory()
        userInfo.observe(viewLifecycleOwner) {
            binding.tvBalance.text = "${it.balance}"
            // Shows the shared user info, with the currency symbol placed directly in front of the
            // amount.
            binding.tvMoney.text = "${it.money_fuhao_res}${it.money}"
        }
        binding.tvHistory.setOnClickListener {
            CoinHistoryActivity.jump(requireContext())
        }
        binding.cardView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.scale))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The history timer is restarted by the next view's history observer.
        countDownTimer?.cancel()
    }

    /**
     * Cancels any earlier timer so that only one feeds the history list. The timer ticks every 30
     * seconds and its duration is set so long that onFinish is in practice not reached. With 5
     * held-back records, each tick adds the next one. The tick after the last one finds the list
     * empty, requests the history again and cancels the timer. The new history emission can then
     * start a fresh counter if it has more than twenty records.
     */
    private fun startCounter() {
        countDownTimer?.cancel()
        val counter = object : CountDownTimer(999999999000, 30000) {
            override fun onTick(millisUntilFinished: Long) {
                synchronized(recentlyHistoryOvers) {
                    try {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            if (recentlyHistoryOvers.isNotEmpty()) {
                                recentlyHistoryOver = recentlyHistoryOvers[0]
                                recentlyHistoryOver?.let { cashoutHistoryAdapter?.addItem(it) }
                                // Copies the rest of the list instead of keeping a subList view,
                                // so the remainder does not depend on the list it came from.
                                recentlyHistoryOvers = ArrayList(
                                    recentlyHistoryOvers.subList(
                                        1,
                                        recentlyHistoryOvers.size
                                    )
                                )
                            } else {
                                cashoutViewModel.getCashoutHistory()
                                countDownTimer!!.cancel()
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown while posting the tick's work is printed and does
                        // not stop the timer.
                        e.printStackTrace()
                    }
                }
            }

            override fun onFinish() {
                cashoutViewModel.getCashoutHistory()
            }
        }
        countDownTimer = counter
        counter.start()
    }


    /**
     * Receives EventBus posts on the main thread, and only a CashoutSelected event reloads the
     * cashout options.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: Any) {
        if (event is CashoutSelected) {
            cashoutViewModel.loadCashoutList()
        }
    }

    private fun getSpecialTask() {
        // An empty result hides the special task card. Otherwise the first task fills it and the
        // card is shown.
        Net.getSpecialTaskList {
            if (it.isEmpty()) {
                LogUtil.e("xxxxx", "isEmptyisEmptyisEmpty")
                binding.specialView.root.setVisibility(View.GONE)
            } else {
                initSpecialTask(it.toMutableList())
                binding.specialView.root.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Returns without doing anything unless an intent with an "entity" extra is stored and the
     * user info has loaded. For tx_type 3 and 4 the task progress is checked first, and each
     * failed check shows a dialog whose callback posts a HomeIndex event. Other tx_type values
     * skip straight to the balance check.
     */
    fun jump2CashoutActivity() {
        if (this.cashoutIntent == null) return
        val extras = cashoutIntent?.extras ?: return
        val entity = extras.getParcelable<ItemCashoutList?>("entity")
        val userInfo = userInfo.value

        if (userInfo == null || entity == null) return
        when (entity.tx_type) {
            3 -> {
                // For tx_type 3 the checks run in order: an unmet invite goal, then tomorrow_flag,
                // then any other unmet goal. For example, success 2 of 5 with event_type 1 and
                // tomorrow_flag 0 reaches the third dialog.
                if (entity.event_type == 3 && entity.success_conditions < entity.completion_conditions) {
                    DialogNormal.show(requireActivity(), getString(R.string.invite_people)) {
                        EventBus.getDefault().post(HomeIndex(2))
                    }
                    return
                }
                if (entity.tomorrow_flag == 1) {
                    DialogNormal.show(requireActivity(), getString(R.string.come_tomorrow)) {
                        EventBus.getDefault().post(HomeIndex(1))
                    }
                    return
                }
                if (entity.success_conditions < entity.completion_conditions) {
                    DialogNormal.show(
                        requireActivity(),
                        getString(R.string.complete_more_tasks_to_withdraw_cash)
                    ) {
                        EventBus.getDefault().post(HomeIndex(1))
                    }
                    return
                }
            }

            4 -> {
                // For tx_type 4 an unmet goal shows the invite dialog when event_type is 3, and
                // DialogSpecialHint in all other cases.
                if (entity.success_conditions < entity.completion_conditions) {
                    if (entity.event_type == 3) {
                        DialogNormal.show(requireActivity(), getString(R.string.invite_people)) {
                            EventBus.getDefault().post(HomeIndex(2))
                        }
                        return
                    }
                    DialogSpecialHint.show(requireActivity()) {
                        EventBus.getDefault().post(HomeIndex(1))
                    }
                    return
                }
            }
        }

        // The coin balance must cover the option's jf cost. For example, a balance of 5000 and a
        // jf of 3000 go on to the server check, while a balance of 2000 shows the coins_short
        // dialog.
        if (userInfo.balance >= entity.jf) {
            DialogLoading.showLoading(requireActivity())
            cashoutViewModel.checkPayInfo(entity.money, entity.id) {
                DialogLoading.dismissLoading()
                // The server returns task counts. The cashout activity starts only when
                // success_num has reached task_num, and otherwise a dialog shows both counts.
                if (it.success_num >= it.task_num) {
                    // Both branches start the same cashout intent.
                    if (entity.pay_ad_flag == 1) {
                        DialogLoading.showLoading(requireActivity())
                        DialogLoading.dismissLoading()
                        startActivity(cashoutIntent)

                    } else {
                        startActivity(cashoutIntent)
                    }
                } else {
                    DialogInsufficientIncome.show(
                        requireActivity(),
                        it.task_num,
                        it.success_num
                    ) {
                        EventBus.getDefault().post(HomeIndex(1))
                    }
                }
            }
        } else {
            DialogNormal.show(requireActivity(), getString(R.string.coins_short)) {
                EventBus.getDefault().post(HomeIndex(1))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initSpecialTask(specialTaskWithdraws: MutableList<SpecialTaskWithdraw>) {
        if (specialTaskWithdraws.isNotEmpty()) {
            val withdraw = specialTaskWithdraws[0]
            // The five image loads share one try block. An exception, such as touxiang having
            // fewer than three entries, is printed and skips the loads after it, while the text
            // setup below still runs.
            try {
                GlideEngine.createGlideEngine().loadRoundImage(
                    requireActivity(),
                    withdraw.img,
                    binding.specialView.imgPayChannel,
                    20
                )
                GlideEngine.createGlideEngine().loadRoundImage(
                    requireActivity(),
                    withdraw.icon,
                    binding.specialView.ivIcon,
                    100
                )
                GlideEngine.createGlideEngine().loadRoundImage(
                    requireActivity(),
                    withdraw.touxiang[0],
                    binding.specialView.imgOne,
                    100
                )
                GlideEngine.createGlideEngine().loadRoundImage(
                    requireActivity(),
                    withdraw.touxiang[1],
                    binding.specialView.imgTwo,
                    100
                )
                GlideEngine.createGlideEngine().loadRoundImage(
                    requireActivity(),
                    withdraw.touxiang[2],
                    binding.specialView.imgThree,
                    100
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.specialView.tvCondition.text =
                String.format(
                    getString(R.string.s_offer),
                    "${withdraw.success_conditions} / ${withdraw.completion_conditions}"
                )
            binding.specialView.tvContent.text = withdraw.name
            binding.specialView.tvNum.text = "${withdraw.reward} "
            binding.specialView.tvCash.text = withdraw.local_money
            binding.specialView.textView5.text = "${withdraw.symbol}${withdraw.money}"
            binding.specialView.tvCount.text = "${withdraw.get_task_sum}"
            binding.specialView.tvTime.text = withdraw.count_down
            // Hides the time text when the countdown string is null or empty.
            if (TextUtils.isEmpty(withdraw.count_down)) {
                binding.specialView.tvTime.visibility = View.GONE
            }
            binding.specialView.tvMyCountDown.setCounter(withdraw.my_count_down)
            binding.specialView.tvProgress.text = "${withdraw.step_rate}%"
            // Uses integer percent of goals met, and the bar never shows less than 20. For
            // example, 3 of 10 gives 30, while 1 of 10 gives 10 and displays as 20.
            var progress = withdraw.success_conditions * 100 / withdraw.completion_conditions
            binding.specialView.progressBarCashout.setProgress(max(progress, 20))
            binding.specialView.progressBar.setProgress(withdraw.step_rate)
            // Status 0 shows the hot badge, and statuses 1, 2 and 5 show the progress block.
            binding.specialView.conHot.visibility = if (withdraw.status == 0) View.VISIBLE
            else View.GONE
            binding.specialView.conProgress.visibility =
                if (withdraw.status == 2 || withdraw.status == 1 || withdraw.status == 5) View.VISIBLE
                else View.GONE


            binding.specialView.root.setOnClickListener {
                // Status 1 turns the task into a cashout option and runs it through the same
                // checks as a card tap. Status 5 only shows a waiting toast. Any other status
                // opens the task screen for task_type 3 or 17, and other task types do nothing.
                if (withdraw.status == 1) {
                    TXFLAG = 1
                    val bundle = Bundle()
                    bundle.putParcelable("entity", withdraw.toItemCashoutList())
                    val intent = Intent(requireActivity(), CashoutDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    this.cashoutIntent = intent
                    jump2CashoutActivity()
                } else if (withdraw.status == 5) {
                    ToastUtils.showShort(getString(R.string.wait_review))
                } else {
                    when (withdraw.task_type) {
                        3 -> {
                            val intent =
                                Intent(requireActivity(), TaskDetailsActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("no", withdraw.no)
                            bundle.putInt("fire", 0)
                            bundle.putString("name", withdraw.name)
                            bundle.putString("icon", withdraw.icon)
                            bundle.putInt("reward", withdraw.reward)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }

                        17 -> {
                            val intent =
                                Intent(requireActivity(), TaskSeventeenActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("no", withdraw.no)
                            bundle.putInt("fire", 0)
                            bundle.putString("name", withdraw.name)
                            bundle.putString("icon", withdraw.icon)
                            bundle.putInt("reward", withdraw.reward)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }

                }

            }


            // The personal countdown row is shown only for a positive my_count_down.
            binding.specialView.llMyCountDown.visibility =
                if (withdraw.my_count_down > 0) View.VISIBLE else View.GONE
            // The status icon starts hidden, and only status 5 shows it. Statuses other than 0, 1,
            // 2 and 5 keep whatever background and text the view had before.
            binding.specialView.imgStatus.visibility = View.GONE
            when (withdraw.status) {
                0, 2 -> {
                    binding.specialView.rlEarn.background =
                        requireActivity().getDrawable(R.drawable.shap_offer_green)
                    binding.specialView.tvStatus.text = getString(R.string.earn_1)
                    binding.specialView.tvStatus.typeface = Typeface.DEFAULT_BOLD
                    binding.specialView.tvStatus.setTextColor(requireActivity().getColor(R.color.white))
                    binding.specialView.tvStatus.textSize = 16f
                }

                1 -> {
                    // The check icon is set while the icon view stays hidden.
                    binding.specialView.imgStatus.visibility = View.GONE
                    binding.specialView.imgStatus.setImageResource(R.drawable.check_green)
                    binding.specialView.rlEarn.background =
                        requireActivity().getDrawable(R.drawable.shap_offer_white)
                    binding.specialView.tvStatus.text = getString(R.string.tocashout)
                    binding.specialView.tvStatus.setTextColor(requireActivity().getColor(R.color.teal_200))
                    binding.specialView.tvStatus.typeface = Typeface.DEFAULT
                    binding.specialView.tvStatus.textSize = 14f
                }

                5 -> {
                    binding.specialView.imgStatus.visibility = View.VISIBLE
                    binding.specialView.tvStatus.setTextColor(requireActivity().getColor(R.color.white))
                    binding.specialView.imgStatus.setImageResource(R.drawable.ic_review)
                    binding.specialView.tvStatus.text = getString(R.string.Review)
                    binding.specialView.rlEarn.background =
                        requireActivity().getDrawable(R.drawable.shap_offer_deep_gray)
                    binding.specialView.tvStatus.typeface = Typeface.DEFAULT
                    binding.specialView.tvStatus.textSize = 14f
                }
            }
        }
    }

    /**
     * Copies the special task into the positional ItemCashoutList constructor that
     * CashoutDetailsActivity receives. Fields with no counterpart get false or 0, and money is
     * converted to Double. As a member extension it can only be called inside this fragment.
     */
    fun SpecialTaskWithdraw.toItemCashoutList(): ItemCashoutList =
        ItemCashoutList(
            false,
            this.area,
            0,
            this.id,
            this.img,
            this.jf,
            this.local_money,
            this.completion_conditions,
            this.success_conditions,
            this.money.toDouble(),
            0,
            this.pay_name,
            this.remark,
            this.small_pay_status,
            this.status,
            this.symbol,
            this.tx_type,
            this.get_task_sum,
            this.type,
            this.tomorrow_flag,
            this.pay_ad_flag,
            this.event_type,
            this.event_name
        );

}
