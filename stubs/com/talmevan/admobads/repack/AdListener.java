// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The ad listener of banners and native ads. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
