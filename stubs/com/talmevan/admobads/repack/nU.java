// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.widget.ImageView;

/** Renders media content into a media view. */
public final class nU {
    private final ix content;

    nU(ix content) {
        this.content = content;
    }

    /** Shows the video and starts it; a tap on the media view pauses or plays it. */
    public boolean a(ma wrapped) throws RemoteException {
        if (!content.a_4()) {
            return false;
        }
        show(wrapped, new ColorDrawable(Color.BLACK));
        VideoController video = content.getVideoController();
        wrapped.view.setOnClickListener(v -> video.toggle());
        video.start(content.startMuted);
        return true;
    }

    /** Shows the main image with the media view's scale type. */
    public boolean b(ma wrapped) throws RemoteException {
        if (!content.b()) {
            return false;
        }
        show(wrapped, content.image).setScaleType(((ku) wrapped.view).a);
        return true;
    }

    private static ImageView show(ma wrapped, Drawable drawable) {
        ku mediaView = (ku) wrapped.view;
        ImageView media = new ImageView(mediaView.getContext());
        media.setImageDrawable(drawable);
        mediaView.removeAllViews();
        mediaView.addView(media);
        return media;
    }
}
