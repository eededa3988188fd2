package com.dorrezo.space.code;

/**
 * Holds the current placement catalog; init replaces it whole.
 */
public class PlacementHolder {
    /**
     * Volatile, so a catalog swapped in by init is seen on the next read from any thread.
     */
    public volatile PlacementCatalog catalog;

    public static class SingletonHolder {
        public static final PlacementHolder INSTANCE = new PlacementHolder();
    }
}
