// Stand-in for Google Analytics' CampaignTrackingReceiver (com.google.android.gms:play-services-analytics,
// not served here), a reporting service: the install referrer it is handed goes to the log.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("CampaignTracking", "referrer " + intent.getStringExtra("referrer"));
    }
}
