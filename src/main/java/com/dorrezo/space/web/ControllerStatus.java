/*
 * Integer constants for a controller's page state, held in BaseWebController.mStatus; the class
 * cannot be instantiated.
 */
package com.dorrezo.space.web;

public final class ControllerStatus {
    // 不可见
    public static final int INVISIBLE = 0;
    // 可见
    public static final int RESUME = 1;
    // 暂停
    public static final int PAUSE = 2;
    // 页面出错
    public static final int PAGER_ERROR = 3;
    // 摧毁
    public static final int DESTROY = 4;

    private ControllerStatus() {

    }
}
