/*
 * Starts the Mobile Ads SDK for the component's form.
 */
package com.talmevan.admobads.repack;

import com.google.android.gms.ads.MobileAds;
import com.google.appinventor.components.runtime.Form;
import com.talmevan.admobads.AdmobSdk;

/** Initializes the SDK off the UI thread, then raises SdkInitialized on the UI thread. */
public class SdkInitTask implements Runnable {
    private final AdmobSdk sdk;

    public SdkInitTask(AdmobSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Form form = AdmobSdk.getForm(sdk);
        // The completion listener may run off the UI thread, so SdkInitialized is posted with
        // runOnUiThread. AdmobSdkTest sees no event until the looper runs.
        MobileAds.initialize(form, () -> form.runOnUiThread(sdk::SdkInitialized));
    }
}
