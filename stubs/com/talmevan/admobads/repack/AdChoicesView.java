// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.content.Context;
import android.widget.FrameLayout;

/** The AdChoices view. */
public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
