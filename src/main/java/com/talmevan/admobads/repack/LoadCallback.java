/*
 * Handles a rewarded ad load like the app-open loader, but without a paid-event listener. The ad
 * is stored, its immersive mode is read from the component's ImmersiveMode getter, and the
 * full-screen events are bound. AdLoaded fires last, so a ShowAd in its handler finds the ad
 * ready.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobRewarded;

public class LoadCallback extends AdLoadCallback<RewardedAd> {
    private final AdmobRewarded rewarded;

    public LoadCallback(AdmobRewarded rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AdmobRewarded.setRewardedAd(rewarded, ad);
        ad.setImmersiveMode(rewarded.ImmersiveMode());
        ad.setFullScreenContentCallback(new FullScreenEvents(rewarded::AdShown, rewarded::AdImpression,
                rewarded::AdClicked, rewarded::AdDismissed, rewarded::AdFailedToShow));
        rewarded.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        rewarded.AdFailedToLoad(error.getMessage());
    }
}
