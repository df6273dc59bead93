// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.os.Handler;
import android.os.Looper;

/** Plays a native ad's video plainly: a short timed run, from the start at each play. */
public final class VideoController {
    private static final long LENGTH_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::end;
    private Callbacks callbacks;
    private boolean playing;

    public void setVideoLifecycleCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    void start(boolean muted) {
        callbacks.onVideoStart();
        if (muted) {
            callbacks.onVideoMute(true);
        }
        play();
    }

    void toggle() {
        if (!playing) {
            play();
            return;
        }
        stop();
        callbacks.onVideoPause();
    }

    void stop() {
        handler.removeCallbacks(end);
        playing = false;
    }

    private void play() {
        playing = true;
        handler.postDelayed(end, LENGTH_MS);
        callbacks.onVideoPlay();
    }

    private void end() {
        playing = false;
        callbacks.onVideoEnd();
    }

    /** The video lifecycle callbacks. */
    public interface Callbacks {
        void onVideoStart();

        void onVideoPlay();

        void onVideoPause();

        void onVideoEnd();

        void onVideoMute(boolean muted);
    }
}
