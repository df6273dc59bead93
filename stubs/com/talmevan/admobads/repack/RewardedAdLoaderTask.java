// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

public final class RewardedAdLoaderTask {
    private final String adUnitId;

    public RewardedAdLoaderTask(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        // Every ad rewards 10 coins.
        AdServer.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd(request, new RewardItem(10, "coins"))),
                callback::onAdFailedToLoad);
    }
}
