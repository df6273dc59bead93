/*
 * A ConsentFormDismissTask that raises PrivacyOptionsFormDismissed with the given message instead
 * of ConsentFormDismissed.
 */
package com.talmevan.admobads.repack;

import com.talmevan.admobads.ConsentForm;

public class PrivacyOptionsDismissTask extends ConsentFormDismissTask {
    public PrivacyOptionsDismissTask(ConsentForm consent, String message) {
        super(consent, "PrivacyOptionsFormDismissed", message);
    }
}
