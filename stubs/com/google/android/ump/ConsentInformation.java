// Stand-in for the consent SDK (a service that cannot be had here): plain.
package com.google.android.ump;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    int consentStatus = ConsentStatus.UNKNOWN;
    PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;

    public interface ConsentStatus {
        int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptions;
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
        privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        ConsentDebugSettings debug = parameters.debugSettings;
        // Without testing, every device counts as outside any regulated region; the UMP SDK uses
        // the device's real location.
        int geography = debug.testing ? debug.geography : 0; // counts only when testing
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a missing network fails here; the UMP SDK also fails on server or configuration
            // errors.
            if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
                failure.onConsentInfoUpdateFailure(new FormError("No active network"));
                return;
            }
            // EEA (1): consent until obtained; EEA and a regulated US state (3): privacy options
            if (geography != 1 || consentStatus != ConsentStatus.OBTAINED) {
                consentStatus = geography == 1 ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            }
            privacyOptions = geography == 1 || geography == 3
                    ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            success.onConsentInfoUpdateSuccess();
        });
    }
}
