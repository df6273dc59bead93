// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

public final class AdsInitializer {
    /** Off: together with FeatureFlags.backgroundLoading it picks the load on the UI thread. */
    public static final AdFlagKey backgroundLoadingFlag = new AdFlagKey(false);

    /** The stand-in has nothing to set up before a load. */
    public static void initialize(Context context) {
    }
}
