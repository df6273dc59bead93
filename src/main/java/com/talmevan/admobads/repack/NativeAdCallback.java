/*
 * Forwards the native ad's video lifecycle to the component's NativeAdVideo events, and the mute
 * callback passes the new state. NativeAdLoadedListener attaches an instance only when the ad has
 * media content.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.AdmobNative;

/** The native ad's video events. */
public class NativeAdCallback implements VideoController.Callbacks {
    private final AdmobNative component;

    public NativeAdCallback(AdmobNative component) {
        this.component = component;
    }

    @Override
    public void onVideoStart() {
        component.NativeAdVideoStarted();
    }

    @Override
    public void onVideoPlay() {
        component.NativeAdVideoPlayed();
    }

    @Override
    public void onVideoPause() {
        component.NativeAdVideoPaused();
    }

    @Override
    public void onVideoEnd() {
        component.NativeAdVideoEnded();
    }

    @Override
    public void onVideoMute(boolean muted) {
        component.NativeAdVideoMuteChanged(muted);
    }
}
