// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.app.Activity;

/** A loaded app-open ad, paid for once shown. */
public final class AppOpenAd extends FullScreenAd {
    private final AdValue value;
    private PaidEventListener paidEventListener = paid -> {
    };

    AppOpenAd(AdRequest request, AdValue value) {
        super(request);
        this.value = value;
    }

    public void setPaidEventListener(PaidEventListener listener) {
        paidEventListener = listener;
    }

    public void show(Activity activity) {
        showFullScreen(activity, "App-open ad", () -> paidEventListener.onPaidEvent(value), () -> {
        });
    }
}
