// Stand-in for the consent SDK (a service that cannot be had here): plain.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentDebugSettings debugSettings;

    public static class Builder {
        private final ConsentRequestParameters parameters = new ConsentRequestParameters();

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            parameters.debugSettings = debugSettings;
            return this;
        }

        // Nothing here depends on the tag.
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return parameters;
        }
    }
}
