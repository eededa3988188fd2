package com.dorrezo.space.code;

/**
 * Reward figures of one placement.
 */
public class PlacementReward {
    /**
     * These are plain counts with no checks that tie available, rewards and spent together.
     */
    public int available;
    public int rewards;
    public int spent;
    public String extraInfo;
}
