/*
 * Robolectric tests that drive ConsentForm against the consent classes under stubs and check, in
 * order, the events TestForm records. setUp starts each test from the unknown status, in test
 * mode, with an EEA debug geography. Update results and form closes only arrive from posted
 * main-looper work, so request and closeForm idle the looper before they read the list.
 */
package com.talmevan.admobads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {
    private TestForm form;
    private ConsentForm consent;

    @Before
    public void setUp() {
        form = TestForm.start();
        consent = new ConsentForm(form);
        // UserMessagingPlatform keeps one static ConsentInformation, so without this reset a
        // status left by an earlier test could carry over.
        consent.ResetConsentState();
        consent.TestMode(true);
        consent.ForceTesting(true);
        consent.DebugGeography("EEA");
    }

    private List<String> request() {
        form.events.clear();
        consent.RequestConsentInformation();
        return form.idle();
    }

    private List<String> closeForm() {
        // This dialog is the consent form shown by UserMessagingPlatform. Its dismiss listener
        // runs from a posted message, so the idle is what delivers the event.
        ShadowDialog.getLatestDialog().dismiss();
        return form.idle();
    }

    @Test
    public void requestConsentInformationRaisesSuccess() {
        assertEquals(List.of("ConsentInfoUpdateSuccess[true]"), request());
    }

    @Test
    public void formsRaiseDismissedOnClose() {
        request();
        consent.LoadAndShowFormIfRequired();
        // Index 1, because the update's success event is still first: nothing clears the list
        // between request and here.
        assertEquals("ConsentFormDismissed[]", closeForm().get(1));
        assertEquals("obtained", consent.GetConsentStatus());
        assertTrue(consent.CanRequestAds());
        consent.ShowPrivacyOptionsForm();
        // Index 2, after both earlier events. The EEA update made privacy options required, so a
        // dialog opened and had to be closed.
        assertEquals("PrivacyOptionsFormDismissed[]", closeForm().get(2));
    }

    @Test
    public void statusBlocksFollowConsent() {
        request();
        assertEquals("required", consent.GetConsentStatus());
        assertFalse(consent.CanRequestAds());
        assertTrue(consent.IsPrivacyOptionsRequired());
        consent.ResetConsentState();
        assertEquals("unknown", consent.GetConsentStatus());
    }

    @Test
    public void updateFollowsTestModeAndNetwork() {
        consent.DebugGeography("OTHER");
        assertEquals(List.of("ConsentInfoUpdateSuccess[false]"), request());
        consent.ShowPrivacyOptionsForm();
        // This update left privacy options not required, so the form is refused at once with this
        // message and no dialog opens.
        assertEquals("PrivacyOptionsFormDismissed[Privacy options form not required]", form.idle().get(1));

        consent.DebugGeography("EEA");
        consent.TestMode(false);
        assertEquals(List.of("ConsentInfoUpdateSuccess[false]"), request());

        shadowOf(form.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(List.of("ConsentInfoUpdateFailure[No active network]"), request());
    }
}
