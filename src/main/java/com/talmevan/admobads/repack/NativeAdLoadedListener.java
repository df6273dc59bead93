package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobNative;

/** Keeps a loaded native ad in place of the one held before, with a new native ad view for it. */
public class NativeAdLoadedListener implements pT.OnLoadedListener {
    private final AdmobNative component;
    private final NativeAdCallback callback;

    public NativeAdLoadedListener(AdmobNative component, NativeAdCallback callback) {
        this.component = component;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(pT ad) {
        pT previous = AdmobNative.getNativeAd(component);
        if (previous != null) {
            previous.a_9();
        }
        AdmobNative.setNativeAd(component, ad);
        AdmobNative.setNativeAdView(component, new kB(AdmobNative.getForm(component)));
        ix media = ad.a();
        if (media != null) {
            media.getVideoController().setVideoLifecycleCallbacks(callback);
        }
        component.NativeAdLoaded(media != null && media.a_4());
    }
}
