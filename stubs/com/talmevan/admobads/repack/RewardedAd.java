// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.app.Activity;

/** A loaded rewarded ad: closing it earns the reward. */
public final class RewardedAd extends FullScreenAd {
    private final RewardItem reward;

    RewardedAd(AdRequest request, RewardItem reward) {
        super(request);
        this.reward = reward;
    }

    public void show(Activity activity, RewardListener listener) {
        showFullScreen(activity, "Rewarded ad", () -> {
        }, () -> listener.onUserEarnedReward(reward));
    }
}
