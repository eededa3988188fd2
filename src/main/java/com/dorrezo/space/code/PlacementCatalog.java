package com.dorrezo.space.code;

import java.util.Map;

/**
 * The placements of the SDK config, by name.
 */
public class PlacementCatalog {
    /**
     * A name that is not here yields null, which PlacementChecker reports as not found.
     */
    public Map<String, Placement> placements;
}
