/*
 * Relays a native-ad load failure and the ad's interaction callbacks to the component. A
 * successful load is left to NativeAdLoadedListener, and onAdClosed becomes NativeAdDismissed.
 * After a call-to-action tap, AdmobNativeTest sees Clicked, Opened, Dismissed in that order.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobNative;

/** The native ad's listener: a load error and the ad's events. */
public class NativeAdFailedListener extends AdListener {
    private final AdmobNative component;

    public NativeAdFailedListener(AdmobNative component) {
        this.component = component;
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        component.NativeAdFailedToLoad(error.getMessage());
    }

    @Override
    public void onAdClicked() {
        component.NativeAdClicked();
    }

    @Override
    public void onAdOpened() {
        component.NativeAdOpened();
    }

    @Override
    public void onAdClosed() {
        component.NativeAdDismissed();
    }

    @Override
    public void onAdImpression() {
        component.NativeAdImpression();
    }
}
