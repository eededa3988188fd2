// Stand-in for the Adjust SDK's AdjustAttribution (com.adjust.sdk:adjust-android): where an install
// came from, as the Adjust stand-in answers it.
package com.adjust.sdk;

public class AdjustAttribution {
    public final String trackerName;
    public final String network;

    AdjustAttribution(String trackerName, String network) {
        this.trackerName = trackerName;
        this.network = network;
    }

    @Override
    public String toString() {
        return "tn:" + trackerName + " net:" + network;
    }
}
