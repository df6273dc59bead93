/*
 * Raises ConsentInfoUpdateSuccess once the consent information has been updated.
 */
package com.talmevan.admobads.repack;

import com.google.android.ump.ConsentInformation;
import com.talmevan.admobads.ConsentForm;

public class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final ConsentForm consent;

    public ConsentInfoSuccessListener(ConsentForm consent) {
        this.consent = consent;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The flag is true only when the status string is exactly "required". Calling equals on
        // the literal also makes a null status give false.
        consent.ConsentInfoUpdateSuccess("required".equals(consent.GetConsentStatus()));
    }
}
