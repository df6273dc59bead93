// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.util.DisplayMetrics;

/** An ad size in dp; the smart banner's width, -1, is the full width. */
public final class AdSize {
    /**
     * SMART_BANNER stays 50 dp tall here; the ads SDK's smart banner is 32, 50 or 90 dp tall,
     * depending on screen height.
     */
    public static final AdSize BANNER = new AdSize(320, 50), FULL_BANNER = new AdSize(468, 60),
            LARGE_BANNER = new AdSize(320, 100), MEDIUM_RECTANGLE = new AdSize(300, 250),
            SMART_BANNER = new AdSize(-1, 50);
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Inline adaptive: 6:5, at most maxHeight. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.min(width * 5 / 6, maxHeight));
    }

    /** Anchored adaptive: at most a tenth of the screen's height. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return getInlineAdaptiveBannerAdSize(width, screen(context, 1) / 10);
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return getInlineAdaptiveBannerAdSize(width, screen(context, 2) / 10);
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return getInlineAdaptiveBannerAdSize(width, screen(context, 0) / 10);
    }

    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
        return getInlineAdaptiveBannerAdSize(width, screen(context, 1));
    }

    public static AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) {
        return getInlineAdaptiveBannerAdSize(width, screen(context, 2));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return getInlineAdaptiveBannerAdSize(width, screen(context, 0));
    }

    /** The screen's height in dp: as it is (0), in portrait (1) or landscape (2). */
    private static int screen(Context context, int orientation) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int w = m.widthPixels, h = m.heightPixels;
        return (int) ((orientation == 0 ? h : orientation == 1 ? Math.max(w, h) : Math.min(w, h)) / m.density);
    }
}
