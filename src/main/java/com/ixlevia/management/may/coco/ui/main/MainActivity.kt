/*
 * Hosts the app's main screen: a bottom navigation bar over four tab fragments, plus a top bar
 * showing balance, money, check-in reward and a cash-out progress bar. onCreate starts the
 * user-info, sign-in and update requests, and the observer on the top-level userInfo LiveData then
 * fills the top bar, sets badges, may show the new-user gift dialog, runs the delay test and
 * starts or updates the persistent notification service. EventBus events come in through the
 * onMessageEvent overloads and turn into tab switches, dialogs, system notifications, shares and
 * user-info refreshes. MMKV flags make several prompts appear only once or a limited number of
 * times.
 */
package com.ixlevia.management.may.coco.ui.main

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.RKey
import com.ixlevia.management.may.coco.api.Net
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.base.BaseActivity
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.ActivitiesSelected
import com.ixlevia.management.may.coco.constants.AutoJumpTask
import com.ixlevia.management.may.coco.constants.CashoutSelected
import com.ixlevia.management.may.coco.constants.H5RewardHint
import com.ixlevia.management.may.coco.constants.HomeIndex
import com.ixlevia.management.may.coco.constants.HomeSelected
import com.ixlevia.management.may.coco.constants.MyOfferSelected
import com.ixlevia.management.may.coco.constants.Notification
import com.ixlevia.management.may.coco.constants.NotificationPermission
import com.ixlevia.management.may.coco.constants.NotificationUpdateEvent
import com.ixlevia.management.may.coco.constants.ReferRewardNotification
import com.ixlevia.management.may.coco.constants.RefreshApiIndex
import com.ixlevia.management.may.coco.constants.RefreshCoin
import com.ixlevia.management.may.coco.constants.RequestNotification
import com.ixlevia.management.may.coco.constants.ShareDialog
import com.ixlevia.management.may.coco.constants.ShowSignDialog
import com.ixlevia.management.may.coco.constants.TaskNotification
import com.ixlevia.management.may.coco.databinding.ActivityMainBinding
import com.ixlevia.management.may.coco.dialog.DialogGiftNew
import com.ixlevia.management.may.coco.dialog.DialogLoading
import com.ixlevia.management.may.coco.dialog.DialogNewVersion
import com.ixlevia.management.may.coco.dialog.DialogNormal
import com.ixlevia.management.may.coco.dialog.DialogRecommendTask
import com.ixlevia.management.may.coco.dialog.DialogRetention
import com.ixlevia.management.may.coco.dialog.DialogReward
import com.ixlevia.management.may.coco.dialog.DialogSignIn
import com.ixlevia.management.may.coco.dialog.DialogSmallCashout
import com.ixlevia.management.may.coco.entity.AutoTask
import com.ixlevia.management.may.coco.entity.ItemOfferEntity
import com.ixlevia.management.may.coco.entity.SigninEntity
import com.ixlevia.management.may.coco.entity.SmallPayStatus
import com.ixlevia.management.may.coco.entity.UserInfoEntity
import com.ixlevia.management.may.coco.service.PersistentNotificationService
import com.ixlevia.management.may.coco.ui.SplashActivity
import com.ixlevia.management.may.coco.ui.activities.ActivitiesFragment
import com.ixlevia.management.may.coco.ui.activities.htmlFirstLoadTime
import com.ixlevia.management.may.coco.ui.activities.htmlFirstLoadedTime
import com.ixlevia.management.may.coco.ui.cashout.CashoutFragment
import com.ixlevia.management.may.coco.ui.cashout.autoCashout
import com.ixlevia.management.may.coco.ui.cashout.coin_history.CoinHistoryActivity
import com.ixlevia.management.may.coco.ui.dashboard.DashboardFragment
import com.ixlevia.management.may.coco.ui.home.HomeFragment
import com.ixlevia.management.may.coco.ui.multi.MultiEventTaskActivity
import com.ixlevia.management.may.coco.ui.tran.TransparentActivity
import com.ixlevia.management.may.coco.ui.user.UserInfoActivity
import com.ixlevia.management.may.coco.utils.FirebaseLoginUtils
import com.ixlevia.management.may.coco.utils.LogEvent
import com.ixlevia.management.may.coco.utils.MMKVUtils
import com.ixlevia.management.may.coco.utils.PlaySoundUtils
import com.ixlevia.management.may.coco.utils.TaskUtils
import com.ixlevia.management.may.coco.utils.ToastUtils
import com.ixlevia.management.may.coco.utils.VersionUtils
import com.ixlevia.management.may.coco.websocket.SocketBean
import com.ixlevia.management.may.coco.websocket.WebSocket
import com.ixlevia.management.may.coco.webview.normal.WebViewNormal
import com.tencent.mmkv.MMKV
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Random

/**
 * Process-wide user info: any code can set it, and every time it is set, the observer registered
 * in onCreate refreshes the whole top bar. Several methods here read its current value and do
 * nothing while it is still null.
 */
val userInfo = MutableLiveData<UserInfoEntity>()

/**
 * 主Activity
 *
 */

