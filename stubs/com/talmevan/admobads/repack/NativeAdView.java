// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** The native ad view: keeps the app's asset views and binds an ad to them. */
public class NativeAdView extends FrameLayout {
    private static final String AD_CHOICES = "3011";
    private final Map<String, View> assets = new HashMap<>();
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setAssetView(String assetId, View view) {
        assets.put(assetId, view);
    }

    public View getAssetView(String assetId) {
        return assets.get(assetId);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public View getAdChoicesView() {
        return assets.get(AD_CHOICES);
    }

    /** Reports an impression; a tap on an asset view, other than AdChoices, is a click. */
    public void setNativeAd(NativeAd ad) {
        AdListener listener = ad.listener;
        assets.forEach((id, view) -> {
            if (!id.equals(AD_CHOICES)) {
                view.setOnClickListener(v -> {
                    listener.onAdClicked();
                    listener.onAdOpened();
                    listener.onAdClosed();
                });
            }
        });
        listener.onAdImpression();
    }
}
