// Stand-in for the ironSource SDK (not available here). It keeps only AD_UNIT and the
// onPause/onResume lifecycle calls, which have no SDK to tell here.
package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * Entry point of the ad SDK.
 */
public final class IronSource {

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO,
        OFFERWALL
    }

    public static void onPause(Activity activity) {
        // No SDK runs here to pause.
    }

    public static void onResume(Activity activity) {
        // No SDK runs here to resume.
    }
}
