// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.widget.ImageView;

/** Renders media content into a media view. */
public final class MediaRenderer {
    private final MediaContent content;

    MediaRenderer(MediaContent content) {
        this.content = content;
    }

    /** Shows the video and starts it; a tap on the media view pauses or plays it. */
    public boolean showVideo(ObjectWrapper wrapped) throws RemoteException {
        if (!content.hasVideoContent()) {
            return false;
        }
        show(wrapped, new ColorDrawable(Color.BLACK));
        VideoController video = content.getVideoController();
        wrapped.view.setOnClickListener(v -> video.toggle());
        video.start(content.startMuted);
        return true;
    }

    /** Shows the main image with the media view's scale type. */
    public boolean showImage(ObjectWrapper wrapped) throws RemoteException {
        if (!content.hasMainImage()) {
            return false;
        }
        show(wrapped, content.image).setScaleType(((MediaView) wrapped.view).imageScaleType);
        return true;
    }

    private static ImageView show(ObjectWrapper wrapped, Drawable drawable) {
        MediaView mediaView = (MediaView) wrapped.view;
        ImageView media = new ImageView(mediaView.getContext());
        media.setImageDrawable(drawable);
        mediaView.removeAllViews();
        mediaView.addView(media);
        return media;
    }
}