class MainActivity : BaseActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding
    // Main-thread handler kept only so the gift dialog's delayed AutoJumpTask runnable can be
    // posted and later cancelled in dispatchTouchEvent.
    private var handler: Handler? = null
    // Nothing in this class assigns this field, so it stays 0 and the userInfo observer treats any
    // non-zero my_task_count as a change.
    private var myTaskCount: Int = 0
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navView: BottomNavigationView
    // Time of the last accepted share, used by shareText to drop repeated share requests that
    // arrive within one second.
    private var oldCurrentTimeMillis = 0L
    // Latest sign-in data from getSignInData; showSignDialog does nothing until this and its res
    // are non-null.
    private var signInData: SigninEntity? = null
    // Lets checkPermission request the notification permission only once per activity instance;
    // later checks just report the current state.
    private var needRequestPermission = true
    private lateinit var viewModel: MainViewModel


    // The four tab fragments are created once in onCreate and reused. switchFragment adds each one
    // on first use and afterwards only hides or shows it, so each fragment keeps its state between
    // tab switches.
    lateinit var homeFragment: HomeFragment
    lateinit var myOfferFragment: DashboardFragment
    lateinit var activitiesFragment: ActivitiesFragment
    lateinit var cashOutFragment: CashoutFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posts the three heartbeat calls to run once, 3 seconds from now (3 × 1000 ms).
        sendHeartbeats(3)
        binding = ActivityMainBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        ImmersionBar.with(this).init()
        PlaySoundUtils.initSoundPool(this)
        setContentView(binding.root)

        // Socket setup is posted 1000 ms later, so it runs after onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            //延迟初始化socket
            WebSocket.initSocket()
        }, 1000)
        homeFragment = HomeFragment()
        myOfferFragment = DashboardFragment()
        activitiesFragment = ActivitiesFragment()
        cashOutFragment = CashoutFragment()
        // Publishes this activity through the companion so other code can reach it; the
        // companion's lateinit instance cannot be read before the first onCreate.
        instance = this
        handler = Handler(Looper.getMainLooper())
        navView = binding.navView
        // With a null tint list the bottom-bar icons keep their own colors.
        navView.itemIconTintList = null
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // The destination listener below hides the top bar only for the cash-out destination. Tab
        // clicks are handled by the item-selected listener at the end of onCreate, which sets the
        // same visibility itself.
        navController = navHostFragment.navController

        //导航栏切换回调
        navController.addOnDestinationChangedListener { controller, destination, arguments ->

            if (destination.id == R.id.navigation_home) {
                //首页
                binding.topLayout.root.visibility = View.VISIBLE
            } else if (destination.id == R.id.navigation_dashboard) {
                //my offer
                binding.topLayout.root.visibility = View.VISIBLE
            } else if (destination.id == R.id.navigation_hybrid) {
                //Events
                binding.topLayout.root.visibility = View.VISIBLE
            } else if (destination.id == R.id.navigation_notifications) {
                //cash out
                binding.topLayout.root.visibility = View.GONE
            }
        }



        // These requests run in parallel. Every handler that needs user info waits for the
        // userInfo observer below, because the call order here does not guarantee that the data
        // has arrived.
        getUserInfo()
        getSignInData()
        initClick()
        checkUpdate()
        //这边可以观察到用户信息是否加载成功了
        userInfo.observe(this@MainActivity) {
            //用户信息返回来之后才去加载后续的内容
            if (it != null) {
                // Each time userInfo is set, the top bar, progress bar and badges are redrawn from
                // that value. A null value is ignored.
                initUserInfo()
                initCashoutProgress()
                showBadge(R.id.navigation_hybrid, 0)
                //my offer 红点逻辑
                if (it.my_task_count != myTaskCount) {
                    // A non-zero count shows a numbered badge. The first time this happens, the
                    // selected tab also moves to My Offer; the jump_2_my_offer flag stops that tab
                    // jump from ever happening again on this install.
                    showBadge(R.id.navigation_dashboard, it.my_task_count)
                    if (!MMKV.defaultMMKV().getBoolean("jump_2_my_offer", false)) {
                        binding.navView.selectedItemId = R.id.navigation_dashboard
                        MMKV.defaultMMKV().putBoolean("jump_2_my_offer", true)
                    }

                }
                //清除角标
                if (it.my_task_count == 0) {
                    // A zero count hides the My Offer badge instead.
                    removeBadge(R.id.navigation_dashboard)
                }

                // 加载新用户弹窗
                initNewGift()
                //检测延迟
                delayTest(it.ping_flag)
                // Empty fields are replaced, so the notification text never contains null. For
                // example, symbol "$" and first_money 5 give "$5", and an empty exchange balance
                // gives "0".
                val symbol = if (TextUtils.isEmpty(it.symbol)) "" else it.symbol
                val exchangeBalance =
                    if (TextUtils.isEmpty(it.pertukaran_balance)) "0" else it.pertukaran_balance
                // Runs on every userInfo update: the first call starts the service, and later
                // calls only post an update event (see startNotificationService).
                startNotificationService(symbol + it.first_money, exchangeBalance)
            }
        }
        //有自动任务时开始轮询，没有时停止
        viewModel.autoTask.observe(this@MainActivity) {
            // Polling follows the task list: it runs only while at least one auto task is pending,
            // and stops when the list becomes empty.
            if (it.isEmpty()) {
                viewModel.stopRepeatingTask()
            } else {
                viewModel.startRepeatingTask()
            }
        }
        viewModel.loginFailed.observe(this@MainActivity) { errMsg ->
            DialogLoading.dismissLoading()
            if (!TextUtils.isEmpty(errMsg)) {
                // Both outcomes of the Google sign-in flow dismiss the loading dialog shown in
                // performGoogleLogin. A failure message is shown only when it is non-empty.
                DialogNormal.show(this@MainActivity, errMsg!!) {}
            }
        }
        viewModel.loginSuccess.observe(this@MainActivity) {
            DialogLoading.dismissLoading()
            // Only when the BindGoogle flag is already set does a successful login show a toast
            // and restart the screen 1.5 s later, so the UI reloads with the bound account.
            if (MMKV.defaultMMKV().getBoolean("BindGoogle", false)) {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.binding_successful),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Restarts by finishing this instance and starting the same intent again. If that
                // start throws ActivityNotFoundException, the app is relaunched from the splash
                // screen instead.
                Handler().postDelayed({
                    try {
                        //重新启动程序
                        val intent = getIntent()
                        finish()
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Restarts through the splash screen.
                        startActivity(Intent(this@MainActivity, SplashActivity::class.java)) // 从启动页重新启动

                    }
                }, 1500)
            }
        }
        viewModel.smallPayStatus.observe(this@MainActivity) {
            // The observer assumes every emitted status is non-null; a null value would throw
            // here.
            initCashoutProgressBySmallPay(it!!)
        }
        // If a Google ID token is held by App at startup, it is sent through the view model; the
        // result arrives through the loginSuccess and loginFailed observers above.
        if (App.idToken.isNullOrEmpty().not()) {
            App.idToken?.let {
                viewModel.submitIdToken(it)
            }
        }
        // Shows the home fragment first, before any tab has been clicked.
        initFragment()
        // Returning true marks the item as selected. Setting selectedItemId elsewhere in this
        // class also ends up here, so those calls switch fragments as well.
        navView.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.navigation_home) {
                showHomePage()
                true
            } else if (item.itemId == R.id.navigation_dashboard) {
                showMyOfferPage()
                true
            } else if (item.itemId == R.id.navigation_notifications) {
                showCashOutPage()
                true
            } else if (item.itemId == R.id.navigation_hybrid) {
                showActivitiesPage()
                true
            } else {
                false
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The clipboard is read when the window gains focus, because Android only lets the
            // foreground app that has input focus read it.
            readClipboard()
        }

    }

    /**
     * 读取粘贴板
     */
    private fun readClipboard() {
        // Once an invite code has been found, the clipboard is never checked again.
        if (MMKV.defaultMMKV().getBoolean("checked_invite_code", false)) {
            return
        }
        // The counter starts at 1 and goes up only when a clip is present. So at most four clips
        // are checked (counter values 1 to 4); when the counter reaches 5, checking stops.
        val number = MMKV.defaultMMKV().getInt("checked_invite_code_number", 1)
        if (number >= 5) {
            return
        }
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboard.hasPrimaryClip()) {
            val clip: ClipData? = clipboard.primaryClip
            // The attempt is counted before the content is checked, so a clip without a code still
            // uses up one try.
            MMKV.defaultMMKV().putInt("checked_invite_code_number", number + 1)
            if (clip != null && clip.itemCount > 0) {
                val item = clip.getItemAt(0)

                val text = item.text?.toString() ?: ""

                // Only text containing the marker inviteCode_ counts. The whole clip text is sent
                // as-is, not just the part after the marker.
                if (text.contains("inviteCode_")) {
                    Log.d("Invite", "Success: $text")
                    // The clipboard is overwritten with an empty clip so the same code is not
                    // picked up again.
                    val emptyClipData = ClipData.newPlainText("", "")
                    clipboard.setPrimaryClip(emptyClipData)
                    Net.submitInviteCode(text) {

                    }
                    // This flag is set as soon as the code is sent, whatever the server's answer
                    // turns out to be.
                    MMKV.defaultMMKV().putBoolean("checked_invite_code", true)
                }
            }
        }
    }

    private fun initFragment() {
        // Only the home fragment is added here; the other fragments are added on their first
        // switchFragment call.
        switchFragment(homeFragment)
    }

    private fun switchFragment(fragment: Fragment) {
        // Uses the NavHostFragment's child manager and its container id, so these fragments sit in
        // the same container that the nav graph uses.
        val fragmentManager: FragmentManager = navHostFragment.childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // 如果目标 Fragment 未添加，则添加
        if (!fragment.isAdded) {
            fragmentTransaction.add(R.id.nav_host_fragment_activity_main, fragment)
        }
        // 显示目标 Fragment，隐藏其他
        fragmentTransaction.hide(homeFragment)
            .hide(activitiesFragment)
            .hide(myOfferFragment)
            .hide(cashOutFragment)
        // All four fragments are hidden and then the target is shown in the same transaction, so
        // exactly one is visible once it commits.
        fragmentTransaction.show(fragment)
        fragmentTransaction.commit()
    }

    private fun initClick() {
        //提现按钮
        binding.topLayout.progress.setOnClickListener {
            // Tapping the progress bar selects the cash-out tab, which runs showCashOutPage
            // through the item-selected listener.
            binding.navView.selectedItemId = R.id.navigation_notifications

        }
        //用户信息
        binding.topLayout.appCompatImageView.setOnClickListener {
            startActivity(Intent(this, UserInfoActivity::class.java))
        }
        binding.topLayout.imgCheckIn.setOnClickListener {
            // getSignInData may later replace this listener with a toast once today's check-in is
            // done.
            showSignDialog()
            LogEvent.logInFireBase("SignIn")
        }
        //第一次提现进度条
        binding.topLayout.materialTextView.setOnClickListener {

        }
        binding.topLayout.tvSimple.setOnClickListener {
            // Tapping the currency symbol, the money or the balance all open the coin history.
            CoinHistoryActivity.jump(this@MainActivity)
        }
        binding.topLayout.tvMoney.setOnClickListener {
            CoinHistoryActivity.jump(this@MainActivity)
        }
        binding.topLayout.tvBalance.setOnClickListener {
            CoinHistoryActivity.jump(this@MainActivity)
        }
        //谷歌登录添加
        binding.topLayout.imgGoogleLogin.setOnClickListener { performGoogleLogin() }

    }

    private fun initCashoutProgress() {
        //提现进度
        val user = userInfo.value ?: return
        // When a small-pay status exists and has a non-zero completion_conditions,
        // initCashoutProgressBySmallPay owns the bar and this method leaves it alone.
        val status = viewModel.smallPayStatus.value
        if (status != null && status?.completion_conditions != 0) {
            return
        }
        // The label shows the currency symbol followed by first_money, e.g. "$" and 5 give "$5".
        binding.topLayout.tvCashoutMoney.text = "${user.money_fuhao_res}${user.first_money}"
        //初始化进度条
        if (user.first_jf == 0) {
            // A first_jf of 0 shows a full bar and returns early, which also keeps the division
            // below from dividing by zero.
            binding.topLayout.progress.progress = 100
            binding.topLayout.tvCashoutMoney.startAnimation(
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    R.anim.scaleing
                )
            )
            return
        }
        // Integer percent: a balance of 250 with first_jf 1000 gives 25. Values above 100 are
        // possible when the balance passes the target.
        val progress = user.balance * 100 / user.first_jf
        binding.topLayout.progress.progress = progress
        // At 100 or more the amount pulses with the scaling animation; below that, any running
        // animation is cleared.
        if (progress >= 100) {
            binding.topLayout.tvCashoutMoney.startAnimation(
                AnimationUtils.loadAnimation(
                    this@MainActivity,
                    R.anim.scaleing
                )
            )
        } else {
            binding.topLayout.tvCashoutMoney.clearAnimation()
        }
    }

    // Runs when the view model emits a small-pay status. It draws the bar only when money is
    // positive, completion_conditions is non-zero and success_conditions does not exceed it, so
    // the percentage never goes over 100.
    private fun  initCashoutProgressBySmallPay(status: SmallPayStatus) {
        //提现进度
        // A completion_conditions of 0 leaves the bar to initCashoutProgress.
        if (status.money.toFloat() > 0 && status.completion_conditions != 0 && status.success_conditions <= status.completion_conditions) {
            // If user info has not arrived yet, the amount is shown without a currency symbol.
            val user = userInfo.value
            if (user == null) {
                binding.topLayout.tvCashoutMoney.text = "${status.money}"
            } else {
                binding.topLayout.tvCashoutMoney.text = "${userInfo.value?.money_fuhao_res}${status.money}"
            }
            //初始化进度条
            val progress = maxOf(status.success_conditions * 100 / status.completion_conditions, 33)
            LogUtil.e("progress=$progress")
            binding.topLayout.progress.progress = progress
            if (progress >= 100) {
                binding.topLayout.tvCashoutMoney.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@MainActivity,
                        R.anim.scaleing
                    )
                )
            } else {
                binding.topLayout.tvCashoutMoney.clearAnimation()
            }
        }
    }

    // Highest balance seen so far; -1 means no balance has been shown yet.
    private var oldMoney = -1;

    private fun initUserInfo() {
        val user = userInfo.value ?: return
        // The balance is a rolling text view, so setting it animates from the old digits over 750
        // ms.
        binding.topLayout.tvBalance.text = user.balance.toString()
        binding.topLayout.tvBalance.setAnimationDuration(750)
        binding.topLayout.tvBalance.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_DOWN))
        // The rolling animation needs this digit order to know how each digit steps to the next.
        binding.topLayout.tvBalance.addCharOrder("0123456789")
        binding.topLayout.tvMoney.text = user.money
        binding.topLayout.tvMoney.setAnimationDuration(750)
        binding.topLayout.tvSimple.text = user.money_fuhao_res
        //用户头像
        var options: RequestOptions =
            RequestOptions().override(100, 100).centerCrop()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(50)
                    )
                )
        // The avatar is loaded at 100×100, center-cropped with rounded corners, and the default
        // user image is shown while it loads or if loading fails.
        Glide.with(this@MainActivity)
            .load(user.touxiang)
            .apply(options)
            .error(R.drawable.user_info)
            .placeholder(R.drawable.user_info)
            .into(binding.topLayout.appCompatImageView)


        // oldMoney only ever moves up. The coin animation and sound play only when the balance
        // passes the previous highest value, and never on the first load, when oldMoney is still
        // -1.
        if (user.balance > oldMoney) {
            //播放动画
            if (oldMoney != -1) {
                // The coin animation is shown for 3 seconds, then hidden by a delayed post.
                binding.topLayout.lottieMoney.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.topLayout.lottieMoney.visibility = View.GONE
                }, 3000)
                PlaySoundUtils.playSound(this, 1, 0)
            }


            // A lower balance leaves oldMoney unchanged, so a later rise plays the animation only
            // once it goes above the earlier peak.
            oldMoney = user.balance
        }
    }

    private fun getUserInfo() {
        // A user who is not logged in gets a guest login first. The token is saved before the
        // user-info and sign-in requests are repeated, so those requests run with the new login.
        if (!App.instance.isLogin()) {
            Net.guestLogin {
                LogUtil.e(it.toString())
                // Saving the login status must come before the calls below.
                App.instance.saveLoginStatus(it.token)
                Net.getUserInfo()
                getSignInData()
            }
        } else {
            Net.getUserInfo()
        }
    }

    // True until the first onResume finishes. That first resume does not refresh user info,
    // because onCreate has just requested it.
    private var firstCreate = true
    override fun onResume() {
        super.onResume()
        // needShow becomes true only in onStop, so the permission check is skipped on the first
        // resume and runs on every return to the foreground after that.
        if (needShow) {
            checkPermission()
        }

        // Later resumes refresh user info, e.g. after coming back from an offer or a browser.
        if (!firstCreate) {
            Net.getUserInfo(true)
        }
        // The small-pay status reload is posted 500 ms later on every resume; its result reaches
        // initCashoutProgressBySmallPay through the smallPayStatus observer.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.loadSmallPayStatus()
        }, 500)

        firstCreate = false
        // Once a Google account is bound, the Google login button stays hidden.
        if (MMKV.defaultMMKV().getBoolean("BindGoogle", false)) {
            binding.topLayout.imgGoogleLogin.visibility = View.GONE

        }
    }

    /**
     * 获取签到数据
     */
    private fun getSignInData() {
        // A dayli_flag of 1 greys the check-in card and replaces its click with a toast. The
        // reward label then shows the next reward in sequence; otherwise it shows the current one.
        // For example, dayli_num 3 gives reward_4 when the flag is 1 and reward_3 otherwise.
        Net.getSignInData {
            signInData = it.data
            if (signInData != null) {
                // Any flag value other than 1 keeps the card red, and the click listener from
                // initClick stays in place.
                if (signInData!!.dayli_flag != 1) {
                    binding.topLayout.materialCardView2.setCardBackgroundColor(getColor(R.color.red))
                } else {
                    binding.topLayout.materialCardView2.setCardBackgroundColor(getColor(R.color.sign_in_no))
                    // This listener replaces the one from initClick, so both a tap and the
                    // ShowSignDialog event's performClick show the tip instead of the dialog.
                    binding.topLayout.imgCheckIn.setOnClickListener {
                        ToastUtils.showShort(getString(R.string.sign_tips))
                    }
                }
            }
            //显示奖励金币
            when (signInData?.dayli_num) {
                1 -> {
                    if (signInData?.dayli_flag == 1) {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_2.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_1.toString()
                    }
                }

                2 -> {
                    if (signInData?.dayli_flag == 1) {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_3.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_2.toString()
                    }
                }

                3 -> {
                    if (signInData?.dayli_flag == 1) {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_4.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_3.toString()
                    }
                }

                4 -> {
                    if (signInData?.dayli_flag == 1) {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_5.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_4.toString()
                    }
                }

                5 -> {
                    if (signInData?.dayli_flag == 1) {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_6.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_5.toString()
                    }
                }

                6 -> {
                    if (signInData?.dayli_flag == 1) {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_7.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_6.toString()
                    }
                }

                7 -> {
                    if (signInData?.dayli_flag == 1) {
                        // Day 7 wraps around: with the flag set, it shows reward_1 as the next
                        // reward.
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_1.toString()
                    } else {
                        binding.topLayout.tvCheckReward.text =
                            signInData!!.res.reward_7.toString()
                    }
                }

            }

        }
    }

    private fun showSignDialog() {
        // No dialog is shown until sign-in data with its res has been loaded.
        if (signInData?.res != null) {
            DialogSignIn(this, signInData)
                .setCallback { dayLiNum, index ->
                    Net.submitSignIn(dayLiNum) {
                        getSignInData()
                        LogUtil.e("签到成功：" + (it.data!!.reward))
                        Net.getUserInfo(true)
                        showFiveStart()
                    }
                }.show()
        }
    }

    private fun showFiveStart() {

        val flag = MMKV.defaultMMKV().getBoolean("five_start_show_dialog", true)
        if (flag) {
            MMKV.defaultMMKV().getInt("five_start_show_number", 0)
        }
    }

    // getOrCreateBadge reuses any existing badge, so calling this again only changes the number.
    // Passing 0 shows a plain dot.
    private fun showBadge(itemId: Int, number: Int) {
        val badge = navView.getOrCreateBadge(itemId)
        badge.isVisible = true // 确保角标显示
        // 以下属性根据需要进行配置
        if (number != 0) {
            badge.number = number // 角标内容为数字
        } else {
            badge.clearNumber() // 清除数字，只显示红点
        }
    }

    // This only hides the badge and does not remove it, so a later showBadge makes it visible
    // again.
    private fun removeBadge(itemId: Int) {
        val badge = navView.getBadge(itemId)
        if (badge != null) {
            badge.isVisible = false // 清除角标
        }
    }

    // The new-user gift dialog is shown at most once per install, and only when the reward has not
    // been granted (flag not 1) and the local money is positive.
    private fun initNewGift() {
        val user = userInfo.value ?: return
        if (user.new_user_reward_flag == 1 || user.new_user_local_money <= 0) {
            return
        }
        // The flag is cleared before the dialog is shown, so it is not shown again even if this
        // dialog is closed without a choice.
        if (MMKV.defaultMMKV().getBoolean("first_gift", true)) {
            MMKV.defaultMMKV().putBoolean("first_gift", false)
            showDialog()
        }
    }

    private fun showDialog() {

        DialogGiftNew.show(this) {
            // Choice 0 opens the privacy policy in WebViewNormal with its bar hidden. Choice 1
            // claims the gift and schedules an automatic jump.
            if (it == 0) {
                //跳转WebViewNormal
                val bundle = Bundle()
                bundle.putString("url", RKey.PRIVACY_POLICY_URL)
                bundle.putString("jsName", "")
                bundle.putBoolean("hideBar", true)
                val intent = Intent(this, WebViewNormal::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

            } else if (it == 1) {
                PlaySoundUtils.playSound(this, 1, 0)
                viewModel.loadNewUserGift()
                // If the screen is not touched for 5 seconds after claiming, AutoJumpTask is
                // posted; dispatchTouchEvent cancels it on any touch.
                handler?.postDelayed(runnable, 5000)
            }

        }

    }

    // Every touch cancels the pending auto-jump, so it happens only after 5 seconds without input.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handler?.removeCallbacks(runnable)
        return super<BaseActivity>.dispatchTouchEvent(ev)
    }

    // Posts AutoJumpTask for other subscribers to handle.
    private val runnable = Runnable {
        EventBus.getDefault().post(AutoJumpTask())

    }

    companion object {

        /**
         * Refers to the most recently created MainActivity, since each onCreate overwrites it.
         */
        lateinit var instance: MainActivity

        /**
         * Starts the activity with a plain intent that has no extras or flags.
         */
        fun jump(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }




    /**
     * 通知栏
     * @param reward 奖励
     */
    fun createNotification(reward: Int) {
        // A system notification is built only while the app is in the background; in the
        // foreground the reward event does nothing here.
        Log.e("xxxxxisForeground", "" + App.isForeground())
        if (App.isForeground().not()) {
            //应用不在前台，显示通知
            val textStr = if (reward == 0) {
                "+0"
            } else {
                "+$reward"
            }
            // The whole "+N" text is bold and colored, e.g. a reward of 20 shows "+20".
            val string = SpannableString(textStr)
            string.setSpan(StyleSpan(Typeface.BOLD), 0, textStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(getColor(R.color.ff_8400)), 0, textStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The notification is skipped without error if notifications are disabled.
            createNotificationForHigh(this, string, this)
        }

    }

    // While the permission is missing, the request is made at most once per activity; the answer
    // arrives in onRequestPermissionsResult with code 1002. Otherwise the current enabled state is
    // posted as NotificationPermission.
    private fun checkPermission() {
        try {
            //检查通知权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED && needRequestPermission
            ) {
                // 1002 has to match the code checked in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002
                )
                // The method returns right after the request and posts no state, because the
                // result will be posted from the permission callback.
                needRequestPermission = false
                return
            }
            // Posts whether notifications are enabled, e.g. after the user returns from system
            // settings.
            val notificationManager = NotificationManagerCompat.from(App.instance)
            val enable = notificationManager.areNotificationsEnabled()

            EventBus.getDefault().post(NotificationPermission(enable))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reached through the onMessageEvent(Any) dispatcher, not directly by EventBus.
    private fun onMessageEvent(requestNotification: RequestNotification) {
        checkPermission()
    }

    // Stays false until the first onStop; from then on, onResume also runs the permission check.
    private var needShow = false
    override fun onStop() {
        super.onStop()
        needShow = true
    }


    // Reached from the onMessageEvent(Any) dispatcher. isAdd true appends the task. isAdd false
    // removes every pending task with the same no. With an empty list, a removal is ignored.
    private fun onMessageEvent(autoTask: AutoTask) {
        val list = ArrayList<AutoTask>()
        val current: ArrayList<AutoTask>? = viewModel.autoTask.value
        // When the list is missing or empty, a new list is created, so the autoTask observer sees
        // a real change and starts polling.
        if (current == null || current.isEmpty()) {
            Log.e("xxxxx", "接受到自动完成任务,current == null||current.isEmpty()")
            if (autoTask.isAdd) {
                list.add(autoTask)
                viewModel.autoTask.value = list
            }
        } else {

            // Removing at index i moves the next element into slot i. The i-- cancels the i++ so
            // that element is checked too.
            var i = 0
            while (i < current.size) {
                if (current[i].no == autoTask.no && !autoTask.isAdd) {
                    //可以移除了
                    current.removeAt(i)
                    i--
                }
                i++
            }
            // An add appends even when a task with the same no is already there, so duplicates can
            // build up.
            if (autoTask.isAdd) {
                current.add(autoTask)
                viewModel.autoTask.value = current
            }

        }
    }


    /**
     * 创建referReward通知
     */
    fun createReferRewardNotification(event: ReferRewardNotification) {
        // Builds the refer reward text and shows it as a notification whether or not the app is in
        // the foreground.
        LogUtil.e("createReferRewardNotification,reward = ${event.reward}")
        val texts = getString(R.string.refer_reward)
        val replaceStr = "+" + event.reward + ""
        // The reward is put into the refer_reward format string, e.g. a reward of 50 puts "+50"
        // into it, and only that part is highlighted.
        val textStr = String.format(texts, replaceStr)

        val string = SpannableString(textStr)
        // Highlights only the first occurrence of "+50" in the formatted text.
        highlight(string, textStr, replaceStr, Color.parseColor("#FFCC00"))
        createNotificationForHigh(this, string, this)
    }

    /** Creates highly visible notification with popup to notify user about notification.
     * @param ctx context to use to access system resources, display message and to get an intent.
     *
     * @param msg message to display in notification
     */
    private fun createNotificationForHigh(ctx: Context, msg: SpannableString, activity: FragmentActivity) {
        // Returns without doing anything when notifications are turned off.
        val notificationManagerCompat = NotificationManagerCompat.from(ctx)
        if (!notificationManagerCompat.areNotificationsEnabled()) return

        // A new random number on each call gives both a new channel id and a new PendingIntent
        // request code (number + 1), so earlier PendingIntents are not overwritten.
        val randomRequestCode = Random().nextInt()
        // Each call creates a new high-importance channel under a fresh random id.
        val id = "mHighChannelId" + randomRequestCode
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val appName = getString(R.string.app_name)
        val appIntent = Intent(activity, TransparentActivity::class.java).apply {

            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("notificationId", id)
        }
        // The tap and the action button both open TransparentActivity, with the channel id passed
        // in the notificationId extra.
        val appPendingIntent =
            PendingIntent.getActivity(ctx, randomRequestCode + 1, appIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder: NotificationCompat.Builder
        // Notice this is 1st check "SDK_INT >= O" instead of "SDK_INT > O"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, "mHighChannelName", NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder = NotificationCompat.Builder(activity, id)
        } else {
            notificationBuilder = NotificationCompat.Builder(activity, id)
        }
        val notification =
            notificationBuilder.setContentTitle(appName)
                .setContentText(if (TextUtils.isEmpty(msg)) "tipStr" else msg) // input message obj
                .setSmallIcon(R.drawable.notification_icon).setContentIntent(appPendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coin)).setAutoCancel(true)
                .addAction(R.drawable.coin, activity.getString(R.string.app_name), appPendingIntent)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE).setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .build()
        // A fixed id of 0 means each new reward notification of this kind replaces the previous
        // one.
        notificationManager.notify(0, notification)

    }


    // Called from the onMessageEvent(Any) dispatcher. The Notification event posted here comes
    // back through that dispatcher to createNotification, which shows it only when the app is in
    // the background. Any other code does nothing.
    fun onMessageEvent(event: SocketBean.OfferReward) {
        when (event.code) {
            // Code 100 forwards the coin count as a notification. Code 88 does the same and also
            // shows the reward dialog.
            100 -> {
                EventBus.getDefault().post(Notification(event.coins))
                Log.e("xxxxx", "event  code 等于100  该干点什么")
            }
            88 -> {
                EventBus.getDefault().post(Notification(event.coins))
                DialogReward.show(
                    this@MainActivity,
                    event.coins,
                    true,
                    event.additional_reward,
                    event.no
                ) {

                }
            }
        }
    }

    // Central dispatcher for the events this activity handles by type. Types not matched here go
    // to BaseActivity's version.
    override fun onMessageEvent(event: Any) {
        when (event) {
            is HomeIndex -> {
                LogUtil.e("xxxxxonMessageEvent ${event.index}")
                // HomeIndex 1 selects home, 2 selects events and 7 selects cash out; any other
                // index is ignored. Setting selectedItemId runs the item-selected listener, which
                // switches the fragment.
                when (event.index) {
                    1 -> {
                        binding.navView.selectedItemId = R.id.navigation_home
                    }
                    2 -> binding.navView.selectedItemId = R.id.navigation_hybrid
                    7 -> binding.navView.selectedItemId = R.id.navigation_notifications
                }
            }
            is SocketBean.OfferReward -> {
                LogUtil.e("SocketBean.OfferReward")
                onMessageEvent(event)
            }
            //小额支付
            is SocketBean.SmallCashout -> {
                LogUtil.e("SocketBean.SmallCashout,event.crash = ${event.crash},event.symbol = ${event.symbol}")
                // The small cash-out dialog's action sets autoCashout before selecting the
                // cash-out tab, so the flag is already true when that page is shown.
                DialogSmallCashout.show(this@MainActivity, event.crash, event.symbol, getString(R.string.cashout)) {
                    autoCashout = true
                    binding.navView.selectedItemId = R.id.navigation_notifications

                }
            }
            //更换用户信息
            is RefreshCoin -> {
                //更换用户信息
                Net.getUserInfo(true)
            }
            is AutoTask -> {
                onMessageEvent(event)
            }
            is Notification -> {
                //显示通知
                createNotification(event.reward ?: 0)
            }
            is RequestNotification -> {
                onMessageEvent(event)
            }


            is ReferRewardNotification -> {
                createReferRewardNotification(event)
            }

            is ShowSignDialog -> {
                //显示签到弹窗
                binding.topLayout.imgCheckIn.performClick()
            }

            is ShareDialog -> {
                shareText(event.msg ?: "")
            }

            is RefreshApiIndex -> {
                Net.getUserInfo(true)
            }
            is H5RewardHint -> {
                // The local val hides the top-level userInfo inside this branch. Without user
                // info, the return ends the whole handler and the badge is left unchanged.
                val userInfo = userInfo.value
                if (userInfo == null) {
                    return
                }
                // A positive count shows a plain dot on the events tab; zero or less hides it.
                if (event.count > 0) {
                    showBadge(R.id.navigation_hybrid, 0)
                } else {
                    removeBadge(R.id.navigation_hybrid)
                }

            }
            else -> {
                super.onMessageEvent(event)
            }
        }

    }


    /**
     * 权限返回
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Handles only the answer to the notification request made in checkPermission, code 1002.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, such as when the request is interrupted, counts as denied.
        if (requestCode == 1002) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted. Perform your action.
                EventBus.getDefault().post(NotificationPermission(true))
            } else {
                EventBus.getDefault().post(NotificationPermission(false))
                // Permission denied. Show a message or disable the functionality.
            }

        }
    }

    // Bolds and colors the first match of target in fullText. If target does not appear, the text
    // is left unformatted.
    private fun highlight(spannable: SpannableString, fullText: String, target: String, color: Int) {
        val startIndex = fullText.indexOf(target)
        if (startIndex >= 0) {
            val endIndex = startIndex + target.length
            spannable.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * 分享文本
     */
    private fun shareText(text: String) {
        LogUtil.e("$oldCurrentTimeMillis  ${System.currentTimeMillis()}  ${System.currentTimeMillis() - oldCurrentTimeMillis}")
        // Requests within 1000 ms of the last accepted share are dropped; e.g. two ShareDialog
        // events 400 ms apart open only one chooser.
        if (System.currentTimeMillis() - oldCurrentTimeMillis < 1000) {
            return
        }
        // The timestamp is updated only when a share is accepted, so the window is measured from
        // the last chooser actually opened.
        oldCurrentTimeMillis = System.currentTimeMillis()
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    // Tries the nav controller's up navigation first and otherwise falls back to the default.
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    // Each tab page switches the fragment, sets the top bar visibility and posts a selection
    // event; only the cash-out page hides the top bar.
    private fun showHomePage() {
        switchFragment(homeFragment)
        binding.topLayout.root.visibility = View.VISIBLE
        // Posted after the fragment switch, so subscribers in the newly shown fragment can react
        // to being selected.
        EventBus.getDefault().post(HomeSelected())
    }

    private fun showMyOfferPage() {
        switchFragment(myOfferFragment)
        binding.topLayout.root.visibility = View.VISIBLE

        EventBus.getDefault().post(MyOfferSelected())

    }

    private fun showCashOutPage() {
        switchFragment(cashOutFragment)
        binding.topLayout.root.visibility = View.GONE

        EventBus.getDefault().post(CashoutSelected())

    }

    private fun showActivitiesPage() {
        switchFragment(activitiesFragment)
        binding.topLayout.root.visibility = View.VISIBLE
        EventBus.getDefault().post(ActivitiesSelected())
    }

    // ping_flag 1 runs a delay detection request. ping_flag 2 submits the page load times recorded
    // by the activities page. Any other value does nothing.
    private fun delayTest(value: Int) {
        when (value) {
            1 -> {
                Net.delayDetection {}
            }

            2 -> {
                // If the page has not finished loading yet, the submission waits for its finished
                // time.
                if (htmlFirstLoadedTime.value == 0L) {
                    // If the loaded time is still 0, the submit waits for the first non-zero
                    // value. observeForever is not tied to this activity's lifecycle.
                    htmlFirstLoadedTime.observeForever {
                        if (it != 0L) Net.delayDetectionSubmit(htmlFirstLoadTime.value ?: 0, it ?: 0, "") {}
                    }
                } else {
                    Net.delayDetectionSubmit(htmlFirstLoadTime.value ?: 0, htmlFirstLoadedTime.value ?: 0, "") {}

                }
            }
        }
        // ping_flag is set to 3 on the current object, so if that same object is delivered again,
        // it matches neither branch.
        userInfo.value?.ping_flag = 3
    }

    // The Google sign-in result is handed to the view model, which reports back through the
    // loginSuccess and loginFailed observers in onCreate.
    private fun performGoogleLogin() {
        val firebaseLoginUtils = FirebaseLoginUtils(this)
        firebaseLoginUtils.init(object : FirebaseLoginUtils.GoogleSignInListener {
            override fun onSuccess(googleCred: GoogleIdTokenCredential) {
                // The loading dialog shown here is dismissed by whichever of those observers
                // fires.
                DialogLoading.showLoading(this@MainActivity)
                viewModel.googleEmailCheck(this@MainActivity, googleCred)

            }

            // A sign-in error dismisses any loading dialog and shows the error as a toast.
            override fun onError(error: String) {
                DialogLoading.dismissLoading()
                Toast.makeText(this@MainActivity, error, Toast.LENGTH_SHORT).show()
            }
        })


    }

    // The update dialog appears only when the server returns a non-empty newest version that
    // differs from the installed version name and the flag is not 2.
    private fun checkUpdate() {
        Net.checkUpdate {
            val version = VersionUtils.getVersionName(App.instance)
            // Versions are compared as exact strings, so any difference in the text counts as a
            // new version, not only a higher one.
            if (TextUtils.isEmpty(it.newest_version).not() && version != it.newest_version && it.flag != 2) {
                DialogNewVersion.show(this, false) {
                    TaskUtils.jumpBrows(this, it.download_url)
                }

            }
        }
    }

    // Sends the three heartbeats once, after delaySeconds × 1000 ms; onCreate passes 3, which
    // gives 3000 ms.
    private fun sendHeartbeats(delaySeconds: Long) {
        Handler(Looper.getMainLooper()).postDelayed({

            Net.heartOne()
            Net.heartTwo()
            Net.heartThree()
        }, delaySeconds * 1000)
    }


    // Back is handled through the older onBackPressed callback.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does nothing while the update dialog is showing.
        if (DialogNewVersion.isShowing()) return
        // When this check on the show_ad key passes, Back shows a retention dialog with the
        // pending first withdrawal amount instead of leaving.
        if (MMKVUtils.isTodayFirstTimeMMKV("show_ad")) {
            Log.e("xxxxx", "public--onBackPressed")

            val string = String.format(getString(R.string.s_withdrawal_pending_confirm_logout),
                "${userInfo.value?.money_fuhao_res}${userInfo.value?.first_money}")
            // The amount shown is the currency symbol plus first_money; if user info is missing,
            // the text says "null" for both.
            val retention = DialogRetention(this@MainActivity, string)
            retention.setOnViewClickClickListener(object : DialogRetention.OnViewClickClickListener {
                override fun confirm() {
                }

                // Cancel closes the activity; confirm keeps the user here.
                override fun cancel() {
                    this@MainActivity.finish()
                }
            })
            XPopup.Builder(this@MainActivity).asCustom(retention).show()

        } else {
            // Without the retention prompt, Back behaves normally.
            super.onBackPressed()
        }
    }

    // Subscribed directly through EventBus on the main thread, so it can show a dialog; it does
    // not go through the onMessageEvent(Any) dispatcher.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemOfferEntity) {
        LogUtil.e("MainActivity---onEvent---OfferBean = ${event.no}")
        // Only offers with ing_flag 0 lead to a recommendation dialog.
        if (event.ing_flag != 0) {
            return
        }
        showRecommendDialog(event)

    }

    private fun showRecommendDialog(event: ItemOfferEntity) {
        LogUtil.e("显示引导任务推送消息 app_name = ${event.name}")
        // Once isShowRecommendTask is set to true in MMKV, no recommendation dialog is shown.
        if (MMKV.defaultMMKV().getBoolean("isShowRecommendTask", false)) {
            return
        }
        DialogRecommendTask.show(this, event) {

        }
    }

    // The persistent notification service is stopped before the activity's own teardown.
    override fun onDestroy() {
        stopService()
        super.onDestroy()


    }

    private fun stopService() {
        val serviceIntent = Intent(this, PersistentNotificationService::class.java)
        stopService(serviceIntent)
    }


    // If the service is already running, the new text is only posted as NotificationUpdateEvent.
    // Otherwise the service is started only when notifications are enabled; it is not started
    // without them.
    private fun startNotificationService(redeem: String, tokens: String) {
        // Returning here means the service is never started twice from this activity.
        if (PersistentNotificationService.isRunning) {
            EventBus.getDefault().post(NotificationUpdateEvent(redeem, tokens))
            return
        }

        // With notifications off, nothing is started; a later userInfo update tries again.
        val notificationManagerCompat = NotificationManagerCompat.from(App.instance)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            LogUtil.e("-----没有通知权限，暂不启动常驻服务")
            return
        }

        LogUtil.e("-----启动常驻服务")
        val serviceIntent = Intent(this, PersistentNotificationService::class.java)
        serviceIntent.putExtra("redeem", redeem)
        serviceIntent.putExtra("tokens", tokens)
        // On Android 8.0 and above the service is started as a foreground service; older versions
        // use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    // Subscribed directly through EventBus on the main thread. It shows a task reward notification
    // whether or not the app is in the foreground.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TaskNotification) {
        LogUtil.e("xxxxx", "onMessageEvent(event: TaskNotification) local_money = ${event.local_money},reward = ${event.reward}")
        // The text is "+" followed by local_money, e.g. "+0.5", all bold and colored.
        val textStr = "+" + event.local_money
        val string = SpannableString(textStr)
        string.setSpan(StyleSpan(Typeface.BOLD), 0, textStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(getColor(R.color.ff_8400)), 0, textStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The task number is passed so that tapping the notification opens that task.
        createTaskNotificationForHigh(this, event.no, string, this)

    }

    /** Creates highly visible notification with popup to notify user about notification.
     * @param ctx context to use to access system resources, display message and to get an intent.
     *
     * @param msg message to display in notification
     */
    private fun createTaskNotificationForHigh(ctx: Context, no: String, msg: SpannableString, activity: FragmentActivity) {
        // All task notifications share one fixed channel id, so creating the channel again on each
        // call reuses the existing channel.
        val id = "mHighChannelId"

        val notificationManagerCompat = NotificationManagerCompat.from(ctx)
        if (!notificationManagerCompat.areNotificationsEnabled()) return

        // The random value serves both as the notification id and, plus one, as the PendingIntent
        // request code.
        val randomRequestCode = Random().nextInt()
        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val appName = getString(R.string.app_name)
        // Tapping the notification or its action opens MultiEventTaskActivity with the task number
        // and the channel id as extras.
        val appIntent = Intent(activity, MultiEventTaskActivity::class.java).apply {

            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("no", no)
            putExtra("notificationId", id)
        }
        // The flags keep the PendingIntent immutable while updating its extras for a matching
        // request code.
        val appPendingIntent =
            PendingIntent.getActivity(ctx, randomRequestCode + 1, appIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder: NotificationCompat.Builder
        // Notice this is 1st check "SDK_INT >= O" instead of "SDK_INT > O"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, "ChannelReward3", NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder = NotificationCompat.Builder(activity, id)
        } else {
            notificationBuilder = NotificationCompat.Builder(activity, id)
        }
        val notification =
            notificationBuilder.setContentTitle(appName)
                .setContentText(if (TextUtils.isEmpty(msg)) "tipStr" else msg) // input message obj
                .setSmallIcon(R.drawable.coin)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coin)).setAutoCancel(true)
                .addAction(R.drawable.coin, activity.getString(R.string.app_name), appPendingIntent)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE).setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setContentIntent(appPendingIntent)
                .build()
        // Each task notification uses its own random id, so they stack instead of replacing each
        // other as the reward notifications do.
        notificationManager.notify(randomRequestCode, notification)

    }
}
