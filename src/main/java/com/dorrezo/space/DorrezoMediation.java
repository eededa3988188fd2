/*
 * Static entry points for the SDK's mediation mode, most of which forward straight to Dorrezo.
 * Mediation mode is on only while a non-empty source string is stored. Interstitial readiness is
 * read from the placement catalog held by the shared PlacementHolder singleton. loadInterstitial
 * validates and checks the placement, then either reports a result through MediationDispatcher or
 * hands the placement to the MediationManager singleton. Load results go to whichever callback
 * setMediationCallback last stored on that manager, so the callback should be set before loading.
 */
package com.dorrezo.space;

import android.text.TextUtils;
import android.view.View;

import com.dorrezo.space.code.MediationDispatcher;
import com.dorrezo.space.code.MediationCallbackAdapter;
import com.dorrezo.space.code.PlacementValidator;
import com.dorrezo.space.code.PlacementChecker;
import com.dorrezo.space.code.PlacementHolder;
import com.dorrezo.space.code.PlacementCatalog;
import com.dorrezo.space.code.MediationManager;
import com.dorrezo.space.code.Placement;
import com.dorrezo.space.common.util.log.DevLog;

import java.util.Collections;
import java.util.Map;

/**
 * Static entry points for mediation mode. Most calls forward to Dorrezo, while interstitial
 * readiness and loading go through the placement catalog and MediationManager.
 */
public final class DorrezoMediation {

    /**
     * Empty means mediation mode is off. TextUtils.isEmpty also treats null as empty, so storing
     * null or "" switches the mode off.
     */
    private static String mMediationSource = "";

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private DorrezoMediation() {
    }


    /**
     * 设置调试模式
     *
     * @param isDebug 是否是调试模式
     */
    public static void debug(boolean isDebug) {
        Dorrezo.debug(isDebug);
    }

    /**
     * 获取sdk版本信息
     *
     * @return String
     */
    public static String getVersion() {
        return Dorrezo.getVersion();
    }

    /**
     * 返回SDK是否已初始化。
     *
     * @return 已初始化则为true，否则为false。
     */
    public static boolean isInit() {
        return Dorrezo.isInit();
    }

    /**
     * 判断是否为聚合模式
     *
     * @return true is mediationMode
     */
    public static boolean isMediationMode() {
        return !TextUtils.isEmpty(mMediationSource);
    }

    public static void setMediationSource(String mediationSource) {
        mMediationSource = mediationSource;
    }

    public static String getMediationSource() {
        return mMediationSource;
    }

    /**
     * SDK初始化方法。
     *
     * @param appId 唯一的Id标识
     */
    public static void initSDK(String appId) {
        Dorrezo.initSDK(appId);
    }


    /**
     * 返回插页广告指定的广告位的广告可用状态
     *
     * @param placementName 广告位的名称
     * @return 插页广告是否可用
     */
    public static boolean isInterstitialReady(String placementName) {
        DevLog.logD("isInterstitialReadyImp: " + placementName + ", mediationMode: true");
        Placement placement;
        // An empty name, a null catalog, or a catalog with no placements map all end with a null
        // placement and a false result instead of an exception.
        if (TextUtils.isEmpty(placementName)) {
            placement = null;
        } else {
            PlacementCatalog catalog = PlacementHolder.SingletonHolder.INSTANCE.catalog;
            Map<String, Placement> placements;
            // The assignment inside the condition takes the catalog's map when there is a catalog.
            // Otherwise an empty map stands in, so the get below simply returns null.
            if (catalog == null || (placements = catalog.placements) == null) {
                placements = Collections.emptyMap();
            }
            placement = placements.get(placementName);
        }
        if (placement == null) {
            return false;
        }
        return placement.ready;
    }

    /**
     * 展示插页广告
     *
     * @param placementName 广告位的名称
     */
    public static void showInterstitial(String placementName) {
        Dorrezo.showInterstitial(placementName);
    }

    /**
     * 加载插页广告
     *
     * @param placementName 广告位的名称
     */
    public static void loadInterstitial(String placementName) {
        MediationManager manager = MediationManager.SingletonHolder.INSTANCE;
        try {
            // Validation runs inside the try. Anything it throws is reported as a load failure by
            // the catch below rather than reaching the caller.
            PlacementValidator.validate(placementName, "loadInterstitial");
            Placement placement;
            if (TextUtils.isEmpty(placementName)) {
                placement = null;
            } else {
                PlacementCatalog catalog = PlacementHolder.SingletonHolder.INSTANCE.catalog;
                Map<String, Placement> placements;
                if (catalog == null || (placements = catalog.placements) == null) {
                    placements = Collections.emptyMap();
                }
                placement = placements.get(placementName);
            }
            // A non-null error stops the load and is delivered as a load failure for this
            // placement name.
            DorrezoError error = PlacementChecker.check(placementName, placement, 0);
            if (error != null) {
                MediationDispatcher.dispatchLoadFailed(placementName, error, manager.callback);
                return;
            }
            // Already loaded: report it right away instead of loading again
            if (placement.ready) {
                MediationDispatcher.dispatchLoaded(placementName, manager.callback);
                return;
            }
            // Only a placement that passed the check and is not yet ready is actually loaded.
            manager.loadAd(placement);
        } catch (Throwable e) {
            // Any throwable becomes error code 204, with the exception message appended to the
            // formatted text. For example, name "home" and message "x" give "Placement home load
            // no fill: x". A null message is appended as "null".
            MediationDispatcher.dispatchLoadFailed(placementName,
                    new DorrezoError(204, String.format("Placement %1s load no fill: ", placementName) + e.getMessage()),
                    manager.callback);
        }
    }

    public static void setMediationCallback(MediationCallback callback) {
        // The manager keeps the raw callback, which is the one loadInterstitial passes to the
        // dispatcher.
        MediationManager.SingletonHolder.INSTANCE.callback = callback;
        // Passing null clears both the manager's callback and the dispatcher's adapter, so no
        // stale wrapper keeps receiving events.
        if (callback == null) {
            if (MediationDispatcher.adapter != null) {
                MediationDispatcher.adapter = null;
            }
            return;
        }
        // Each call builds a new adapter that replaces any previous one.
        MediationDispatcher.adapter = new MediationCallbackAdapter(callback);
    }

    /**
     * 加载横幅
     *
     * @param adSize        枚举AdSize
     * @param placementName 广告位的名称
     */
    public static void loadBanner(String placementName, AdSize adSize) {
        Dorrezo.loadBanner(placementName, adSize);
    }

    /**
     * @param placementName 广告位的名称
     * @return true 或者 false
     */
    public static boolean isBannerReady(String placementName) {
        return Dorrezo.isBannerReady(placementName);
    }

    /**
     * 展示横幅
     *
     * @param placementName 广告位的名称
     */
    public static View showBanner(String placementName) {
        return Dorrezo.showBanner(placementName);
    }

    /**
     * 销毁横幅
     *
     * @param placementName 广告位的名称
     */
    public static void destroyBanner(String placementName) {
        Dorrezo.destroyBanner(placementName);
    }

}
