// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.graphics.drawable.Drawable;

/** The media content: a video, or else the main image. */
public final class MediaContent {
    final Drawable image;
    final boolean startMuted;
    private final VideoController controller = new VideoController();

    MediaContent(Drawable image, boolean startMuted) {
        this.image = image;
        this.startMuted = startMuted;
    }

    public boolean hasVideoContent() {
        return image == null;
    }

    public boolean hasMainImage() {
        return image != null;
    }

    public MediaRenderer getMediaRenderer() {
        return new MediaRenderer(this);
    }

    public VideoController getVideoController() {
        return controller;
    }
}
