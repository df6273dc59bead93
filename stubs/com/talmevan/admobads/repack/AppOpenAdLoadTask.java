// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

/** Loads an app-open ad on AdExecutors' executor. */
public final class AppOpenAdLoadTask extends AdLoad<AppOpenAd> implements Runnable {
    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request,
            AdLoadCallback<AppOpenAd> callback) {
        super(context, adUnitId, request, callback);
    }

    @Override
    public void run() {
        new AppOpenAdLoaderTask(context, adUnitId, request.getInternalRequest(), callback).load();
    }
}
