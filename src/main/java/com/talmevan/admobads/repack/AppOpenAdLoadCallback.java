/*
 * Receives the result of an app-open ad load and wires the loaded ad to its component's events.
 * The ad is stored, then its immersive flag, full-screen callbacks and paid-event listener are
 * set. Only after that does AdLoaded fire, so a handler that calls ShowAd at once finds the ad
 * ready.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobAppOpen;

public class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    private final AdmobAppOpen open;

    public AppOpenAdLoadCallback(AdmobAppOpen open) {
        this.open = open;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdmobAppOpen.setAppOpenAd(open, ad);
        ad.setImmersiveMode(AdmobAppOpen.isImmersiveMode(open));
        ad.setFullScreenContentCallback(new FullScreenEvents(open::AdShown, open::AdImpression, open::AdClicked,
                open::AdDismissed, open::AdFailedToShow));
        // A paid event passes the currency code, precision type and value in micros as three
        // separate arguments.
        ad.setPaidEventListener(value -> open.AdPaidEvent(value.currencyCode, value.precisionType, value.valueMicros));
        open.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        open.AdFailedToLoad(error.getMessage());
    }
}
