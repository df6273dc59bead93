/*
 * Relays each banner AdListener callback to the matching banner event. A load failure passes only
 * its message, and an impression becomes AdOnImpression. After one tap, AdmobBannerTest sees
 * AdLoaded, AdOnImpression, AdClicked, AdOpened, AdClosed.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobBanner;

public class BannerListener extends AdListener {
    private final AdmobBanner banner;

    public BannerListener(AdmobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        banner.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        banner.AdFailedToLoad(error.getMessage());
    }

    @Override
    public void onAdOpened() {
        banner.AdOpened();
    }

    @Override
    public void onAdClicked() {
        banner.AdClicked();
    }

    @Override
    public void onAdClosed() {
        banner.AdClosed();
    }

    @Override
    public void onAdImpression() {
        banner.AdOnImpression();
    }
}
