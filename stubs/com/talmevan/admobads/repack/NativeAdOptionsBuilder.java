// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The native ad options builder. */
public final class NativeAdOptionsBuilder {
    public VideoOptions videoOptions;
    /** 0-3. */
    public int adChoicesPlacement;
    /** 0-4. */
    public int mediaAspectRatio;
    public boolean a_3;

    public Options build() {
        return new Options(this);
    }

    /** The native ad options; the stand-in acts on the video options only. */
    public static final class Options {
        final VideoOptions video;

        Options(NativeAdOptionsBuilder builder) {
            video = builder.videoOptions;
        }
    }
}
