/*
 * Exposes a rewarded ad to App Inventor blocks. The property setters store the ad unit, test and
 * privacy flags. LoadAd turns them into an ad request and hands it, with a LoadCallback built
 * around this component, to either a background executor or a UI-thread loader. ShowAd displays
 * whatever ad has been stored in rewardedAd. The event methods are plain EventDispatcher wrappers
 * that other classes holding this component can call to raise block events.
 */
package com.talmevan.admobads;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.talmevan.admobads.repack.AdmobAdapter;
import com.talmevan.admobads.repack.AdRequest;
import com.talmevan.admobads.repack.AdRequestBuilder;
import com.talmevan.admobads.repack.AdsSettings;
import com.talmevan.admobads.repack.AdExecutors;
import com.talmevan.admobads.repack.DebugLog;
import com.talmevan.admobads.repack.RewardedAd;
import com.talmevan.admobads.repack.RewardedAdLoadTask;
import com.talmevan.admobads.repack.Preconditions;
import com.talmevan.admobads.repack.AdsInitializer;
import com.talmevan.admobads.repack.FeatureFlags;
import com.talmevan.admobads.repack.RewardedAdLoaderTask;
import com.talmevan.admobads.repack.ShowCallback;
import com.talmevan.admobads.repack.LoadCallback;

public class AdmobRewarded extends AndroidNonvisibleComponent {
    /**
     * This default equals the fixed ID that LoadAd substitutes in test mode, so leaving AdUnitId
     * unset loads the same unit as test mode.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/5224354917";
    private boolean immersiveMode = false;
    private boolean testMode = false;
    private boolean nonPersonalizedAds = false;
    private boolean rdpSignal = false;
    /**
     * Written only through setRewardedAd. It stays null until some caller stores a loaded ad, and
     * ShowAd reports a failure while it is null.
     */
    private RewardedAd rewardedAd;

    public AdmobRewarded(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * Static, so classes that hold a reference to this component can store the loaded ad in its
     * private field. Returns the ad it was given.
     */
    public static RewardedAd setRewardedAd(AdmobRewarded rewarded, RewardedAd ad) {
        rewarded.rewardedAd = ad;
        return ad;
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

    public void AdShown() {
        EventDispatcher.dispatchEvent(this, "AdShown");
    }

    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void GotRewardItem(int amount, String type) {
        EventDispatcher.dispatchEvent(this, "GotRewardItem", amount, type);
    }

    public void ImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public boolean ImmersiveMode() {
        return this.immersiveMode;
    }

    public void IsNonPersonalizedAds(boolean isNonPersonalizedAds) {
        this.nonPersonalizedAds = isNonPersonalizedAds;
    }

    public void IsRDPSignal(boolean isRDPSignal) {
        this.rdpSignal = isRDPSignal;
    }

    public void LoadAd() {
        // All extras go into one bundle tied to AdmobAdapter. With both privacy flags off, the
        // bundle is still added, just empty.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        Bundle bundle = new Bundle();
        if (nonPersonalizedAds) {
            bundle.putString("npa", "1");
        }
        if (rdpSignal) {
            bundle.putInt("rdp", 1);
        }
        adRequestBuilder.addNetworkExtrasBundle(AdmobAdapter.class, bundle);
        String adUnitId;
        // Test mode overrides any ID set through AdUnitId.
        if (testMode) {
            adUnitId = "ca-app-pub-3940256099942544/5224354917";
        } else {
            adUnitId = this.adUnitId;
        }
        AdRequest adRequest = adRequestBuilder.build();
        LoadCallback callback = new LoadCallback(this);
        // The checks run in this order, so an ad unit set to null fails before the thread check. A
        // call from off the main thread fails with the #008 message.
        Preconditions.checkNotNull(form, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(callback, "LoadCallback cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Initialization is requested on every call, before either load path.
        AdsInitializer.initialize(form);
        // Load on a background executor only when both flags allow it
        if ((Boolean) FeatureFlags.backgroundLoading.get()) {
            if ((Boolean) AdsSettings.getInstance().get(AdsInitializer.backgroundLoadingFlag)) {
                // The task runs on the shared single executor and this method returns at once, so
                // the result only arrives later through the callback.
                AdExecutors.singleExecutor.execute(new RewardedAdLoadTask(form, adUnitId, adRequest, callback));
                return;
            }
        }
        DebugLog.debug("Loading on UI thread");
        // Fallback path: the load starts on the UI thread with the same callback, passing the
        // request's internal form.
        new RewardedAdLoaderTask(form, adUnitId).load(adRequest.getInternalRequest(), callback);
    }

    public void ShowAd() {
        // No load state is tracked beyond this field. A stored ad is shown, and before any ad is
        // stored the method raises AdFailedToShow instead of throwing.
        if (this.rewardedAd != null) {
            this.rewardedAd.show(this.form, new ShowCallback(this));
        } else {
            AdFailedToShow("You must load ads before showing them");
        }
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean TestMode() {
        return this.testMode;
    }
}
