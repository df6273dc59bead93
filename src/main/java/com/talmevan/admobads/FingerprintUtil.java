/*
 * A single stateless helper that reads a package's first signing certificate from the
 * PackageManager and digests it with SHA-1.
 */
package com.talmevan.admobads;

import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class FingerprintUtil {
    // SHA-1 of the app's signing certificate as upper-case hex pairs joined by ':', "" when unreadable
    public static String getSHA1Fingerprint(PackageManager packageManager, String packageName) {
        try {
            // Only the first signature is read. An unknown package or an empty signatures array
            // throws, and the catch turns that into an empty string.
            byte[] certificate = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(certificate)) {
                // The separator depends on whether anything has been written yet, so bytes 0x0A
                // and 0xFF give 0A:FF, and a 20-byte digest gives 59 characters.
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
