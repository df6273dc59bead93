// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.util.DisplayMetrics;

/** An ad size in dp; the smart banner's width, -1, is the full width. */
public final class fq {
    public static final fq a = new fq(320, 50), b = new fq(468, 60), c = new fq(320, 100),
            d = new fq(300, 250), e = new fq(-1, 50);
    final int width, height;

    public fq(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Inline adaptive: 6:5, at most maxHeight. */
    public static fq a(int width, int maxHeight) {
        return new fq(width, Math.min(width * 5 / 6, maxHeight));
    }

    /** Anchored adaptive: at most a tenth of the screen's height. */
    public static fq a(Context context, int width) {
        return a(width, screen(context, 1) / 10);
    }

    public static fq b(Context context, int width) {
        return a(width, screen(context, 2) / 10);
    }

    public static fq c(Context context, int width) {
        return a(width, screen(context, 0) / 10);
    }

    public static fq d(Context context, int width) {
        return a(width, screen(context, 1));
    }

    public static fq e(Context context, int width) {
        return a(width, screen(context, 2));
    }

    public static fq f(Context context, int width) {
        return a(width, screen(context, 0));
    }

    /** The screen's height in dp: as it is (0), in portrait (1) or landscape (2). */
    private static int screen(Context context, int orientation) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int w = m.widthPixels, h = m.heightPixels;
        return (int) ((orientation == 0 ? h : orientation == 1 ? Math.max(w, h) : Math.min(w, h)) / m.density);
    }
}
