package com.dorrezo.space.code;

/**
 * One entry of the placement catalog.
 */
public class Placement {
    /**
     * Used in PlacementChecker's error messages; type is compared with the type that check asks
     * for.
     */
    public String name;
    // 0 = interstitial / interactive, 1 = offer wall
    public int type;
    // set once the placement's ad has been loaded
    public volatile boolean ready;
}
