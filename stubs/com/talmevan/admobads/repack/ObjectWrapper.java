// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.view.View;

/** Wraps a view for the media renderer. */
public final class ObjectWrapper {
    final View view;

    private ObjectWrapper(View view) {
        this.view = view;
    }

    public static ObjectWrapper wrap(View view) {
        return new ObjectWrapper(view);
    }
}
