/*
 * Wraps global Mobile Ads SDK settings as App Inventor blocks: initialization, volume and mute,
 * the ad inspector and debug menu, web view registration, and request configuration. The
 * constructor registers for form initialization, so onInitialize starts InitCallback off the UI
 * thread, and Initialize starts SdkInitTask the same way. Both tasks receive this component.
 * Child-directed, under-age and personalization values are plain ints taken from the constant
 * blocks. SetRequestConfiguration is the step that applies them, together with test mode, to the
 * SDK. The license key is static and the test device ID lives in shared preferences, so neither
 * belongs to a single instance.
 */
package com.talmevan.admobads;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.OnInitializeListener;
import com.talmevan.admobads.prefs.SharedPrefManager;
import com.talmevan.admobads.repack.RequestConfiguration;
import com.talmevan.admobads.repack.RequestConfigurationBuilder;
import com.talmevan.admobads.repack.PersonalizationState;
import com.talmevan.admobads.repack.SdkInitTask;
import com.talmevan.admobads.repack.InspectorCallback;
import com.talmevan.admobads.repack.InitCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

public class AdmobSdk extends AndroidNonvisibleComponent implements OnInitializeListener {
    /**
     * Static, so the key set by LicenseKey is shared by every instance and is readable by other
     * classes without a component reference.
     */
    public static String license = "";
    private final Activity activity;
    private final Context context;
    private PersonalizationState personalizationState = PersonalizationState.DEFAULT;
    private boolean testMode = false;

    public AdmobSdk(ComponentContainer container) {
        super(container.$form());
        this.context = container.$context();
        this.activity = container.$context();
        // Registering here makes the form call onInitialize when it signals initialization, which
        // starts InitCallback in the background.
        form.registerForOnInitialize(this);
    }

    // Accessors used by SdkInitTask and InitCallback
    public static Form getForm(AdmobSdk sdk) {
        return sdk.form;
    }

    /**
     * Recomputed on each call. It reads ANDROID_ID through the currently active form, not through
     * this component's form.
     */
    public static String getDeviceIdHash() {
        return computeDeviceIdHash();
    }

    // Upper-case MD5 hex of the device's ANDROID_ID
    private static String computeDeviceIdHash() {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(Settings.Secure.getString(Form.getActiveForm().getContentResolver(), "android_id").getBytes());
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0..255, so -1 becomes 255 and prints
                // as ff. Values below 16 print as one digit, so 10 gives a and is padded to 0a.
                // Every byte therefore yields two characters, giving 32 hex characters that are
                // upper-cased at the end.
                String hexString = Integer.toHexString(b & 255);
                while (hexString.length() < 2) {
                    hexString = "0".concat(hexString);
                }
                sb.append(hexString);
            }
            return sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void AdInspectorClosed(String error) {
        EventDispatcher.dispatchEvent(this, "AdInspectorClosed", error);
    }

    public void AppMuted(boolean muted) {
        // SDK exceptions are swallowed here and in AppVolume, PublisherFirstPartyId and
        // RegisterWebView, so a failure raises no event and no error.
        try {
            MobileAds.setAppMuted(muted);
        } catch (Exception e) {
        }
    }

    public void AppVolume(float volume) {
        try {
            // Blocks use a 0 to 100 scale. Dividing by 100 maps 50 to 0.5f for the SDK's 0 to 1
            // range.
            MobileAds.setAppVolume(volume / 100.0f);
        } catch (Exception e) {
        }
    }

    /**
     * Int codes for SetRequestConfiguration's childDirectedTreatment argument: 0 false, 1 true, -1
     * unspecified. The UnderAgeOfConsent constant blocks use the same three codes.
     */
    public int ChildDirectedTreatmentFalse() {
        return 0;
    }

    public int ChildDirectedTreatmentTrue() {
        return 1;
    }

    public int ChildDirectedTreatmentUnspecified() {
        return -1;
    }

    public void Initialize() {
        // Returns immediately; the init work runs on a background thread through AsynchUtil.
        AsynchUtil.runAsynchronously(new SdkInitTask(this));
    }

    public void LicenseKey(String str) {
        license = str;
    }

    public String MaxAdContentRatingG() {
        return "G";
    }

    public String MaxAdContentRatingMA() {
        return "MA";
    }

    public String MaxAdContentRatingPG() {
        return "PG";
    }

    public String MaxAdContentRatingT() {
        return "T";
    }

