// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The video options. */
public final class VideoOptions {
    final boolean startMuted;

    public VideoOptions(VideoOptionsBuilder builder) {
        startMuted = builder.startMuted;
    }
}
