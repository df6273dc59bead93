// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

/** A load or show error. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
