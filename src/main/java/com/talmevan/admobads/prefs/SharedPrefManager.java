/*
 * Persists two string ids in a private preferences file named AdmobAds, looked up through
 * whichever App Inventor form is active at each call. The test-device id falls back to the default
 * id, so until either id is stored, both reads give an empty string.
 */
package com.talmevan.admobads.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.appinventor.components.runtime.Form;

/**
 * This device's ids, kept in the app's SharedPreferences so they last from one start to the next.
 */
public class SharedPrefManager {
    private static final String DEFAULT_ID = "default_id";
    private static final String TEST_DEVICE_ID = "test_device_id";

    /**
     * Nothing is cached, so each read or write goes to the form that is active at that moment.
     */
    private static SharedPreferences preferences() {
        return Form.getActiveForm().getSharedPreferences("AdmobAds", Context.MODE_PRIVATE);
    }

    // This device's hashed id, stored at start; "" before
    public static String getDefaultId() {
        return preferences().getString(DEFAULT_ID, "");
    }

    public static void setDefaultId(String id) {
        // apply() writes to disk asynchronously, but the next get sees the new value at once.
        preferences().edit().putString(DEFAULT_ID, id).apply();
    }

    // The id that TestDeviceId stored, else this device's own
    public static String getTestDeviceId() {
        // The fallback is read on every call, so a later setDefaultId changes the result for as
        // long as no test-device id has been stored.
        return preferences().getString(TEST_DEVICE_ID, getDefaultId());
    }

    public static void setTestDeviceId(String id) {
        preferences().edit().putString(TEST_DEVICE_ID, id).apply();
    }
}
