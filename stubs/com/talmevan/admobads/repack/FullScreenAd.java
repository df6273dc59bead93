// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** What app-open and rewarded ads share: shown once, full screen, as a plain dialog. */
public abstract class FullScreenAd {
    private final AdRequest request;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean immersiveMode;
    private boolean shown;

    protected FullScreenAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public boolean isImmersiveMode() {
        return immersiveMode;
    }

    /** onShown runs once shown and the impression are reported; onClosed before dismissed is. */
    protected void showFullScreen(Activity activity, String label, Runnable onShown, Runnable onClosed) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = new TextView(activity);
        content.setText(label);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(25, 60, 140));
        content.setOnClickListener(view -> callback.onAdClicked());
        if (immersiveMode) {
            content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        dialog.setContentView(content);
        dialog.setOnDismissListener(closed -> {
            onClosed.run();
            callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        onShown.run();
    }
}
