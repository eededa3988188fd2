// Stand-in for the Adjust SDK's attribution read callback (com.adjust.sdk:adjust-android).
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
