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
import com.talmevan.admobads.repack.fq;
import com.talmevan.admobads.repack.fs;

/**
 * Banner component. LoadAd builds a new view on each call, ShowBanner attaches it to an
 * arrangement, and RemoveAd detaches it and drops the reference.
 */
public class AdmobBanner extends AndroidNonvisibleComponent {

    /**
     * Null until LoadAd receives a size from one of the size blocks, and null again after
     * RemoveAd.
     */
    private fs bannerView;
    private String adUnitId = "ca-app-pub-3940256099942544/9214589741";
    /**
     * Kept as text. Any value other than "false" (in any case) is sent lowercased, e.g. "Bottom"
     * is sent as "bottom".
     */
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



    public Object CurrentOrientationAnchoredAdaptiveSize(int width) {
        return fq.c(form, width);
    }



    public Object CurrentOrientationInlineAdaptiveSize(int width) {
        return fq.f(form, width);
    }



    /**
     * Width and height go into the size object unchanged, with no range check here.
     */
    public Object CustomBannerSize(int width, int height) {

        fq size = new fq(width, height);

        return size;
    }



    public Object FullSizeBannerSize() {
        return fq.b;
    }



    public Object InlineAdaptiveAdSize(int width, int height) {
        return fq.a(width, height);
    }



    public Object LargeBannerSize() {
        return fq.c;
    }



    public void IsNonPersonalizedAds(boolean value) {
        nonPersonalizedAds = value;
    }



    public void IsRDPSignal(boolean rdp) {
        rdpSignal = rdp;
    }



    public Object LandscapeAnchoredAdaptiveSize(int width) {
        return fq.b(form, width);
    }



    public Object LandscapeInlineAdaptiveSize(int width) {
        return fq.e(form, width);
    }



    /**
     * bannerSize must be a value from this component's size blocks. Anything else, null included,
     * fires AdFailedToLoad and leaves any existing bannerView untouched. A valid size first
     * removes and destroys the banner it replaces.
     */
    public void LoadAd(Object bannerSize) {

        if (bannerSize instanceof fq) {

            RemoveAd();
            bannerView = new fs(form);
            bannerView.a((fq) bannerSize);

            String AD_UNIT_ID;

            // TestMode overrides AdUnitId without changing it, so turning test mode off restores
            // the configured id.
            if (testMode) {
                AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741";
            } else {
                AD_UNIT_ID = adUnitId;
            }

            bannerView.a(AD_UNIT_ID);

            AdRequestBuilder builder = new AdRequestBuilder();

            Bundle extras = new Bundle();

            if (nonPersonalizedAds) {
                extras.putString("npa", "1");
            }

            if (!collapsible.equalsIgnoreCase("false")) {
                extras.putString("collapsible", collapsible.toLowerCase());
            }

            if(rdpSignal){
                extras.putInt("rdp", 1);
            }


            // The extras are attached even when empty, i.e. with all three options off.
            builder.addNetworkExtrasBundle(AdmobAdapter.class, extras);

            AdRequest request = builder.build();

            bannerView.a(request);

            // The view is not put on screen here; ShowBanner does that.
            bannerView.a(new BannerListener(this));

        } else {
            AdFailedToLoad("This AdSize is not found");
        }

    }



    public Object MediumRectangleSize() {
        return fq.d;
    }



    public void TestMode(boolean mode) {
        this.testMode = mode;
    }



    public boolean TestMode() {
        return this.testMode;
    }



    public Object NormalBannerSize() {
        return fq.a;
    }



    public Object PortraitAnchoredAdaptiveSize(int width) {
        return fq.a(form, width);
    }



    public Object PortraitInlineAdaptiveSize(int width) {
        return fq.d(form, width);
    }



    public void RemoveAd() {
        if (bannerView != null) {
            // Detach first so the view is no longer drawn. A banner that was never shown has no
            // parent and skips this step.
            ViewGroup container = (ViewGroup) bannerView.getParent();

            if (container != null) {
                container.removeView(bannerView);
            }
            bannerView.a();
            // Cleared so later ShowBanner and RemoveAd calls do nothing until the next LoadAd.
            bannerView = null;
        }

    }



    /**
     * Does nothing before LoadAd.
     */
    public void ShowBanner(AndroidViewComponent container) {
        if (bannerView != null) {
            ViewGroup parentView = (ViewGroup) container.getView();

            // Android rejects adding a view that already has a parent, so the banner is taken off
            // its current container first. This also lets the banner move from one container to
            // another.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }

            parentView.addView(bannerView);
        }
    }



    public Object SmartSize() {
        return fq.e;
    }

}
