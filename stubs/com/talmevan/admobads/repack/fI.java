// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The video options. */
public final class fI {
    final boolean startMuted;

    public fI(fJ builder) {
        startMuted = builder.a;
    }
}
