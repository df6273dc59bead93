// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;

/** The native ad loader builder. */
public final class fn {
    private static final String VIDEO_UNIT = "ca-app-pub-3940256099942544/1044960115";
    private final String adUnitId;
    private pT.OnLoadedListener loaded;
    private AdListener listener;
    private kA.Options options;

    public fn(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public fn a(pT.OnLoadedListener loaded) {
        this.loaded = loaded;
        return this;
    }

    public fn a(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public fn a(kA.Options options) {
        this.options = options;
        return this;
    }

    public Loader a() {
        return new Loader();
    }

    /** The video test unit serves a video ad, any other unit an image ad. */
    public final class Loader {
        public void a(AdRequest request) {
            AdServer.load(adUnitId,
                    () -> loaded.onNativeAdLoaded(new pT(VIDEO_UNIT.equals(adUnitId), options, listener)),
                    listener::onAdFailedToLoad);
        }
    }
}
