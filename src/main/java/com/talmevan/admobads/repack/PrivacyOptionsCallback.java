/*
 * Handles a dismissal like ConsentLoadCallback, but raises PrivacyOptionsFormDismissed on the
 * component.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.ConsentForm;

public class PrivacyOptionsCallback extends ConsentLoadCallback {
    public PrivacyOptionsCallback(ConsentForm consent) {
        super(consent::PrivacyOptionsFormDismissed);
    }
}
