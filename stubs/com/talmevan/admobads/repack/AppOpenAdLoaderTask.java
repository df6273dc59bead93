// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

/** The app-open loader. */
public final class AppOpenAdLoaderTask extends AdLoad<AppOpenAd> {
    public AppOpenAdLoaderTask(Context context, String adUnitId, AdRequest request,
            AdLoadCallback<AppOpenAd> callback) {
        super(context, adUnitId, request, callback);
    }

    public void load() {
        // Every ad earns 1500 micros of USD, estimated (precision type 1).
        AdServer.load(adUnitId, () -> callback.onAdLoaded(new AppOpenAd(request, new AdValue("USD", 1, 1500))),
                callback::onAdFailedToLoad);
    }
}
