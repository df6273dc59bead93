/*
 * Adapts the SDK's full-screen content callbacks to five plain functions, so the app-open and
 * rewarded loaders can each bind their own component's methods without a class per ad type. Each
 * callback runs its function directly on the thread that calls it. A show failure passes only the
 * error message.
 */
package com.talmevan.admobads.repack;

import java.util.function.Consumer;

/** Raises a full-screen ad's events on its component. */
class FullScreenEvents extends FullScreenContentCallback {
    /**
     * These are final and set once, and each must be non-null for its callback to do anything.
     */
    private final Runnable shown, impression, clicked, dismissed;
    private final Consumer<String> failedToShow;

    FullScreenEvents(Runnable shown, Runnable impression, Runnable clicked, Runnable dismissed,
            Consumer<String> failedToShow) {
        this.shown = shown;
        this.impression = impression;
        this.clicked = clicked;
        this.dismissed = dismissed;
        this.failedToShow = failedToShow;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        shown.run();
    }

    @Override
    public void onAdImpression() {
        impression.run();
    }

    @Override
    public void onAdClicked() {
        clicked.run();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dismissed.run();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        failedToShow.accept(error.getMessage());
    }
}
