package com.ixlevia.management.may.coco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.management.may.coco.server.StandInServer;
import com.ixlevia.management.may.coco.ui.login.LoginActivity;
import com.ixlevia.management.may.coco.ui.main.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

/** The start path's jobs, from the login screen on, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private StandInServer server;

  @Before
  public void startServer() {
    server = new StandInServer().start();
    ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
  }

  @After
  public void stopServer() {
    server.stop();
    System.clearProperty("coco.google.account");
  }

  private static View view(Activity top, int id) {
    return top.getWindow().getDecorView().findViewById(id);
  }

  private static String text(Activity top, int id) {
    View view = view(top, id);
    return view == null ? "" : ((TextView) view).getText().toString();
  }

  private static Activity login() {
    return AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
  }

  /** A new device taps Guest login: the main screen with the server's account in its top bar. */
  private static Activity guest() {
    view(login(), R.id.guestLogin).performClick();
    return AppStart.until(() -> !text(AppStart.top(), R.id.tvCheckReward).isEmpty());
  }

  @Test
  public void guestLoginOpensTheMainScreenWithTheServersAccount() {
    Activity main = guest();

    assertEquals(MainActivity.class, main.getClass());
    assertEquals("0", text(main, R.id.tvBalance));
    assertEquals("$0.10", text(main, R.id.tvCashoutMoney));
    assertEquals("10", text(main, R.id.tvCheckReward));
  }

  @Test
  public void googleLoginOpensTheMainScreenBoundToGoogle() {
    view(login(), R.id.googleLogin).performClick();
    Activity main = AppStart.until(() -> MMKV.defaultMMKV().getBoolean("BindGoogle", false));
    main = AppStart.run(main, 1000);

    assertEquals(MainActivity.class, main.getClass());
    assertEquals(View.GONE, view(main, R.id.imgGoogleLogin).getVisibility());
  }

  @Test
  public void googleLoginWithoutAnAccountToastsAndStays() {
    System.setProperty("coco.google.account", "");
    Activity login = login();
    view(login, R.id.googleLogin).performClick();
    AppStart.until(() -> ShadowToast.getTextOfLatestToast() != null);

    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Sign-In Failed"));
    assertEquals(LoginActivity.class, AppStart.run(login, 500).getClass());
  }

  @Test
  public void checkInCreditsTodaysRewardOnce() {
    Activity main = guest();
    view(main, R.id.imgCheckIn).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.ll_sign_in).performClick();
    AppStart.until(() -> text(main, R.id.tvBalance).equals("10"));
    assertEquals("10", text(main, R.id.tvBalance));

    view(main, R.id.imgCheckIn).performClick();
    AppStart.run(main, 1000);
    assertEquals(main.getString(R.string.sign_tips), ShadowToast.getTextOfLatestToast());
    assertEquals("10", text(main, R.id.tvBalance));
  }

  @Test
  public void newUserGiftIsShownOnceAndCredited() {
    Activity main = guest();
    view(main, R.id.tvConfirm).performClick();
    AppStart.until(() -> text(main, R.id.tvBalance).equals("500"));

    assertEquals("500", text(main, R.id.tvBalance));
    assertEquals(null, view(main, R.id.tvConfirm));
  }

  @Test
  public void aNewVersionIsOfferedAndItsButtonOpensTheDownload() {
    server.release("2.0.0");
    Activity main = guest();
    AppStart.until(() -> view(main, R.id.btn_update) != null);
    main.onBackPressed();
    assertFalse(main.isFinishing());

    view(main, R.id.btn_update).performClick();
    Intent download = shadowOf(main.getApplication()).getNextStartedActivity();
    assertEquals(server.baseUrl() + "download", download.getDataString());
  }

  @Test
  public void backShowsTheRetentionDialogOnceADayAndItsCancelCloses() {
    Activity main = guest();
    main.onBackPressed();
    assertFalse(main.isFinishing());
    assertTrue(String.join(" ", AppStart.texts(main)).contains("$0.10"));

    view(main, R.id.tvCancel).performClick();
    assertTrue(main.isFinishing());
  }
}
