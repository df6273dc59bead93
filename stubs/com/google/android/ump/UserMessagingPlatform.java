// Stand-in for the consent SDK (a service that cannot be had here): plain.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation();

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        if (INFO.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(null);
            return;
        }
        showForm(activity, "Consent", () -> {
            INFO.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
            listener.onConsentFormDismissed(null);
        });
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        if (INFO.privacyOptions != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            listener.onConsentFormDismissed(new FormError("Privacy options form not required"));
            return;
        }
        showForm(activity, "Privacy options", () -> listener.onConsentFormDismissed(null));
    }

    private static void showForm(Activity activity, String label, Runnable onClosed) {
        // A plain alert showing the label stands in for the web form the UMP SDK loads; any
        // dismissal completes it.
        new AlertDialog.Builder(activity).setMessage(label).setOnDismissListener(closed -> onClosed.run()).show();
    }
}
