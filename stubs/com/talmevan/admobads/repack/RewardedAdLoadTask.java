// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

public final class RewardedAdLoadTask extends AdLoad<RewardedAd> implements Runnable {
    public RewardedAdLoadTask(Context context, String adUnitId, AdRequest request,
            AdLoadCallback<RewardedAd> callback) {
        super(context, adUnitId, request, callback);
    }

    @Override
    public void run() {
        new RewardedAdLoaderTask(context, adUnitId).load(request.getInternalRequest(), callback);
    }
}
