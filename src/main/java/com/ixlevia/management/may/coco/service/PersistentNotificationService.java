/*
 * Keeps a foreground service alive with an ongoing notification built from one custom layout that
 * shows a redeem line and a tokens line. onCreate registers the channel and subscribes to
 * EventBus. onStartCommand fills the layout from the start intent's extras and puts the service in
 * the foreground. Each later NotificationUpdateEvent rewrites the same layout and reposts it under
 * the same id. Updates take effect only once onStartCommand has set customView and
 * notificationManager, and an event carrying the same pair of values as the last applied one is
 * dropped.
 */
package com.ixlevia.management.may.coco.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.code.util.LogUtil;
import com.ixlevia.management.may.coco.constants.NotificationUpdateEvent;
import com.ixlevia.management.may.coco.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersistentNotificationService extends Service {
    /**
     * Must match the channel created in createNotificationChannel, which onCreate runs before any
     * onStartCommand, so startForeground finds it on API 26 and later.
     */
    private static final String CHANNEL_ID = "MiniPlay_channel";
    /**
     * startForeground and notify share this id, so each update replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 132;
    /**
     * Rebuilt on each onStartCommand and reused by updateNotification; while null, updates do
     * nothing.
     */
    private RemoteViews customView;
    /**
     * Set true in onCreate and false in onDestroy, so it tells whether an instance currently
     * exists.
     */
    public static boolean  isRunning = false;
    private NotificationManager notificationManager;
    /**
     * Last applied pair as "redeem,tokens", e.g. redeem "3" and tokens "120" give "3,120"; empty
     * means nothing has been applied yet.
     */
    private String lastRedeem = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh layout on each start, so texts from earlier updates are not kept; this intent's
        // extras decide what shows.
        customView = new RemoteViews(getPackageName(), R.layout.notification_resident_open_big);

        // 取值失败时保留已得到的文本，其余为空
        String redeemText = "";
        String tokensText = "";
        try {
            // A sticky restart can deliver a null intent; this line then throws and both texts
            // stay empty. A missing extra is concatenated as the text "null".
            String redeem = intent.getStringExtra("redeem");
            String tokens = intent.getStringExtra("tokens");

            LogUtil.e("onStartCommand ,redeem = " + redeem+",tokens = " + tokens);
            redeemText = getString(R.string.click_redeem)+ redeem;
            tokensText = getString(R.string.have_tokens)+ tokens;

            LogUtil.e("have_tokens = " + tokensText);
            LogUtil.e("click_redeem = " + redeemText);
        }catch (Exception ignored){
        }

        customView.setTextViewText(R.id.tvRedeem, redeemText);
        customView.setTextViewText(R.id.tvTokens, tokensText);

        // Tapping opens MainActivity; CLEAR_TOP brings an existing instance forward rather than
        // stacking another.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts and
        // updates; FLAG_IMMUTABLE gives the mutability flag API 31 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // One view serves the collapsed, heads-up and expanded forms; setOnlyAlertOnce keeps
        // reposts under this id from alerting again.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)  // 小图标
                .setCustomContentView(customView)
                .setCustomHeadsUpContentView(customView)
                .setCustomBigContentView(customView)
                .setContentIntent(pendingIntent)
                .setOngoing(true)  // 常驻通知，不可滑动移除
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        // 启动前台服务，并设置通知
        startForeground(NOTIFICATION_ID, notification);

        // Set only after startForeground, so updateNotification stays inert until a notification
        // has been shown.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        return START_STICKY;  // 服务会被系统杀掉时重新启动
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // Runs before the first onStartCommand, so the channel exists when startForeground uses
        // CHANNEL_ID.
        createNotificationChannel();
        EventBus.getDefault().register(this);  // 注册 EventBus
    }

    // 服务销毁
    @Override
    public void onDestroy() {
        isRunning = false;
        // Mirrors the register in onCreate, so the destroyed service stops receiving updates.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, where the RemoteViews changes and notify run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationUpdate(NotificationUpdateEvent event) {
        // An update is skipped only when both the redeem count and the token value equal the last
        // ones applied. While lastRedeem is empty, every event goes through.
        String applied = event.getRedeemCount() + "," + event.getTokenValue();
        if(!TextUtils.isEmpty(lastRedeem)){
            if(lastRedeem.equals(applied)){
                return;
            }
        }
        LogUtil.e("onNotificationUpdate ," +"event.redeem = " + event.getRedeemCount() +",event.tokens = " + event.getTokenValue()+"," +
                "lastRedeem = " + lastRedeem
        );

        // 接收事件并更新通知
        updateNotification(event.getRedeemCount(), event.getTokenValue());

        // Recorded only when updateNotification could show it, so a value that arrives before
        // onStartCommand has run is shown by a later event.
        if (customView != null && notificationManager != null) lastRedeem = applied;
    }

    public void updateNotification(String redeem, String tokens) {
        // Before onStartCommand both are null and nothing is shown; onNotificationUpdate then
        // leaves lastRedeem unchanged.
        if (customView == null || notificationManager == null) return;

        LogUtil.e("updateNotification ," +"redeem = " + redeem +",tokens = " + tokens);
        String haveToken = getString(R.string.have_tokens)+ tokens;
        String clickRedeem = getString(R.string.click_redeem)+ redeem;

        LogUtil.e("redeemCount = " + clickRedeem);
        LogUtil.e("tokenValue = " + haveToken);

        // 更新布局内容
        customView.setTextViewText(R.id.tvRedeem, clickRedeem);
        customView.setTextViewText(R.id.tvTokens, haveToken);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Asks PRIORITY_LOW, unlike the start notification; on API 26 and later the channel's
        // IMPORTANCE_HIGH governs instead.
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)  // 小图标
                .setCustomContentView(customView)
                .setCustomHeadsUpContentView(customView)
                .setCustomBigContentView(customView)
                .setContentIntent(pendingIntent)
                .setOngoing(true)  // 常驻通知
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);
    }


    private void createNotificationChannel() {
        // Channels exist only from API 26; older versions rely on the builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "miniplay_channel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setShowBadge(true);
            channel.setDescription("MiniPlay Persistent Notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
