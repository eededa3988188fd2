package com.ixlevia.management.may.coco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevia.management.may.coco.base.App;
import com.ixlevia.management.may.coco.server.StandInServer;
import com.ixlevia.management.may.coco.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The start (README): runs the server stand-in, has Robolectric create App and the manifest's launcher activity,
 * runs the main looper for a few seconds of virtual time, following the activities that are started, and prints
 * what the screen shows. With -Dcoco.state=DIR the server's users and the device's data (shared_prefs) are kept in
 * DIR, so a second run starts as the same device; -Dcoco.tap=ID taps the view with that id when a screen shows it.
 * Without them it is a plain test: a fresh start lands on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.StartApp.class, qualifiers = "w411dp-h891dp")
public class AppStart {
  static final String STATE = System.getProperty("coco.state", "");
  /** The app logs each request; the start shows the screens. */
  private static final Logger OKHTTP = Logger.getLogger("okhttp3");

  /** The app as installed on the device of the earlier run: its data comes back before App starts. */
  public static class StartApp extends App {
    @Override
    public void onCreate() {
      // The copy runs before super.onCreate so App reads the previous run's prefs at startup.
      if (!STATE.isEmpty()) copy(new File(STATE, "shared_prefs"), new File(getDataDir(), "shared_prefs"));
      super.onCreate();
    }
  }

  @Test
  public void start() {
    new File(STATE).mkdirs();
    OKHTTP.setLevel(Level.WARNING);
    // Robolectric's system credential service never answers: sign-in goes to the provider the manifest names
    ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
    // A null path is used when no state directory is given.
    StandInServer server = new StandInServer(STATE.isEmpty() ? null : Path.of(STATE, "server.json")).start();
    try {
      Application app = RuntimeEnvironment.getApplication();
      Activity top = run(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 6000);
      String tap = System.getProperty("coco.tap", "");
      // If the id name is not found on the top screen, view is null and nothing is tapped.
      View view = tap.isEmpty() ? null : top.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()));
      if (view != null) {
        System.out.println("(tap " + tap + ")");
        view.performClick();
        top = run(top, 6000);
      }
      System.out.println("== " + top.getClass().getSimpleName());
      for (String text : texts(top)) System.out.println(text);
      // Only a plain run asserts; with state, the prefs are copied back to DIR for the next run.
      if (STATE.isEmpty()) assertEquals(LoginActivity.class, top.getClass());
      else copy(new File(app.getDataDir(), "shared_prefs"), new File(STATE, "shared_prefs"));
    } finally {
      server.stop();
    }
  }

  private static ActivityController<? extends Activity> current;

  /** Creates, starts and resumes the activity the intent names, its window in focus. */
  public static Activity launch(Intent intent) {
    try {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // Robolectric builds a new application per test. A controller left from an earlier test
      // belongs to another application and is not touched.
      if (current != null && current.get().getApplication() == RuntimeEnvironment.getApplication()) {
        current.pause().stop();
        // An activity that is not finishing stays stopped, as it would in the back stack.
        if (current.get().isFinishing()) current.destroy();
      }
      current = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
      return current.get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The activity on top. */
  public static Activity top() {
    return current.get();
  }

  /** Runs the main looper until done holds (at most 30 s of real time); answers the activity then on top. */
  public static Activity until(BooleanSupplier done) {
    // This is bounded by real time, not virtual time. It returns after 30 s even if done never
    // holds, so callers must check the result themselves.
    for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      run(top(), 100);
    }
    return top();
  }

  /** Runs the main looper for ms of virtual time while the server answers, following each activity started. */
  public static Activity run(Activity top, long ms) {
    Application app = RuntimeEnvironment.getApplication();
    for (long t = 0; t < ms; t += 100) {
      // Virtual time moves in 100 ms steps. The 20 ms real sleep between steps lets other threads,
      // such as the server's replies, catch up.
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      Intent next = shadowOf(app).getNextStartedActivity();
      // At most one started activity is taken per step. Intents for other packages are consumed
      // and dropped.
      if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
        top = launch(next);
        System.out.println("-> " + top.getClass().getSimpleName());
      }
    }
    return top;
  }

  public static Activity login() {
    return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
  }

  /** A new device taps Guest login: the main screen with the server's account in its top bar. */
  public static Activity guest() {
    view(login(), R.id.guestLogin).performClick();
    return until(() -> !text(top(), R.id.tvCheckReward).isEmpty());
  }

  /** Another device's call to the server stand-in; answers the reply's data. */
  public static JsonObject post(String path, String token, String json) throws IOException {
    // This needs the coco.server system property to hold the server's base URL.
    HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("coco.server") + path).openConnection();
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    if (token != null) http.setRequestProperty("token", token);
    http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
    // A non-2xx reply makes getInputStream throw IOException. Only the reply's "data" object is
    // returned.
    return new JsonParser().parse(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
  }

  public static View view(Activity top, int id) {
    return top.getWindow().getDecorView().findViewById(id);
  }

  public static String text(Activity top, int id) {
    View view = view(top, id);
    // A missing view gives "". A view that is not a TextView throws ClassCastException.
    return view == null ? "" : ((TextView) view).getText().toString();
  }

  /** The texts the screen shows: the activity's views and a dialog over it. */
  public static List<String> texts(Activity activity) {
    List<String> out = new ArrayList<>();
    texts(activity.getWindow().getDecorView(), out);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only the most recent dialog is read, and only while it is showing.
    if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out);
    return out;
  }

  private static void texts(View view, List<String> out) {
    // isShown is false for a hidden ancestor too, so whole hidden subtrees are skipped.
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
  }

  private static void copy(File from, File to) {
    File[] files = from.listFiles();
    // On a first run the source folder is absent and nothing is copied. Only top-level entries are
    // copied.
    if (files == null) return;
    try {
      Files.createDirectories(to.toPath());
      for (File file : files) Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
