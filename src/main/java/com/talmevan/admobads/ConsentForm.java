/*
 * Drives the User Messaging Platform consent flow from blocks. RequestConsentInformation builds
 * debug and under-age parameters from the stored properties and asks UMP for an update, with
 * success and failure handled by listener objects built around this component.
 * LoadAndShowFormIfRequired, ShowPrivacyOptionsForm and the status queries work on the consent
 * information UMP keeps for the form. Dismissal results come back through methods that post their
 * handling to the UI thread.
 */
package com.talmevan.admobads;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.talmevan.admobads.prefs.SharedPrefManager;
import com.talmevan.admobads.repack.ConsentInfoSuccessListener;
import com.talmevan.admobads.repack.ConsentInfoFailureListener;
import com.talmevan.admobads.repack.ConsentLoadCallback;
import com.talmevan.admobads.repack.PrivacyOptionsCallback;
import com.talmevan.admobads.repack.PrivacyOptionsDismissTask;
import com.talmevan.admobads.repack.ConsentFormDismissTask;

public class ConsentForm extends AndroidNonvisibleComponent {
    /**
     * Must be one of the strings RequestConsentInformation matches exactly; anything else acts as
     * DISABLED.
     */
    private String debugGeography = "DISABLED";
    private boolean testMode = false;
    /**
     * Defaults to false and is applied only while testMode is on.
     */
    private boolean forceTesting;
    private boolean underAgeOfConsent = false;
    /**
     * Set by RequestConsentInformation. The query methods fetch a fresh ConsentInformation instead
     * of reading this field.
     */
    private ConsentInformation consentInformation;

    public ConsentForm(ComponentContainer container) {
        super(container.$form());
    }

    public boolean CanRequestAds() {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(form);
        return consentInformation.canRequestAds();
    }

    public void ConsentFormDismissed(String error) {
        // The work is posted to the UI thread, so this method may be called from a callback
        // running on another thread.
        form.runOnUiThread(new ConsentFormDismissTask(this, error));
    }

    public void ConsentInfoUpdateFailure(String error) {
        EventDispatcher.dispatchEvent(this, "ConsentInfoUpdateFailure", error);
    }

    public void ConsentInfoUpdateSuccess(boolean isNeedConsent) {
        EventDispatcher.dispatchEvent(this, "ConsentInfoUpdateSuccess", isNeedConsent);
    }

    public void DebugGeography(String choice) {
        debugGeography = choice;
    }

    public void ForceTesting(boolean isForceTesting) {
        forceTesting = isForceTesting;
    }

    public String GetConsentStatus() {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(form);
        switch (consentInfo.getConsentStatus()) {
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                return "not required";
            case ConsentInformation.ConsentStatus.REQUIRED:
                return "required";
            case ConsentInformation.ConsentStatus.OBTAINED:
                return "obtained";
        }
        // Any status outside the three cases, such as UMP's unknown status before an update,
        // yields unknown.
        return "unknown";
    }


    public boolean IsPrivacyOptionsRequired() {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(form);
        // True only for REQUIRED; the not-required and unknown statuses both give false.
        return consentInfo.getPrivacyOptionsRequirementStatus() == PrivacyOptionsRequirementStatus.REQUIRED;
    }


    public void LoadAndShowFormIfRequired() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(form, new ConsentLoadCallback(this));
    }

    public void PrivacyOptionsFormDismissed(String error) {
        form.runOnUiThread(new PrivacyOptionsDismissTask(this, error));
    }


    public void RequestConsentInformation() {
        // Debug geography codes passed to the UMP SDK
        int debugGeographySelected;
        // Matching is case-sensitive, so eea falls to the default and disables debug geography.
        // Codes 1, 3 and 4 go straight to setDebugGeography.
        switch (debugGeography) {
            case "DISABLED":
                debugGeographySelected = 0;
                break;
            case "EEA":
                debugGeographySelected = 1;
                break;
            case "US":
                debugGeographySelected = 3;
                break;
            case "OTHER":
                debugGeographySelected = 4;
                break;
            default:
                debugGeographySelected = 0;
                break;
        }

        ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(form).setDebugGeography(debugGeographySelected);
        // The stored test device ID and forceTesting are added only in test mode. Otherwise the
        // debug settings carry just the geography.
        if (testMode) {
            debugSettings.addTestDeviceHashedId(SharedPrefManager.getTestDeviceId());
            debugSettings.setForceTesting(forceTesting);
        }

        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings.build())
                .setTagForUnderAgeOfConsent(underAgeOfConsent)
                .build();

        // The update is asynchronous: this call returns before it finishes, and the outcome goes
        // to the two listeners built around this component.
        consentInformation = UserMessagingPlatform.getConsentInformation(form);
        consentInformation.requestConsentInfoUpdate(form, consentRequestParameters, new ConsentInfoSuccessListener(this), new ConsentInfoFailureListener(this));
    }

    public void ResetConsentState() {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(form);
        // Clears the consent state UMP has stored for the app, so the next request starts as if
        // consent had never been asked.
        consentInfo.reset();
    }


    public void ShowPrivacyOptionsForm() {
        UserMessagingPlatform.showPrivacyOptionsForm(form, new PrivacyOptionsCallback(this));
    }

    public void TestMode(boolean isTestMode) {
        testMode = isTestMode;
    }

    public boolean TestMode() {
        return this.testMode;
    }

    public void UnderAgeOfConsent(boolean isUnderAgeOfConsent) {
        // Read only when RequestConsentInformation next builds its parameters; earlier requests
        // are unaffected.
        underAgeOfConsent = isUnderAgeOfConsent;
    }

    public boolean UnderAgeOfConsent() {
        return underAgeOfConsent;
    }
}
