/*
 * Logs in as a guest, then has a second device register through post using this account's invite
 * code. The test waits until the server's push produces a notification. It then checks that
 * tapping the notification opens TransparentActivity, which is finishing after 600 ms more of
 * looper time.
 */
package com.ixlevia.management.may.coco;

import static com.ixlevia.management.may.coco.AppStart.guest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ixlevia.management.may.coco.server.StandInServer;
import com.ixlevia.management.may.coco.ui.main.MainActivityKt;
import com.ixlevia.management.may.coco.ui.tran.TransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** A push over the WebSocket reaches the main screen (a class of its own: the socket's address is fixed on first use). */
@RunWith(RobolectricTestRunner.class)
public class SocketPushTest {

  @Test
  public void aFriendJoiningWithTheInviteCodeIsNotifiedAndTheNotificationOpensTheApp() throws Exception {
    StandInServer server = new StandInServer().start();
    try {
      Activity main = guest();
      int uid = MainActivityKt.getUserInfo().getValue().getUid();
      // The proxy_code is "inviteCode_" followed by the uid the main screen holds. No token is
      // sent, as for a new device.
      AppStart.post("jfq2offer/offer_tourist_login", null, "{\"randomUUID\":\"friend\",\"proxy_code\":\"inviteCode_" + uid + "\"}");
      ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
      AppStart.until(() -> !notifications.getAllNotifications().isEmpty());

      List<Notification> shown = notifications.getAllNotifications();
      assertEquals(1, shown.size());
      // The single notification's text carries the +300 credited to the inviter.
      assertTrue(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("+300"));
      // Sending the content intent records an activity start, which run picks up and launches.
      shown.get(0).contentIntent.send();
      Activity tapped = AppStart.run(main, 200);
      assertEquals(TransparentActivity.class, tapped.getClass());
      assertTrue(AppStart.run(tapped, 600).isFinishing());
    } finally {
      server.stop();
    }
  }
}
