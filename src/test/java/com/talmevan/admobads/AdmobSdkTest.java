/*
 * Checks the SDK component: the stored device id, SdkInitialized arriving on the UI thread,
 * request configuration and test devices, app-wide settings, the inspector and debug menu, and the
 * version and license key. Every test starts from a form whose SDK component has run its start
 * step and stored the device id.
 */
package com.talmevan.admobads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.appinventor.components.runtime.WebViewer;
import com.talmevan.admobads.repack.PersonalizationState;
import com.talmevan.admobads.repack.RequestConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobSdkTest {
    // Upper-case MD5 hex of the android_id set below
    private static final String SELF_ID = "CF95DC53F383F9A836FD749F3EF439CD";
    private TestForm form;
    private AdmobSdk sdk;

    @Before
    public void setUp() throws InterruptedException {
        // A fixed android_id makes the stored device id equal SELF_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        form = TestForm.start();
        sdk = new AdmobSdk(form);
        sdk.onInitialize(); // as the host does once the screen has started
        // The device id is stored off the UI thread, so setup polls up to 300 times at 10 ms
        // (three seconds) until SelfDeviceId is non-empty.
        for (int i = 0; i < 300 && sdk.SelfDeviceId().isEmpty(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void startStoresSelfDeviceId() {
        assertEquals(SELF_ID, sdk.SelfDeviceId());
    }

    @Test
    public void initializeRaisesSdkInitializedOnUiThread() throws InterruptedException {
        sdk.Initialize();
        // The looper is not idled, so SdkInitialized stays queued and no event has been recorded
        // after 300 ms.
        Thread.sleep(300);
        assertTrue(form.events.isEmpty());
        assertEquals(List.of("SdkInitialized"), form.await("SdkInitialized"));
    }

    @Test
    public void setRequestConfigurationReachesSdk() {
        sdk.PublisherPrivacyPersonalizationState(sdk.PersonalizationStateDisabled());
        sdk.SetRequestConfiguration(sdk.ChildDirectedTreatmentTrue(), sdk.UnderAgeOfConsentFalse(), sdk.MaxAdContentRatingMA());
        RequestConfiguration c = MobileAds.getRequestConfiguration();
        // ChildDirectedTreatmentTrue becomes 1, and UnderAgeOfConsentFalse becomes 0.
        assertEquals(List.of(1, 0), List.of(c.tagForChildDirectedTreatment, c.tagForUnderAgeOfConsent));
        assertEquals("MA", c.maxAdContentRating);
        assertEquals(PersonalizationState.DISABLED, c.publisherPrivacyPersonalizationState);
    }

    private List<String> testDevices() {
        // An empty rating string is passed along with the unspecified tags, and both tags become
        // -1.
        sdk.SetRequestConfiguration(sdk.ChildDirectedTreatmentUnspecified(), sdk.UnderAgeOfConsentUnspecified(), "");
        RequestConfiguration c = MobileAds.getRequestConfiguration();
        assertEquals(List.of(-1, -1), List.of(c.tagForChildDirectedTreatment, c.tagForUnderAgeOfConsent));
        return c.testDeviceIds;
    }

    @Test
    public void unspecifiedTagsAndTestDevices() {
        sdk.TestMode(true);
        // With TestMode on and no id set, the list holds this device's own id.
        assertEquals(List.of(SELF_ID), testDevices());
        sdk.TestDeviceId("TEST1");
        assertEquals(List.of("TEST1"), testDevices());
        sdk.TestDeviceId("");
        // An empty id leaves TEST1 in place.
        assertEquals(List.of("TEST1"), testDevices());
        sdk.TestMode(false);
        sdk.TestDeviceId("TEST2");
        // With TestMode off, TEST2 does not replace TEST1 in the configuration.
        assertEquals(List.of("TEST1"), testDevices());
    }

    @Test
    public void settingsReachSdk() {
        sdk.AppMuted(true);
        sdk.AppVolume(50);
        sdk.PublisherFirstPartyId(false);
        WebViewer viewer = new WebViewer(form);
        // RegisterWebView accepts either a WebViewer component, whose view is used, or a WebView
        // directly.
        sdk.RegisterWebView(viewer);
        assertSame(viewer.getView(), MobileAds.webView);
        WebView view = new WebView(form);
        sdk.RegisterWebView(view);
        assertSame(view, MobileAds.webView);
        assertTrue(MobileAds.appMuted);
        // AppVolume(50) arrives as 0.5f, so the block's 0 to 100 scale is divided by 100.
        assertEquals(0.5f, MobileAds.appVolume, 0);
        assertFalse(MobileAds.publisherFirstPartyIdEnabled);
    }

    @Test
    public void inspectorClosesAndDebugMenuShows() {
        sdk.OpenAdInspector();
        // Dismissing the inspector dialog without an error raises AdInspectorClosed with an empty
        // message.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals(List.of("AdInspectorClosed[]"), form.idle());
        sdk.OpenDebugMenu("ca-app-pub-1/2");
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The debug menu shows its unit id in the dialog message.
        assertTrue(menu.isShowing() && shadowOf(menu).getMessage().toString().contains("ca-app-pub-1/2"));
    }

    @Test
    public void versionAndLicenseKey() {
        assertEquals(MobileAds.getVersion().toString(), sdk.SdkVersion());
        sdk.LicenseKey("key");
        // LicenseKey stores its value in the static AdmobSdk.license.
        assertEquals("key", AdmobSdk.license);
    }
}
