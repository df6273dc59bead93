// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

import java.util.Collections;
import java.util.List;

/** Made by RequestConfigurationBuilder; tags are -1 and the rating "" when unspecified. */
public class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
    public String maxAdContentRating = "";
    public List<String> testDeviceIds = Collections.emptyList();
    public PersonalizationState publisherPrivacyPersonalizationState = PersonalizationState.DEFAULT;
}
