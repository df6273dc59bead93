// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The media view: a its image's scale type (b: set), a_3 its media content (a_6: set). */
public class ku extends FrameLayout {
    public ImageView.ScaleType a;
    public boolean b;
    public ix a_3;
    public nz a_4;
    public ny a_5;
    public boolean a_6;

    public ku(Context context) {
        super(context);
    }
}
