/*
 * Runs two steps in order. First a MockAuthenticator is built with the SDK component's form, then
 * the device-id hash is stored as the default id. getTestDeviceId falls back to that stored id,
 * and AdmobSdkTest polls SelfDeviceId until it appears.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobSdk;
import com.talmevan.admobads.MockAuthenticator;
import com.talmevan.admobads.prefs.SharedPrefManager;

/** At start, off the UI thread: the signing check, then this device's hashed id for SelfDeviceId. */
public class InitCallback implements Runnable {
    private final AdmobSdk sdk;

    public InitCallback(AdmobSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        new MockAuthenticator(AdmobSdk.getForm(sdk));
        SharedPrefManager.setDefaultId(AdmobSdk.getDeviceIdHash());
    }
}
