// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.widget.ImageView;

/** Told of a media view's scale type. */
public interface ScaleTypeListener {
    void onScaleTypeChanged(ImageView.ScaleType scaleType);
}
