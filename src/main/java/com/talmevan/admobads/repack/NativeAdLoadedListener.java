package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobNative;

/** Keeps a loaded native ad in place of the one held before, with a new native ad view for it. */
public class NativeAdLoadedListener implements NativeAd.OnLoadedListener {
    private final AdmobNative component;
    private final NativeAdCallback callback;

    public NativeAdLoadedListener(AdmobNative component, NativeAdCallback callback) {
        this.component = component;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The previous ad is destroyed before it is replaced, so only one native ad is held at a
        // time. On the first load it is null.
        NativeAd previous = AdmobNative.getNativeAd(component);
        if (previous != null) {
            previous.destroy();
        }
        AdmobNative.setNativeAd(component, ad);
        // Each load gets a new NativeAdView, so no view built for an earlier ad carries over.
        AdmobNative.setNativeAdView(component, new NativeAdView(AdmobNative.getForm(component)));
        MediaContent media = ad.getMediaContent();
        if (media != null) {
            media.getVideoController().setVideoLifecycleCallbacks(callback);
        }
        // The flag is true only when media exists and holds video. AdmobNativeTest gets false for
        // its image unit and true for its video unit.
        component.NativeAdLoaded(media != null && media.hasVideoContent());
    }
}
