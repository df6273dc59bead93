// Stand-in for the consent SDK (a service that cannot be had here): plain.
package com.google.android.ump;

/**
 * Carries no error code, unlike the UMP SDK's FormError.
 */
public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
