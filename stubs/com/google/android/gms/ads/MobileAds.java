// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.talmevan.admobads.repack.AdError;
import com.talmevan.admobads.repack.RequestConfiguration;
import com.talmevan.admobads.repack.RequestConfigurationBuilder;

public final class MobileAds {
    // What it is given, read back by tests
    public static boolean appMuted;
    public static float appVolume = 1;
    public static boolean publisherFirstPartyIdEnabled = true;
    public static WebView webView;
    private static RequestConfiguration configuration = new RequestConfigurationBuilder().build();

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public interface OnAdInspectorClosedListener {
        void onAdInspectorClosed(AdError error);
    }

    /**
     * Calls back at once, inside this call, with no argument; the ads SDK's listener receives an
     * InitializationStatus.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void putPublisherFirstPartyIdEnabled(boolean enabled) {
        publisherFirstPartyIdEnabled = enabled;
    }

    public static void registerWebView(WebView view) {
        webView = view;
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        show(context, "Ad inspector", closed -> listener.onAdInspectorClosed(null));
    }

    public static void openDebugMenu(Context context, String adUnitId) {
        show(context, "Debug menu: " + adUnitId, null);
    }

    private static void show(Context context, String message, DialogInterface.OnDismissListener onClosed) {
        new AlertDialog.Builder(context).setMessage(message).setOnDismissListener(onClosed).show();
    }

    /**
     * Returns a fixed string; the ads SDK returns a VersionInfo.
     */
    public static String getVersion() {
        return "1.0.0";
    }

    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}
