// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The video options builder. */
public final class VideoOptionsBuilder {
    public boolean startMuted;
}
