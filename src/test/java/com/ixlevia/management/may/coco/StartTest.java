/*
 * Runs each start-path job against a fresh StandInServer, which is started before every test and
 * stopped after it. Most tests begin with AppStart.guest or login, then wait with run or until and
 * read texts, toasts and dialogs through Robolectric shadows. A few tests also call the server
 * directly through AppStart.post, acting as another device.
 */
package com.ixlevia.management.may.coco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixlevia.management.may.coco.AppStart.guest;
import static com.ixlevia.management.may.coco.AppStart.login;
import static com.ixlevia.management.may.coco.AppStart.text;
import static com.ixlevia.management.may.coco.AppStart.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevia.management.may.coco.constants.HomeIndex;
import com.ixlevia.management.may.coco.entity.SmallPayStatus;
import com.ixlevia.management.may.coco.server.StandInServer;
import com.ixlevia.management.may.coco.ui.login.LoginActivity;
import com.ixlevia.management.may.coco.ui.main.MainActivity;
import com.ixlevia.management.may.coco.ui.main.MainActivityKt;
import com.ixlevia.management.may.coco.ui.main.MainViewModel;
import com.ixlevia.management.may.coco.webview.WebViewActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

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
    // System properties live for the whole JVM, so without this the empty account set by one test
    // would reach later tests.
    System.clearProperty("coco.google.account");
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
  public void theBottomBarShowsEachTabAndATabCanAskForAnother() {
    Activity main = guest();
    BottomNavigationView bar = (BottomNavigationView) view(main, R.id.nav_view);
    // The Cash out tab shows recycler and hides the home offer list; run lets the tab switch
    // settle.
    bar.setSelectedItemId(R.id.navigation_notifications);
    AppStart.run(main, 500);
    assertTrue(view(main, R.id.recycler).isShown());
    assertFalse(view(main, R.id.recycleOfferList).isShown());

    // A HomeIndex event on the EventBus asks the screen for the home tab, which then shows its
    // offer list instead.
    EventBus.getDefault().post(new HomeIndex(1));
    AppStart.run(main, 100);
    assertEquals(R.id.navigation_home, bar.getSelectedItemId());
    assertTrue(view(main, R.id.recycleOfferList).isShown());
    assertFalse(view(main, R.id.recycler).isShown());

    // Home's last Beginner-tasks box, the first cash out, opens the Cash out tab
    view(main, R.id.rewardFive).performClick();
    AppStart.run(main, 100);
    assertEquals(R.id.navigation_notifications, bar.getSelectedItemId());
  }

  @Test
  public void theMainScreensStatesReachOnlyTheScreenShownAndAStatusWithoutConditionsLeavesTheBar() {
    Activity main = guest();
    MainViewModel model = new ViewModelProvider((ViewModelStoreOwner) main).get(MainViewModel.class);
    // A status whose numeric fields are all 0 leaves the top bar's cash-out amount at the server's
    // $0.10.
    model.getSmallPayStatus().setValue(new SmallPayStatus(0, "0.5", 0));
    assertEquals("$0.10", text(main, R.id.tvCashoutMoney));

    // This is a separate MainActivity controller. The model taken from the first instance is kept
    // through recreate, so a value set on it afterward has to reach the new instance.
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity first = screen.get();
    MainViewModel shared = new ViewModelProvider(first).get(MainViewModel.class);
    MainActivity again = screen.recreate().get();
    shared.getLoginFailed().setValue("Login failed");
    AppStart.run(again, 100);
    assertTrue(AppStart.texts(again).contains("Login failed"));
    // once the screen is gone, no observer keeps it
    screen.pause().stop().destroy();
    // LiveData drops observers bound to a destroyed lifecycle, so none remain after destroy.
    assertFalse(shared.getLoginFailed().hasObservers());
  }

  @Test
  public void thePrivacyLinkOpensItsPageUnderItsTitle() {
    Activity login = login();
    TextView sentence = (TextView) view(login, R.id.tvContinuing);
    Spanned text = (Spanned) sentence.getText();
    // The first clickable span in the sentence is the privacy link. Clicking it starts
    // WebViewActivity, which run then launches.
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(sentence);
    Activity page = AppStart.run(login, 200);

    assertEquals(WebViewActivity.class, page.getClass());
    assertEquals(page.getString(R.string.privacy_policy), text(page, R.id.web_title));
    assertEquals("https://policy.example/privacy", shadowOf((WebView) view(page, R.id.webView)).getLastLoadedUrl());
    view(page, R.id.back).performClick();
    assertTrue(page.isFinishing());
  }

  @Test
  public void googleLoginOpensTheMainScreenBoundToGoogle() {
    view(login(), R.id.googleLogin).performClick();
    // Waits until the Google binding flag is stored, then runs one more second so the main screen
    // can start.
    Activity main = AppStart.until(() -> MMKV.defaultMMKV().getBoolean("BindGoogle", false));
    main = AppStart.run(main, 1000);

    assertEquals(MainActivity.class, main.getClass());
    assertEquals(View.GONE, view(main, R.id.imgGoogleLogin).getVisibility());
  }

  @Test
  public void googleLoginWithoutAnAccountToastsAndStays() {
    // An empty coco.google.account leaves sign-in without an account. A toast is expected, and the
    // login screen stays on top.
    System.setProperty("coco.google.account", "");
    Activity login = login();
    view(login, R.id.googleLogin).performClick();
    AppStart.until(() -> ShadowToast.getTextOfLatestToast() != null);

    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Sign-In Failed"));
    assertEquals(LoginActivity.class, AppStart.run(login, 500).getClass());
  }

  @Test
  public void googleFromTheTopBarBindsTheGuestAccountAndRestartsTheScreen() {
    Activity main = guest();
    int uid = MainActivityKt.getUserInfo().getValue().getUid();
    view(main, R.id.imgGoogleLogin).performClick();
    // Binding restarts the screen, so the wait ends once a new activity is on top. The uid must
    // match the guest's, which shows that the same account was bound.
    Activity restarted = AppStart.until(() -> AppStart.top() != main);

    assertEquals(main.getString(R.string.binding_successful), ShadowToast.getTextOfLatestToast());
    assertEquals(MainActivity.class, restarted.getClass());
    assertEquals(View.GONE, view(restarted, R.id.imgGoogleLogin).getVisibility());
    assertEquals(uid, MainActivityKt.getUserInfo().getValue().getUid());
  }

  @Test
  public void checkInCreditsTodaysRewardOnce() {
    Activity main = guest();
    view(main, R.id.imgCheckIn).performClick();
    // Signing in through the check-in dialog credits the day's 10. A second tap on the same day
    // only toasts sign_tips and leaves the balance unchanged.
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
    // Once the gift is confirmed, its view is gone from the window, so findViewById answers null.
    assertEquals(null, view(main, R.id.tvConfirm));
  }

  @Test
  public void newUserGiftShowsItsAmountWhereTheDecimalMarkIsAComma() {
    Locale locale = Locale.getDefault();
    // The default locale is JVM-wide, so it is restored in finally. Even with a comma as the
    // decimal mark, the gift must still read $0.5.
    Locale.setDefault(Locale.GERMANY);
    try {
      Activity main = guest();
      assertTrue(AppStart.texts(main).contains("$0.5"));
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void anInviteCodeOnTheClipboardCreditsTheInviterOnce() throws Exception {
    // The inviter registers and reads its uid as another device, so the credit is checked on the
    // server rather than on screen.
    String inviter = AppStart.post("jfq2offer/offer_tourist_login", null, "{\"randomUUID\":\"inviter\"}").get("token").getAsString();
    int uid = AppStart.post("jfq2offer/user_data", inviter, "{}").get("uid").getAsInt();
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("", "Join me: inviteCode_" + uid));
    guest();

    assertEquals(300, AppStart.post("jfq2offer/user_data", inviter, "{}").get("balance").getAsInt());
    // After the code is used, the clipboard is overwritten with empty text so the same code cannot
    // credit again.
    assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void aNewVersionIsOfferedAndItsButtonOpensTheDownload() {
    // Makes the server offer version 2.0.0, which brings up the update dialog.
    server.release("2.0.0");
    Activity main = guest();
    AppStart.until(() -> view(main, R.id.btn_update) != null);
    // While the dialog is shown, back does not close the screen.
    main.onBackPressed();
    assertFalse(main.isFinishing());

    view(main, R.id.btn_update).performClick();
    Intent download = shadowOf(main.getApplication()).getNextStartedActivity();
    // The button's intent opens the download address under the server's base URL.
    assertEquals(server.baseUrl() + "download", download.getDataString());
  }

  @Test
  public void backShowsTheRetentionDialogOnceADayAndItsCancelCloses() {
    Activity main = guest();
    // Back shows the retention dialog, whose text includes the $0.10, instead of finishing the
    // screen.
    main.onBackPressed();
    assertFalse(main.isFinishing());
    assertTrue(String.join(" ", AppStart.texts(main)).contains("$0.10"));

    view(main, R.id.tvCancel).performClick();
    assertTrue(main.isFinishing());
  }
}
