// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** The native ad options builder. */
public final class kA {
    /** The video options. */
    public fI a;
    /** The AdChoices position, 0-3. */
    public int b_2;
    /** The media aspect ratio, 0-4. */
    public int a_4;
    public boolean a_3;

    public Options a() {
        return new Options(this);
    }

    /** The native ad options; the stand-in acts on the video options only. */
    public static final class Options {
        final fI video;

        Options(kA builder) {
            video = builder.a;
        }
    }
}
