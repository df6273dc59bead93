// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The media view. */
public class MediaView extends FrameLayout {
    public ImageView.ScaleType imageScaleType;
    public boolean imageScaleTypeSet;
    public MediaContent mediaContent;
    public ScaleTypeListener scaleTypeListener;
    public MediaContentListener mediaContentListener;
    public boolean mediaContentSet;

    public MediaView(Context context) {
        super(context);
    }
}
