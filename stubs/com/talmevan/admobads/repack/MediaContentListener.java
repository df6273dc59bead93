// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** Told of a media view's media content. */
public interface MediaContentListener {
    void onMediaContentChanged(MediaContent content);
}
