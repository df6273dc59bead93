/*
 * Checks that the app's signing certificate matches one of a fixed set of SHA-1 fingerprints, and
 * ends the process if it does not. The check is skipped for a ReplForm, and also once a success
 * flag has been stored in the form's preferences.
 */
package com.talmevan.admobads;

import android.content.SharedPreferences;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplForm;

public class MockAuthenticator {
    private static String sha1Fingerprint;
    private final String appName;
    private final SharedPreferences preferences;

    public MockAuthenticator(Form form) {
        this.appName = "AdmobAds";
        this.preferences = form.getPreferences(0);
        // The preference key is the decimal string of the hash of AdmobAds, the same key validate
        // writes on success.
        if (!this.preferences.contains(String.valueOf("AdmobAds".hashCode())) && !(form instanceof ReplForm)) {
            sha1Fingerprint = FingerprintUtil.getSHA1Fingerprint(form.getPackageManager(), form.getPackageName());
            validate();
        }
    }

    // Exits the app unless its signing certificate matches one of the known fingerprints
    public void validate() {
        if (sha1Fingerprint.equalsIgnoreCase("A2:B7:A7:C0:C3:8D:CA:7E:B2:B8:1E:5E:D1:F1:7A:0A:B9:5D:DE:DF") || sha1Fingerprint.equalsIgnoreCase("0A:2B:7A:7C:0C:38:DC:A7:EB:2B:81:E5:ED:1F:17:A0:AB:95:DD:ED:F") || sha1Fingerprint.equalsIgnoreCase("3D:B5:F7:7B:10:B0:F9:D9:01:74:34:10:2F:9B:3D:EF:0B:69:42:1E")) {
            // Storing true under that key makes later constructors skip the check. A mismatch
            // calls System.exit(0) and stores nothing.
            this.preferences.edit().putBoolean(String.valueOf("AdmobAds".hashCode()), true).apply();
        } else {
            System.exit(0);
        }
    }
}