    public String MaxAdContentRatingUnspecified() {
        return "";
    }

    public void OpenAdInspector() {
        MobileAds.openAdInspector(this.form, new InspectorCallback(this));
    }

    public void OpenDebugMenu(String adUnitId) {
        MobileAds.openDebugMenu(this.context, adUnitId);
    }

    /**
     * Codes read by PublisherPrivacyPersonalizationState: 0 default, -1 disabled, 1 enabled.
     */
    public int PersonalizationStateDefault() {
        return 0;
    }

    public int PersonalizationStateDisabled() {
        return -1;
    }

    public int PersonalizationStateEnabled() {
        return 1;
    }

    public void PublisherFirstPartyId(boolean enabled) {
        try {
            MobileAds.putPublisherFirstPartyIdEnabled(enabled);
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the state, which reaches the SDK the next time SetRequestConfiguration runs. Any
     * other code, for example 2, leaves the previous state in place.
     */
    public void PublisherPrivacyPersonalizationState(int state) {
        if (state == 0) {
            this.personalizationState = PersonalizationState.DEFAULT;
        } else if (state == -1) {
            this.personalizationState = PersonalizationState.DISABLED;
        } else if (state == 1) {
            this.personalizationState = PersonalizationState.ENABLED;
        }
    }

    public void RegisterWebView(Object obj) {
        try {
            // A WebViewer component is unwrapped to its Android view. Any other object is cast
            // directly, and a failed cast is swallowed by the catch.
            if (obj instanceof WebViewer) {
                MobileAds.registerWebView((WebView) ((WebViewer) obj).getView());
            } else {
                MobileAds.registerWebView((WebView) obj);
            }
        } catch (Exception e) {
        }
    }

    public void SdkInitialized() {
        EventDispatcher.dispatchEvent(this, "SdkInitialized");
    }

    public String SdkVersion() {
        return MobileAds.getVersion().toString();
    }

    public String SelfDeviceId() {
        return SharedPrefManager.getDefaultId();
    }

    public void SetRequestConfiguration(int childDirectedTreatment, int underAgeOfConsent, String maxAdContentRating) {
        // Starts from the SDK's current configuration, so values that are not overridden, notably
        // the test device IDs, carry over.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration();
        RequestConfigurationBuilder requestConfigurationBuilder = new RequestConfigurationBuilder();
        requestConfigurationBuilder.setTagForChildDirectedTreatment(requestConfiguration.tagForChildDirectedTreatment);
        requestConfigurationBuilder.setTagForUnderAgeOfConsent(requestConfiguration.tagForUnderAgeOfConsent);
        requestConfigurationBuilder.setMaxAdContentRating(requestConfiguration.maxAdContentRating);
        requestConfigurationBuilder.setTestDeviceIds(requestConfiguration.testDeviceIds);
        // The three arguments then replace the copied values, so every call sets all three, even
        // when the value is the unspecified code.
        requestConfigurationBuilder.setTagForChildDirectedTreatment(childDirectedTreatment).setTagForUnderAgeOfConsent(underAgeOfConsent).setMaxAdContentRating(maxAdContentRating);
        requestConfigurationBuilder.publisherPrivacyPersonalizationState = this.personalizationState;
        // In test mode, the test device list is replaced by the single ID stored through
        // TestDeviceId. Otherwise the copied list is kept.
        if (this.testMode) {
            requestConfigurationBuilder.setTestDeviceIds(Collections.singletonList(SharedPrefManager.getTestDeviceId()));
        }
        MobileAds.setRequestConfiguration(requestConfigurationBuilder.build());
    }

    public void TestDeviceId(String deviceId) {
        // An empty ID is ignored, keeping whatever ID was stored before.
        if (deviceId.isEmpty()) {
            return;
        }
        SharedPrefManager.setTestDeviceId(deviceId);
    }

    public void TestMode(boolean isTestMode) {
        // Affects only later SetRequestConfiguration calls; the current SDK configuration is not
        // changed here.
        this.testMode = isTestMode;
    }

    public boolean TestMode() {
        return this.testMode;
    }

    public int UnderAgeOfConsentFalse() {
        return 0;
    }

    public int UnderAgeOfConsentTrue() {
        return 1;
    }

    public int UnderAgeOfConsentUnspecified() {
        return -1;
    }

    @Override
    public void onInitialize() {
        AsynchUtil.runAsynchronously(new InitCallback(this));
    }
}
