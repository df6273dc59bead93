/*
 * Shows a full-screen app-open ad for the App Inventor form. Property setters store the ad unit ID
 * and request options. LoadAd builds a request from them and starts a load, and ShowAd displays
 * whatever ad has been stored through setAppOpenAd. The AppOpenAdLoadCallback created in LoadAd is
 * given this component, and the static accessors let it read and write the component's private ad
 * and immersive flag. The event methods only forward to EventDispatcher, so an ad must be loaded
 * and stored before ShowAd can do anything other than fire AdFailedToShow.
 */
package com.talmevan.admobads;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.talmevan.admobads.repack.AppOpenAdLoadCallback;
import com.talmevan.admobads.repack.AppOpenAd;
import com.talmevan.admobads.repack.AppOpenAdLoadTask;
import com.talmevan.admobads.repack.AdmobAdapter;
import com.talmevan.admobads.repack.AdRequest;
import com.talmevan.admobads.repack.AdRequestBuilder;
import com.talmevan.admobads.repack.AdsSettings;
import com.talmevan.admobads.repack.AdExecutors;
import com.talmevan.admobads.repack.Preconditions;
import com.talmevan.admobads.repack.AppOpenAdLoaderTask;
import com.talmevan.admobads.repack.AdsInitializer;
import com.talmevan.admobads.repack.FeatureFlags;

/**
 * Full-screen app-open ad component. Only one ad is held at a time, and setAppOpenAd
 * overwrites whatever ad is already held.
 */
public class AdmobAppOpen extends AndroidNonvisibleComponent {

    /**
     * Null until a load result is stored through setAppOpenAd. ShowAd reads it, and each later
     * store replaces the previous ad.
     */
    private AppOpenAd appOpenAd;

    /**
     * The starting value is identical to the fixed ID LoadAd uses when testMode is on. A component
     * whose AdUnitId is never set therefore loads the same unit in either mode.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/9257395921";
    private boolean testMode = false;
    private boolean immersiveMode = false;
    private boolean nonPersonalizedAds = false;
    private boolean rdpSignal = false;



    public AdmobAppOpen(ComponentContainer container) {
        super(container.$form());
    }



    // Accessors used by the load callback
    public static AppOpenAd getAppOpenAd(AdmobAppOpen open) {
        return open.appOpenAd;
    }



    /**
     * Returns the ad it just stored, so a caller can assign and use the value in one expression.
     */
    public static AppOpenAd setAppOpenAd(AdmobAppOpen open, AppOpenAd ad) {
        open.appOpenAd = ad;
        return ad;
    }



    public static boolean isImmersiveMode(AdmobAppOpen open) {
        return open.immersiveMode;
    }



    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }



    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }



    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }



    public void AdFailedToShow(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToShow", error);
    }



    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }



    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }



    public void AdPaidEvent(final String currencyCode, final int precisionType, final long valueMicros) {
        EventDispatcher.dispatchEvent(this, "AdPaidEvent", currencyCode, precisionType, valueMicros);
    }



    public void AdShown() {
        EventDispatcher.dispatchEvent(this, "AdShown");
    }



    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }



    public void ImmersiveMode(boolean imMode) {
        immersiveMode = imMode;
    }



    public boolean ImmersiveMode() {
        return immersiveMode;
    }



    public void IsNonPersonalizedAds(boolean value) {
        nonPersonalizedAds = value;
    }



    public void IsRDPSignal(boolean rdp) {
        rdpSignal = rdp;
    }



    /**
     * Picks the ad unit, builds a request carrying the option extras, runs the argument and thread
     * checks, and initializes the ads layer with the form. It then starts the load on a background
     * executor or directly. Nothing is returned: the outcome reaches this component later through
     * the callback.
     */
    public void LoadAd() {

        String adUnitId;

        // When testMode is on, it overrides whatever AdUnitId was set.
        if (testMode) {
            adUnitId = "ca-app-pub-3940256099942544/9257395921";
        } else {
            adUnitId = this.adUnitId;
        }

        AdRequestBuilder builder = new AdRequestBuilder();

        Bundle extras = new Bundle();


        if(nonPersonalizedAds){
            extras.putString("npa", "1");
        }

        if(rdpSignal){
            extras.putInt("rdp", 1);
        }

        // The extras bundle is attached even when neither option is on, so every request carries
        // an entry for AdmobAdapter.
        builder.addNetworkExtrasBundle(AdmobAdapter.class, extras);

        // Only a null AdUnitId property can fail here, because the test branch always yields a
        // constant. It throws before any Preconditions check runs.
        if (adUnitId == null) {
            throw new YailRuntimeError("No AdUnitId is provided", "RuntimeError");
        }


        AdRequest request = builder.build();

        AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback(this);

        Preconditions.checkNotNull(form, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        // LoadAd must therefore be called from the main UI thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdsInitializer.initialize(form);

        // Load on a background executor when enabled, otherwise load directly
        if ((Boolean) FeatureFlags.backgroundLoading.get()) {
            if ((Boolean) AdsSettings.getInstance().get(AdsInitializer.backgroundLoadingFlag)) {
                AdExecutors.singleExecutor.execute(new AppOpenAdLoadTask(form, adUnitId, request, callback));
                return;
            }
        }

        new AppOpenAdLoaderTask(form, adUnitId, request.getInternalRequest(), callback).load();

    }



    /**
     * ShowAd itself never clears appOpenAd.
     */
    public void ShowAd() {
        // AdFailedToShow fires at once here, without any attempt to load an ad.
        if (appOpenAd != null) {
            appOpenAd.show(form);
        } else {
            AdFailedToShow("You must load ads before showing them");
        }
    }



    /**
     * Takes effect at the next LoadAd. An ad that is already held is not reloaded.
     */
    public void TestMode(boolean mode) {
        this.testMode = mode;
    }

    public boolean TestMode() {
        return this.testMode;
    }
}
