package com.dorrezo.space.code;

import com.dorrezo.space.DorrezoError;

/**
 * Tells whether a catalog placement can serve an ad of the given type.
 */
public final class PlacementChecker {

    private PlacementChecker() {
    }

    /**
     * @return null when the placement is usable, otherwise the error to report
     */
    public static DorrezoError check(String placementName, Placement placement, int type) {
        // Both failures report code 204, so a listener cannot tell them apart by code alone.
        if (placement == null) {
            return new DorrezoError(204, "Placement " + placementName + " not found");
        }
        if (placement.type != type) {
            return new DorrezoError(204, "Placement " + placementName + " type mismatch");
        }
        return null;
    }
}
