// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.graphics.drawable.Drawable;

/** The media content: a video, or else the main image. */
public final class ix {
    final Drawable image;
    final boolean startMuted;
    private final VideoController controller = new VideoController();

    ix(Drawable image, boolean startMuted) {
        this.image = image;
        this.startMuted = startMuted;
    }

    /** Has a video; b() has an image. */
    public boolean a_4() {
        return image == null;
    }

    public boolean b() {
        return image != null;
    }

    public nU a_3() {
        return new nU(this);
    }

    public VideoController getVideoController() {
        return controller;
    }
}
