// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

/** Answers every load of every format later on the main thread, never inside the load call. */
public final class AdServer {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    public static void load(String adUnitId, Runnable loaded, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                loaded.run();
            } else {
                failed.accept(new AdError("Invalid ad unit id '" + adUnitId + "': expected ca-app-pub-<digits>/<digits>"));
            }
        });
    }
}
