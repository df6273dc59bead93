// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/** A plain test creative: a video ad has price, store and rating; an image ad an advertiser. */
public final class NativeAd {
    private final boolean video;
    final AdListener listener;
    private final Image icon = new Image(Color.BLUE);
    private final Image image = new Image(Color.GRAY);
    private final MediaContent media;

    NativeAd(boolean video, NativeAdOptionsBuilder.Options options, AdListener listener) {
        this.video = video;
        this.listener = listener;
        media = new MediaContent(video ? null : image.getDrawable(), options.video.startMuted);
    }

    public String getHeadline() {
        return video ? "Video ad" : "Image ad";
    }

    public String getBody() {
        return "A test ad.";
    }

    public String getCallToAction() {
        return video ? "Install" : "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return video ? "Free" : null;
    }

    public String getStore() {
        return video ? "Store" : null;
    }

    public Double getStarRating() {
        return video ? 4.5 : null;
    }

    public List<Image> getImages() {
        return video ? Collections.emptyList() : Collections.singletonList(image);
    }

    public String getAdvertiser() {
        return video ? null : "Advertiser";
    }

    public MediaContent getMediaContent() {
        return media;
    }

    public AdChoicesInfo getAdChoicesInfo() {
        return new AdChoicesInfo();
    }

    /** Destroys the ad: its video stops. */
    public void destroy() {
        media.getVideoController().stop();
    }

    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** An icon or image: a solid colour. */
    public static final class Image {
        private final Drawable drawable;

        Image(int color) {
            drawable = new ColorDrawable(color);
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public static final class AdChoicesInfo {
    }
}
