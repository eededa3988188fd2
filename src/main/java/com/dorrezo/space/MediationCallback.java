package com.dorrezo.space;

/**
 * Callback events for mediation mode. It is set through DorrezoMediation.setMediationCallback,
 * which wraps it in a MediationCallbackAdapter for the dispatcher.
 */
public interface MediationCallback {

    /**
     * SDK初始化完成回调
     */
    void onInitSuccess();

    /**
     * SDK初始化失败
     *
     * @param error 错误信息
     */
    void onInitFailed(DorrezoError error);

    /**
     * 插页广告的广告内容已在给定的广告位下加载完毕。
     *
     * @param placementName 广告位置
     */
    void onInterstitialLoaded(String placementName);

    /**
     * 插页广告加载失败，具体错误信息请参看{@link DorrezoError}。
     *
     * @param placementName 广告位置
     * @param error         加载的错误信息
     */
    void onInterstitialLoadFailed(String placementName, DorrezoError error);

    /**
     * 插页广告成功打开会回调onInterstitialOpen。
     *
     * @param placementName 广告位置
     */
    void onInterstitialOpen(String placementName);

    /**
     * 插页广告没有成功打开时回调onInterstitialOpenFailed。
     *
     * @param placementName 广告位的名称
     * @param error         错误信息，详细可参考{@link DorrezoError}
     */
    void onInterstitialOpenFailed(String placementName, DorrezoError error);

    /**
     * 用户已关闭展示的插页广告。
     *
     * @param placementName 广告位的名称
     */
    void onInterstitialClose(String placementName);

    /**
     * Banner加载后回调。
     *
     * @param placementName 广告位的名称
     */
    void onBannerReady(String placementName);

    /**
     * BannerView加载失败，具体错误信息请参看{@link DorrezoError}。
     *
     * @param placementName 广告位的名称
     * @param error         加载的错误信息
     */
    void onBannerLoadFailed(String placementName, DorrezoError error);

    /**
     * Banner广告显示
     *
     * @param placementName 广告位的名称
     */
    void onBannerShowed(String placementName);

    /**
     * BannerView显示失败，具体错误信息请参看{@link DorrezoError}。
     *
     * @param placementName 广告位的名称
     * @param error         错误信息
     */
    void onBannerShowFailed(String placementName, DorrezoError error);

    /**
     * 展示的Banner被点击。
     *
     * @param placementName 广告位的名称
     */
    void onBannerClick(String placementName);
}
