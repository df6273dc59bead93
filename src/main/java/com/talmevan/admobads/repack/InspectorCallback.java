/*
 * Raises AdInspectorClosed when the ad inspector closes. A null error becomes an empty message,
 * which AdmobSdkTest sees as AdInspectorClosed[].
 */
package com.talmevan.admobads.repack;

import com.google.android.gms.ads.MobileAds;
import com.talmevan.admobads.AdmobSdk;

public class InspectorCallback implements MobileAds.OnAdInspectorClosedListener {
    private final AdmobSdk sdk;

    public InspectorCallback(AdmobSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onAdInspectorClosed(AdError error) {
        sdk.AdInspectorClosed(error == null ? "" : error.getMessage());
    }
}
