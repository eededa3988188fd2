/*
 * Watches a set of package names and reports each one once it appears as installed. addWatcher,
 * removeWatcher and clear edit a concurrent map keyed by package name, and start or stop a single
 * self-reposting Handler runnable stored in pollRunnable. Each poll runs on the main thread, first
 * immediately and then every ten seconds. It removes every entry that TaskUtils reports as
 * installed, then for each one shows a notification that opens a screen chosen by the entry's
 * type, and posts an AppInstall event over EventBus. Polling stops by itself once the map is
 * empty.
 */
package com.ixlevia.management.may.coco.track

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixlevia.management.may.coco.R
import com.ixlevia.management.may.coco.base.App
import com.ixlevia.management.may.coco.code.util.LogUtil
import com.ixlevia.management.may.coco.constants.AppInstall
import com.ixlevia.management.may.coco.ui.multi.MultiEventTaskActivity
import com.ixlevia.management.may.coco.ui.questionnaire.QuestionDetailsActivity
import com.ixlevia.management.may.coco.ui.seventeen.TaskSeventeenActivity
import com.ixlevia.management.may.coco.ui.taskThree.TaskDetailsActivity
import com.ixlevia.management.may.coco.ui.taskTwo.TaskDetailsTwoActivity
import com.ixlevia.management.may.coco.ui.task_cpl.TaskCPLActivity
import com.ixlevia.management.may.coco.ui.taskapi.TaskTenActivity
import com.ixlevia.management.may.coco.ui.tran.TransparentActivity
import com.ixlevia.management.may.coco.utils.TaskUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

/**
 * Built only by getInstance from the App instance. Only the application context is kept, so the
 * singleton does not hold on to any Activity.
 */
