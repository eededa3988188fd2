package com.dorrezo.space;

/**
 * Banner sizes for DorrezoMediation.loadBanner.
 */
public enum AdSize {
    /**
     * The only size, so DorrezoMediation.loadBanner can be given no other value.
     */
    BANNER
}
