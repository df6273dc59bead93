// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded, a plain placeholder of its size. */
public class AdView extends FrameLayout {
    private AdSize size;
    private String adUnitId;
    private AdRequest request;
    private AdListener listener;
    private boolean impressed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        AdServer.load(adUnitId, () -> {
            TextView ad = new TextView(getContext()) {
                // Once, when the loaded ad is first on screen.
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (!impressed) {
                        impressed = true;
                        listener.onAdImpression();
                    }
                }
            };
            ad.setText("Ad");
            ad.setBackgroundColor(0xFFCCCCCC);
            // The user taps, the ad opens, the user comes back.
            ad.setOnClickListener(view -> {
                listener.onAdClicked();
                listener.onAdOpened();
                listener.onAdClosed();
            });
            listener.onAdLoaded();
            float density = getResources().getDisplayMetrics().density;
            addView(ad, new LayoutParams(size.width < 0 ? -1 : (int) (size.width * density),
                    (int) (size.height * density)));
        }, error -> listener.onAdFailedToLoad(error));
    }

    public void destroy() {
        listener = new AdListener() {
        };
        removeAllViews();
    }
}
