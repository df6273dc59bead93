/*
 * Creates, loads and places banner ads for the App Inventor form. The size blocks return AdSize
 * values, and LoadAd accepts one of them as its only argument. LoadAd replaces any current banner
 * with a new AdView, sets its size and ad unit, and sends a request built from the option
 * properties. It also attaches a BannerListener that is given this component. ShowBanner then
 * moves that view into a chosen arrangement, and RemoveAd detaches and destroys it. At most one
 * AdView is held, in bannerView, and each valid LoadAd and each RemoveAd dispose of the previous
 * one first.
 */
package com.talmevan.admobads;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.talmevan.admobads.repack.BannerListener;
import com.talmevan.admobads.repack.AdmobAdapter;
import com.talmevan.admobads.repack.AdRequest;
import com.talmevan.admobads.repack.AdRequestBuilder;
import com.talmevan.admobads.repack.AdSize;
import com.talmevan.admobads.repack.AdView;

public class AdmobBanner extends AndroidNonvisibleComponent {

    /**
     * Null before the first valid LoadAd and after RemoveAd. ShowBanner does nothing while it is
     * null.
     */
    private AdView bannerView;
    /**
     * The starting value is identical to the fixed ID LoadAd uses when testMode is on.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/9214589741";
    private String collapsible = "false";
    private boolean testMode = false;
    private boolean nonPersonalizedAds = false;
    private boolean rdpSignal = false;


    public AdmobBanner(ComponentContainer container) {
        super(container.$form());
    }



    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }



    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }



    public void AdFailedToLoad(final String message) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", message);
    }



    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }



    public void AdOnImpression() {
        EventDispatcher.dispatchEvent(this, "AdOnImpression");
    }



    public void AdOpened() {
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }



    public void AdUnitId(String value) {
        this.adUnitId = value;
    }



    public void Collapsible(String value) {
        collapsible = value;
    }



    /**
     * The size blocks pass the form and width through to the AdSize factories. They return the
     * result as Object so that blocks can hand it back to LoadAd unchanged.
     */
    public Object CurrentOrientationAnchoredAdaptiveSize(int width) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(form, width);
    }



    public Object CurrentOrientationInlineAdaptiveSize(int width) {
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(form, width);
    }



    /**
     * The width and height are not range-checked here; they go straight to the AdSize constructor.
     */
    public Object CustomBannerSize(int width, int height) {

        return new AdSize(width, height);
    }



    public Object FullSizeBannerSize() {
        return AdSize.FULL_BANNER;
    }



    public Object InlineAdaptiveAdSize(int width, int height) {
        return AdSize.getInlineAdaptiveBannerAdSize(width, height);
    }



    public Object LargeBannerSize() {
        return AdSize.LARGE_BANNER;
    }



    public void IsNonPersonalizedAds(boolean value) {
        nonPersonalizedAds = value;
    }



    public void IsRDPSignal(boolean rdp) {
        rdpSignal = rdp;
    }



    public Object LandscapeAnchoredAdaptiveSize(int width) {
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(form, width);
    }



    public Object LandscapeInlineAdaptiveSize(int width) {
        return AdSize.getLandscapeInlineAdaptiveBannerAdSize(form, width);
    }



    /**
     * bannerSize must be a value from this component's size blocks. Anything else, null included,
     * fires AdFailedToLoad and leaves any existing bannerView untouched. A valid size first
     * removes and destroys the banner it replaces.
     */
    public void LoadAd(Object bannerSize) {

        if (bannerSize instanceof AdSize) {

            // Runs before the new view is created. A banner already placed in a container is
            // detached and destroyed instead of staying on screen beside the new one.
            RemoveAd();
            bannerView = new AdView(form);
            bannerView.setAdSize((AdSize) bannerSize);

            String adUnitId;

            // When testMode is on, it overrides whatever AdUnitId was set.
            if (testMode) {
                adUnitId = "ca-app-pub-3940256099942544/9214589741";
            } else {
                adUnitId = this.adUnitId;
            }

            bannerView.setAdUnitId(adUnitId);

            AdRequestBuilder builder = new AdRequestBuilder();

            Bundle extras = new Bundle();

            if (nonPersonalizedAds) {
                extras.putString("npa", "1");
            }

            // Any value except "false", in any letter case, is sent lower-cased. For example,
            // "Bottom" becomes the extra "bottom", while "FALSE" sends no collapsible extra.
            if (!collapsible.equalsIgnoreCase("false")) {
                extras.putString("collapsible", collapsible.toLowerCase());
            }

            if(rdpSignal){
                extras.putInt("rdp", 1);
            }


            // The extras bundle is attached even when it is empty.
            builder.addNetworkExtrasBundle(AdmobAdapter.class, extras);

            AdRequest request = builder.build();

            bannerView.loadAd(request);

            bannerView.setAdListener(new BannerListener(this));

        } else {
            AdFailedToLoad("This AdSize is not found");
        }

    }



    public Object MediumRectangleSize() {
        return AdSize.MEDIUM_RECTANGLE;
    }



    public void TestMode(boolean mode) {
        this.testMode = mode;
    }



    public boolean TestMode() {
        return this.testMode;
    }



    public Object NormalBannerSize() {
        return AdSize.BANNER;
    }



    public Object PortraitAnchoredAdaptiveSize(int width) {
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(form, width);
    }



    public Object PortraitInlineAdaptiveSize(int width) {
        return AdSize.getPortraitInlineAdaptiveBannerAdSize(form, width);
    }



    /**
     * Does nothing when no banner is held. Otherwise it detaches the banner from its parent if it
     * has one, destroys it, and clears bannerView, so a later ShowBanner does nothing until the
     * next LoadAd.
     */
    public void RemoveAd() {
        if (bannerView != null) {
            // The parent is null when the banner was loaded but never passed to ShowBanner.
            ViewGroup container = (ViewGroup) bannerView.getParent();

            if (container != null) {
                container.removeView(bannerView);
            }
            bannerView.destroy();
            bannerView = null;
        }

    }



    /**
     * Ignored until LoadAd has created a banner. The banner is first removed from its current
     * parent, because an Android view can have only one parent and addView throws otherwise.
     * Calling this again with another arrangement therefore moves the banner.
     */
    public void ShowBanner(AndroidViewComponent container) {
        if (bannerView != null) {
            // The component's view is cast to ViewGroup, so the argument must be a container-type
            // component such as an arrangement.
            ViewGroup parentView = (ViewGroup) container.getView();

            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }

            parentView.addView(bannerView);
        }
    }



    public Object SmartSize() {
        return AdSize.SMART_BANNER;
    }

}
