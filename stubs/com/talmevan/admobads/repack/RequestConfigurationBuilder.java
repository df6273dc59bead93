// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import java.util.List;

public class RequestConfigurationBuilder {
    private final RequestConfiguration configuration = new RequestConfiguration();
    public PersonalizationState publisherPrivacyPersonalizationState = PersonalizationState.DEFAULT;

    public RequestConfigurationBuilder setTagForChildDirectedTreatment(int tag) {
        configuration.tagForChildDirectedTreatment = tag;
        return this;
    }

    public RequestConfigurationBuilder setTagForUnderAgeOfConsent(int tag) {
        configuration.tagForUnderAgeOfConsent = tag;
        return this;
    }

    public RequestConfigurationBuilder setMaxAdContentRating(String rating) {
        configuration.maxAdContentRating = rating;
        return this;
    }

    public RequestConfigurationBuilder setTestDeviceIds(List<String> ids) {
        configuration.testDeviceIds = ids;
        return this;
    }

    public RequestConfiguration build() {
        configuration.publisherPrivacyPersonalizationState = publisherPrivacyPersonalizationState;
        return configuration;
    }
}
