// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

/** The native ad loader builder. */
public final class AdLoaderBuilder {
    private static final String VIDEO_UNIT = "ca-app-pub-3940256099942544/1044960115";
    private final String adUnitId;
    private NativeAd.OnLoadedListener loaded;
    private AdListener listener;
    private NativeAdOptionsBuilder.Options options;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(NativeAd.OnLoadedListener loaded) {
        this.loaded = loaded;
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoaderBuilder withNativeAdOptions(NativeAdOptionsBuilder.Options options) {
        this.options = options;
        return this;
    }

    public Loader build() {
        return new Loader();
    }

    /** The video test unit serves a video ad, any other unit an image ad. */
    public final class Loader {
        public void loadAd(AdRequest request) {
            AdServer.load(adUnitId,
                    () -> loaded.onNativeAdLoaded(new NativeAd(VIDEO_UNIT.equals(adUnitId), options, listener)),
                    listener::onAdFailedToLoad);
        }
    }
}
