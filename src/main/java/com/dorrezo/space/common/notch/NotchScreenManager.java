/*
 * Singleton that lets an activity's window draw into the display cutout on the short edges.
 */
package com.dorrezo.space.common.notch;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public final class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    private NotchScreenManager() {
    }

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the activity's content reach into the display cutout.
     */
    public void setDisplayInNotch(Activity activity) {
        // Cutout modes exist from API 28, so earlier devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The edited attributes take effect only once they are written back to the window.
            activity.getWindow().setAttributes(attributes);
        }
    }
}
