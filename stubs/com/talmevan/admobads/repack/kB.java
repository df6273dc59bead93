// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** The native ad view: keeps the app's asset views and binds an ad to them. */
public class kB extends FrameLayout {
    private static final String AD_CHOICES = "3011";
    private final Map<String, View> assets = new HashMap<>();
    private ku mediaView;

    public kB(Context context) {
        super(context);
    }

    public void a(String assetId, View view) {
        assets.put(assetId, view);
    }

    public View a(String assetId) {
        return assets.get(assetId);
    }

    public void a(ku mediaView) {
        this.mediaView = mediaView;
    }

    public ku a_3() {
        return mediaView;
    }

    public View a() {
        return assets.get(AD_CHOICES);
    }

    /** Reports an impression; a tap on an asset view, other than AdChoices, is a click. */
    public void a(pT ad) {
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
