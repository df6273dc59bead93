// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/** A plain test creative: a video ad has price, store and rating; an image ad an advertiser. */
public final class pT {
    private final boolean video;
    final AdListener listener;
    private final Image icon = new Image(Color.BLUE);
    private final Image image = new Image(Color.GRAY);
    private final ix media;

    pT(boolean video, kA.Options options, AdListener listener) {
        this.video = video;
        this.listener = listener;
        media = new ix(video ? null : image.a(), options.video.startMuted);
    }

    public String a_7() {
        return video ? "Video ad" : "Image ad";
    }

    public String b() {
        return "A test ad.";
    }

    public String c() {
        return video ? "Install" : "Open";
    }

    public Image a_5() {
        return icon;
    }

    public String f() {
        return video ? "Free" : null;
    }

    public String e() {
        return video ? "Store" : null;
    }

    public Double a_6() {
        return video ? 4.5 : null;
    }

    public List<Image> a_8() {
        return video ? Collections.emptyList() : Collections.singletonList(image);
    }

    public String d() {
        return video ? null : "Advertiser";
    }

    public ix a() {
        return media;
    }

    public AdChoicesInfo a_4() {
        return new AdChoicesInfo();
    }

    /** Destroys the ad: its video stops. */
    public void a_9() {
        media.getVideoController().stop();
    }

    public interface OnLoadedListener {
        void onNativeAdLoaded(pT ad);
    }

    /** An icon or image: a solid colour. */
    public static final class Image {
        private final Drawable drawable;

        Image(int color) {
            drawable = new ColorDrawable(color);
        }

        public Drawable a() {
            return drawable;
        }
    }

    public static final class AdChoicesInfo {
    }
}
