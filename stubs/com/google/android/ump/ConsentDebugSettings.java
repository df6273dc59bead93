// Stand-in for the consent SDK (a service that cannot be had here): plain.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    int geography;
    boolean testing;

    public static class Builder {
        private final ConsentDebugSettings settings = new ConsentDebugSettings();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            settings.geography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            // Any non-empty id enables testing; the UMP SDK needs this device's hashed id.
            settings.testing |= !hashedId.isEmpty();
            return this;
        }

        public Builder setForceTesting(boolean forceTesting) {
            settings.testing |= forceTesting;
            return this;
        }

        public ConsentDebugSettings build() {
            return settings;
        }
    }
}
