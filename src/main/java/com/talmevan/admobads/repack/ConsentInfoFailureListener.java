/*
 * Passes a failed consent-information update to the component's ConsentInfoUpdateFailure event,
 * carrying only the FormError's message, so the app's handler receives text instead of the error
 * object.
 */
package com.talmevan.admobads.repack;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.talmevan.admobads.ConsentForm;

public class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final ConsentForm consent;

    public ConsentInfoFailureListener(ConsentForm consent) {
        this.consent = consent;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        consent.ConsentInfoUpdateFailure(error.getMessage());
    }
}
