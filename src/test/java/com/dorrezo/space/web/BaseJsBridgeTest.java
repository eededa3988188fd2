/*
 * Tests the path from the page to the host, and the web activity. The first test takes the
 * BaseJsBridge that the controller's WebView exposes as "sdk" and checks what executeM evaluates
 * back on the WebView. The second test opens CustomWebViewActivity through IntentManager and
 * drives it with the main looper's virtual clock.
 */
package com.dorrezo.space.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorrezo.space.DorrezoContext;
import com.dorrezo.space.common.util.IntentManager;
import com.dorrezo.space.web.activity.CustomWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseJsBridgeTest {

  @Test
  public void pageCallsAreAnsweredOnTheWebView() {
    List<String> host = new ArrayList<>();
    CustomWebController controller = CustomWebController.newInstance(RuntimeEnvironment.getApplication(), new BaseJsCallback() {
      @Override public void close() { host.add("close"); }
      @Override public void ready() { host.add("ready"); }
    });
    ShadowWebView webView = shadowOf(controller.getWebView());
    BaseJsBridge bridge = (BaseJsBridge) webView.getJavascriptInterface("sdk");
    DorrezoContext context = new DorrezoContext();
    // The handler answers with the request's "q" field, so "hi" comes back as the data of code 0.
    context.setConsumer((view, data) -> context.setSuccess(data.optString("q")));
    JsMethods.register("echo", context);

    bridge.executeM("{\"data\":{\"m\":\"echo\",\"q\":\"hi\"},\"cb\":\"cb1\"}");
    assertEquals("cb1({\"code\":0,\"data\":\"hi\"})", webView.getLastEvaluatedJavascript());
    // Without "data" there is no method to run, and the callback gets code -1.
    bridge.executeM("{\"cb\":\"cb2\"}");
    assertEquals("cb2({\"code\":-1})", webView.getLastEvaluatedJavascript());
    // "close" goes to the host callback rather than to JsMethods, and is answered with code 0 and
    // no data.
    bridge.executeM("{\"data\":{\"m\":\"close\"},\"cb\":\"cb3\"}");
    assertEquals("cb3({\"code\":0})", webView.getLastEvaluatedJavascript());
    assertEquals(List.of("close"), host);
  }

  @Test
  public void webViewActivityLoadsTheUrlItIsOpenedWithAndClosesAfterFiveSeconds() {
    Application app = RuntimeEnvironment.getApplication();
    CustomWebController.newInstance(app, null);
    // The started intent is taken back from the application's shadow and used to build the
    // activity.
    IntentManager.getInstance().openWebView(CustomWebViewActivity.class, "https://example.com/wall");
    Intent intent = shadowOf(app).getNextStartedActivity();

    Activity activity = Robolectric.buildActivity(CustomWebViewActivity.class, intent).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The content view holds a frame whose first child is the WebView; the close view is the
    // content's second child.
    ViewGroup frame = (ViewGroup) content.getChildAt(0);
    assertEquals("https://example.com/wall", shadowOf((android.webkit.WebView) frame.getChildAt(0)).getLastLoadedUrl());
    View close = content.getChildAt(1);
    assertEquals(View.GONE, close.getVisibility());
    // Idling the paused main looper for five seconds of virtual time runs the delayed step that
    // shows the close view.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals(View.VISIBLE, close.getVisibility());
    close.performClick();
    assertTrue(activity.isFinishing());
  }
}
