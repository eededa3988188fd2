/*
 * Checks the mediation entry points under Robolectric. A proxy writes each MediationCallback call
 * into calls as text. placement installs a catalog holding a single placement in the
 * PlacementHolder singleton. reset clears the static callback, source and catalog after each test
 * so that no state carries over.
 */
package com.dorrezo.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrezo.space.code.Placement;
import com.dorrezo.space.code.PlacementCatalog;
import com.dorrezo.space.code.PlacementHolder;
import com.ixlevia.management.may.coco.ads.OKSpinUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DorrezoTest {
  private final List<String> calls = new ArrayList<>();

  /** A MediationCallback that writes down each call as "name [args]". */
  private MediationCallback recorder() {
    // Every interface method goes to the same handler. A call with no arguments gets null args,
    // which is written as "[]".
    return (MediationCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MediationCallback.class},
        (proxy, method, args) -> calls.add(method.getName() + " " + (args == null ? "[]" : Arrays.toString(args))));
  }

  private static Placement placement(String name, int type, boolean ready) {
    Placement placement = new Placement();
    placement.name = name;
    placement.type = type;
    placement.ready = ready;
    // Each call replaces the whole catalog, so only the latest placement exists afterward.
    PlacementCatalog catalog = new PlacementCatalog();
    catalog.placements = new HashMap<>();
    catalog.placements.put(name, placement);
    PlacementHolder.SingletonHolder.INSTANCE.catalog = catalog;
    return placement;
  }

  @After
  public void reset() {
    DorrezoMediation.setMediationCallback(null);
    DorrezoMediation.setMediationSource("");
    PlacementHolder.SingletonHolder.INSTANCE.catalog = null;
  }

  @Test
  public void initReachesTheAppListenerAndTheMediationCallbackEachTime() {
    DorrezoMediation.setMediationSource("mediation");
    DorrezoMediation.setMediationCallback(recorder());
    OKSpinUtils.INSTANCE.init("u1");
    // init is called twice, and both the log and the callback see each call.
    OKSpinUtils.INSTANCE.init("u1");

    assertTrue(Dorrezo.isInit());
    assertEquals(2, ShadowLog.getLogsForTag("xxxxxOKSPIN onInitSuccess").size());
    assertEquals(Arrays.asList("onInitSuccess []", "onInitSuccess []"), calls);
    // nothing is ready, so the offer wall entry only logs
    OKSpinUtils.INSTANCE.openOfferWallIfReady();
    assertTrue(ShadowLog.getLogsForTag("xxxxx").stream().anyMatch(log -> log.msg.equals("OKSpin初始化失败")));
  }

  @Test
  public void loadInterstitialOfAnUnloadedPlacementAnswersNoFill() {
    Dorrezo.initSDK("key");
    placement("13754", 0, false);
    DorrezoMediation.setMediationCallback(recorder());

    assertFalse(DorrezoMediation.isInterstitialReady("13754"));
    // The placement exists with the right type, but ready is false, so the load answers no fill
    // with code 204.
    DorrezoMediation.loadInterstitial("13754");
    assertEquals(Arrays.asList("onInterstitialLoadFailed [13754, DorrezoError{code=204, message=Placement 13754 load no fill}]"), calls);
  }

  @Test
  public void loadInterstitialChecksNameCatalogTypeAndReadiness() {
    Dorrezo.initSDK("key");
    DorrezoMediation.setMediationCallback(recorder());

    // The failures follow the order of the checks: an empty name, then no catalog yet, then type 1
    // instead of 0. Only type 0 with ready set to true loads.
    DorrezoMediation.loadInterstitial("");
    DorrezoMediation.loadInterstitial("13754");
    placement("12692", 1, true);
    DorrezoMediation.loadInterstitial("12692");
    placement("13754", 0, true);
    assertTrue(DorrezoMediation.isInterstitialReady("13754"));
    DorrezoMediation.loadInterstitial("13754");

    assertEquals(Arrays.asList(
        "onInterstitialLoadFailed [, DorrezoError{code=204, message=Placement   load no fill: loadInterstitial: placement name is empty}]",
        "onInterstitialLoadFailed [13754, DorrezoError{code=204, message=Placement 13754 not found}]",
        "onInterstitialLoadFailed [12692, DorrezoError{code=204, message=Placement 12692 type mismatch}]",
        "onInterstitialLoaded [13754]"), calls);
  }
}
