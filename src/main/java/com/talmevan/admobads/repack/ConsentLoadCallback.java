/*
 * Turns a consent form's dismissal into a call on a string consumer, which by default is
 * ConsentForm.ConsentFormDismissed.
 */
package com.talmevan.admobads.repack;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.talmevan.admobads.ConsentForm;

import java.util.function.Consumer;

public class ConsentLoadCallback implements UserMessagingPlatform.OnConsentFormDismissedListener {
    private final Consumer<String> dismissed;

    public ConsentLoadCallback(ConsentForm consent) {
        this(consent::ConsentFormDismissed);
    }

    /**
     * Package-private so PrivacyOptionsCallback can send the same dismissal to another event.
     */
    ConsentLoadCallback(Consumer<String> dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // A null error means the form closed without an error, and it is reported as an empty
        // message.
        dismissed.accept(error == null ? "" : error.getMessage());
    }
}
