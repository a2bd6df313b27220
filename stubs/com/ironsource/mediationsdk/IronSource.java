// Stand-in for the ironSource SDK (not available here). It keeps only AD_UNIT and the
// onPause/onResume lifecycle calls, which record whether the host activity is resumed.
package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * Entry point of the ad SDK.
 */
public final class IronSource {

    private static boolean resumed;

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO,
        OFFERWALL,
        BANNER
    }

    public static void onPause(Activity activity) {
        resumed = false;
    }

    public static void onResume(Activity activity) {
        resumed = true;
    }

    public static boolean isResumed() {
        return resumed;
    }
}