class InstallWatcher private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: InstallWatcher? = null

        /**
         * Uses double-checked locking on the volatile field. The second null check inside
         * synchronized means only one instance is built when two threads race on the first call.
         */
        fun getInstance(): InstallWatcher {
            return instance ?: synchronized(this) {
                instance ?: InstallWatcher(App.getInstance()).also { instance = it }
            }
        }

        /**
         * This is the delay from the end of one poll to the next post. The runnable reposts itself
         * only after checking, so the real period is ten seconds plus the time the checks take.
         */
        private const val POLL_INTERVAL_MS = 10_000L
    }

    private val appContext = context.applicationContext
    /**
     * Keyed by package name, so adding a second bean for the same package replaces the earlier one
     * and only the newer task is notified.
     */
    private val watchList = ConcurrentHashMap<String, WatcherBean>()

    /**
     * The polling runnable is posted here, so the install checks, notifications and EventBus posts
     * all run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 持有当前待执行（或正在执行）的检测任务，用于停止时移除回调
    private var pollRunnable: Runnable? = null

    /**
     * 添加监控任务
     */
    fun addWatcher(bean: WatcherBean) {
        watchList[bean.packageName] = bean
        LogUtil.e("InstallWatcher add ${bean.packageName}, total=${watchList.size}")
        // If a poll chain is already pending, a new entry is simply picked up on the next tick.
        ensureScheduler()
    }

    fun removeWatcher(packageName: String) {
        watchList.remove(packageName)
        LogUtil.e("InstallWatcher remove $packageName, total=${watchList.size}")
        // The poll chain keeps running while any other package is still watched.
        stopSchedulerIfIdle()
    }

    fun clear() {
        watchList.clear()
        stopScheduler()
    }

    // =========================== Handler 调度 ===========================

    private fun ensureScheduler() {
        // 只要 watchList 非空，当前就必须有一个 Runnable 在跑
        if (pollRunnable == null) {
            startPolling()
        }
        // 如果已经在跑，什么都不用做，新加的包名会在下一次 poll 里被自动检测到
    }

    private fun startPolling() {
        if (watchList.isEmpty()) {
            LogUtil.e("InstallWatcher: watchList 为空，跳过轮询启动")
            return
        }

        // Cancels any pending runnable before creating a new one, so two poll chains never run
        // side by side.
        stopScheduler()

        // 创建持续调度的 Runnable，检测完成后重新 postDelayed
        val runnable = object : Runnable {
            // Each tick checks once, then re-posts this same object while entries remain. Because
            // of this, pollRunnable stays valid for removeCallbacks.
            override fun run() {
                pollInstallStatus()
                if (watchList.isNotEmpty()) {
                    mainHandler.postDelayed(this, POLL_INTERVAL_MS)
                    LogUtil.e(
                        "InstallWatcher: Handler 已调度下次检测, " +
                                "间隔=${POLL_INTERVAL_MS}ms, " +
                                "下次触发时间=${
                                    SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                                        .format(Date(System.currentTimeMillis() + POLL_INTERVAL_MS))
                                }"
                    )
                } else {
                    LogUtil.e("InstallWatcher: 所有应用已检测完成，停止轮询")
                    // Clearing the reference here is required. Without it, ensureScheduler would
                    // still see a runnable and never restart polling on the next addWatcher.
                    pollRunnable = null
                }
            }
        }

        pollRunnable = runnable
        // Posted without a delay, so the first check happens right after the first watcher is
        // added.
        mainHandler.post(runnable)
        LogUtil.e("InstallWatcher: Handler 轮询已启动, 间隔=${POLL_INTERVAL_MS}ms")
    }

    private fun stopSchedulerIfIdle() {
        if (watchList.isEmpty()) {
            stopScheduler()
        }
        // watchList 不空则无需操作，当前 Runnable 会自然继续
    }

    private fun stopScheduler() {
        pollRunnable?.let {
            // This removes only a pending post. When it is reached from inside run, through
            // pollInstallStatus, nothing is pending; run then sees the empty map and does not
            // repost.
            mainHandler.removeCallbacks(it)
            pollRunnable = null
            LogUtil.e("InstallWatcher: Handler 轮询已停止")
        }
    }

    // =========================== 核心检测逻辑 ===========================

    internal fun pollInstallStatus() {

        LogUtil.e("InstallWatcher: ========== 开始检测安装状态 ==========")
        LogUtil.e("InstallWatcher: pollInstallStatus called, watchList.size=${watchList.size}")

        if (watchList.isEmpty()) {
            LogUtil.e("InstallWatcher: watchList 为空，停止调度")
            stopScheduler()
            return
        }

        val allPackageNames = watchList.keys
        LogUtil.e("InstallWatcher: 待检测包名列表: [${allPackageNames.joinToString(", ")}]")

        // Removing through this iterator deletes the entry from the map itself, so an installed
        // package is reported only once.
        val iterator = watchList.values.iterator()
        val installedList = mutableListOf<WatcherBean>()
        var checkedCount = 0

        while (iterator.hasNext()) {
            val bean = iterator.next()
            checkedCount++

            LogUtil.e("InstallWatcher: [${checkedCount}/${watchList.size}] 正在检测: ${bean.packageName}, taskNo=${bean.no}, type=${bean.type}")

            // An exception from the check is logged and the entry stays in the map, so the same
            // package is tried again on the next poll.
            try {
                val isInstalled = TaskUtils.checkTargetApp(appContext, bean.packageName)
                if (isInstalled) {
                    LogUtil.e("InstallWatcher: ✓ 检测到已安装: ${bean.packageName}")
                    installedList.add(bean)
                    iterator.remove()
                } else {
                    LogUtil.e("InstallWatcher: ✗ 未安装: ${bean.packageName}")
                }
            } catch (e: Exception) {
                LogUtil.e("InstallWatcher: ✗ 检测异常: ${bean.packageName}, error=${e.message}")
                e.printStackTrace()
            }
        }

        LogUtil.e("InstallWatcher: 检测完成，共检测 $checkedCount 个应用，发现 ${installedList.size} 个已安装")

        // Installs are handled only after the loop, so the map already excludes them. A listener
        // that calls addWatcher for the same package would start tracking it afresh.
        if (installedList.isNotEmpty()) {
            LogUtil.e("InstallWatcher: 开始处理已安装的应用，数量=${installedList.size}")
            installedList.forEach { bean ->
                LogUtil.e("InstallWatcher: 处理已安装应用: ${bean.packageName}, taskNo=${bean.no}")
                // The notification is attempted first. The event is still posted even when the
                // notification is skipped or fails, because both of those paths only log.
                onTargetAppInstalled(bean)
                EventBus.getDefault().post(AppInstall(bean.no))
            }
            // If that was the last entry, the scheduler is stopped here, and the running tick then
            // skips its repost.
            stopSchedulerIfIdle()
        }

        LogUtil.e("InstallWatcher: ========== 检测结束 ==========")
    }

    private fun onTargetAppInstalled(bean: WatcherBean) {
        LogUtil.e("InstallWatcher detected install:${bean.packageName}")
        showInstallNotification(bean)
    }

    /**
     * Maps the task type to a target screen. Types 2, 3, 10 and 18 pass no, name, icon, reward and
     * fire=0 through a Bundle. Type 17 passes the same keys directly, and types 21 and 22 leave
     * out fire. Any other type, including the default -1, goes to TransparentActivity with
     * package_name, step_reward and type as well. CLEAR_TOP finishes any activities above an
     * existing instance of the target.
     */
    private fun createTaskIntent(context: Context, bean: WatcherBean): Intent? {
        return when (bean.type) {
            // For example, a bean with type 2, no "A1" and stepReward 50 opens
            // TaskDetailsTwoActivity with extras no=A1, reward=50 and fire=0.
            2 -> {
                Bundle().apply {
                    putString("no", bean.no)
                    putString("name", bean.name)
                    putString("icon", bean.icon)
                    putInt("reward", bean.stepReward)
                    putInt("fire", 0)
                }.let { bundle ->
                    Intent(context, TaskDetailsTwoActivity::class.java).apply {
                        putExtras(bundle)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            }
            3 -> {
                Bundle().apply {
                    putString("no", bean.no)
                    putString("name", bean.name)
                    putString("icon", bean.icon)
                    putInt("reward", bean.stepReward)
                    putInt("fire", 0)
                }.let { bundle ->
                    Intent(context, TaskDetailsActivity::class.java).apply {
                        putExtras(bundle)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            }
            10 -> {
                Bundle().apply {
                    putString("no", bean.no)
                    putString("name", bean.name)
                    putString("icon", bean.icon)
                    putInt("reward", bean.stepReward)
                    putInt("fire", 0)
                }.let { bundle ->
                    Intent(context, TaskTenActivity::class.java).apply {
                        putExtras(bundle)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            }
            17 -> {
                Intent(context, TaskSeventeenActivity::class.java).apply {
                    putExtra("no", bean.no)
                    putExtra("name", bean.name)
                    putExtra("icon", bean.icon)
                    putExtra("reward", bean.stepReward)
                    putExtra("fire", 0)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            18 -> {
                Bundle().apply {
                    putString("no", bean.no)
                    putString("name", bean.name)
                    putString("icon", bean.icon)
                    putInt("reward", bean.stepReward)
                    putInt("fire", 0)
                }.let { bundle ->
                    Intent(context, TaskCPLActivity::class.java).apply {
                        putExtras(bundle)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                }
            }
            21 -> {
                Intent(context, QuestionDetailsActivity::class.java).apply {
                    putExtra("no", bean.no)
                    putExtra("name", bean.name)
                    putExtra("icon", bean.icon)
                    putExtra("reward", bean.stepReward)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            22 -> {
                Intent(context, MultiEventTaskActivity::class.java).apply {
                    putExtra("no", bean.no)
                    putExtra("name", bean.name)
                    putExtra("icon", bean.icon)
                    putExtra("reward", bean.stepReward)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            else -> {
                LogUtil.e("InstallWatcher: Unsupported task type: ${bean.type}, using TaskApiActivity as fallback")
                Intent(context, TransparentActivity::class.java).apply {
                    putExtra("package_name", bean.packageName)
                    putExtra("no", bean.no)
                    putExtra("step_reward", bean.stepReward)
                    putExtra("type", bean.type)
                    putExtra("name", bean.name)
                    putExtra("icon", bean.icon)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
        }
    }

    private fun showInstallNotification(bean: WatcherBean) {
        val context = this.appContext
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // When the user has turned off notifications, nothing is shown, but the caller still posts
        // the AppInstall event.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            LogUtil.e("InstallWatcher: Notifications are disabled")
            return
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. On older versions the priority and
        // defaults set on the builder take their place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = "install_watcher_channel"
            val channel = notificationManager.getNotificationChannel(channelId)
            // The channel is created when it is missing, or when its importance is not HIGH.
            if (channel == null || channel.importance != NotificationManager.IMPORTANCE_HIGH) {
                val channelName = "App Installation"
                val newChannel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Notifications for app installation completion"
                    setShowBadge(true)
                    enableVibration(true)
                    enableLights(true)
                    lightColor = Color.BLUE
                    vibrationPattern = longArrayOf(0, 250, 250, 250)
                }
                notificationManager.createNotificationChannel(newChannel)
            }
        }

        val contentTitle = context.getString(R.string.app_name)
        val contentTextBuilder = StringBuilder()
        // The text has one to three lines. For example, no "A1" with stepReward 50 adds "Task: A1"
        // and "Reward: 50". An empty no, or the default reward of -1, leaves those lines out.
        contentTextBuilder.append("App installed: ${bean.packageName}")
        if (bean.no.isNotEmpty()) {
            contentTextBuilder.append("\nTask: ${bean.no}")
        }
        if (bean.stepReward > 0) {
            contentTextBuilder.append("\nReward: ${bean.stepReward}")
        }
        val contentText = contentTextBuilder.toString()

        val intent = createTaskIntent(context, bean)
        if (intent == null) {
            LogUtil.e("InstallWatcher: Failed to create intent for task type ${bean.type}, notification will not be clickable")
            return
        }

        // A random number serves as both the notification id and the PendingIntent request code.
        // This keeps separate installs as separate notifications, instead of FLAG_UPDATE_CURRENT
        // overwriting one shared intent's extras.
        val notificationId = Random().nextInt()
        // A mutability flag is required when targeting API 31 and later. FLAG_IMMUTABLE keeps the
        // extras fixed as built.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // setPriority and setDefaults only matter below API 26. On newer versions the channel's
        // importance, vibration and lights apply instead.
        @Suppress("DEPRECATION")
        val notification = NotificationCompat.Builder(context, "install_watcher_channel")
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.notification_icon)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true).apply {
                // The expanded style is added only on API 31 and later. Earlier versions show only
                // the collapsed content text, so the Task and Reward lines may not be fully
                // visible.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                }
            }
            .build()

        try {
            // A failure to post is logged and swallowed, so one bad notification does not stop the
            // remaining installed entries or their events.
            notificationManager.notify(notificationId, notification)
            LogUtil.e("InstallWatcher: Notification shown for ${bean.packageName}, id=$notificationId")
        } catch (e: Exception) {
            LogUtil.e("InstallWatcher: Failed to show notification: ${e.message}")
            e.printStackTrace()
        }
    }
}
