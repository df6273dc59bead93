/*
 * Loads a native ad and builds its on-screen layout from the form's own components. LoadNativeAd
 * starts a load with options taken from its arguments and from the StartMuted and TestMode
 * properties, and it gives the listeners it creates this component. The static accessors expose
 * the form and store the NativeAd and NativeAdView for those listeners. Blocks then call
 * PopulateView once per asset and finally FinishPopulatingViews. That call fills each registered
 * view from the ad, moves the container's children into the NativeAdView, and adds that view back
 * to the container. The String and int constant blocks supply arguments for PopulateView,
 * LoadNativeAd and MediaViewScaleType.
 */
package com.talmevan.admobads;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.talmevan.admobads.repack.NativeAdCallback;
import com.talmevan.admobads.repack.NativeAdFailedListener;
import com.talmevan.admobads.repack.NativeAdLoadedListener;
import com.talmevan.admobads.repack.VideoOptions;
import com.talmevan.admobads.repack.VideoOptionsBuilder;
import com.talmevan.admobads.repack.AdLoaderBuilder;
import com.talmevan.admobads.repack.AdRequestBuilder;
import com.talmevan.admobads.repack.MediaContent;
import com.talmevan.admobads.repack.DebugLog;
import com.talmevan.admobads.repack.NativeAdOptionsBuilder;
import com.talmevan.admobads.repack.NativeAdView;
import com.talmevan.admobads.repack.AdChoicesView;
import com.talmevan.admobads.repack.MediaView;
import com.talmevan.admobads.repack.ObjectWrapper;
import com.talmevan.admobads.repack.MediaRenderer;
import com.talmevan.admobads.repack.MediaContentListener;
import com.talmevan.admobads.repack.ScaleTypeListener;
import com.talmevan.admobads.repack.NativeAd;

public class AdmobNative extends AndroidNonvisibleComponent {

    /**
     * Null until a load stores one through setNativeAdView. FinishPopulatingViews and
     * RemoveNativeAd use it directly, and PopulateView uses it only after finding nativeAd set.
     */
    private NativeAdView nativeAdView;
    /**
     * Guards PopulateView: while it is null, every PopulateView call returns without effect.
     */
    private NativeAd nativeAd;

    private boolean testMode = false;
    private String adUnitId = "ca-app-pub-3940256099942544/2247696110";
    private boolean startMuted = false;
    /**
     * Read only when PopulateView builds a MediaView. MediaViewScaleType must therefore be set
     * before that call to affect it. CENTER is used if it is never set.
     */
    private ImageView.ScaleType mediaScaleType = ImageView.ScaleType.CENTER;



    public AdmobNative(ComponentContainer container) {
        super(container.$form());
    }



    // Accessors used by the load listeners
    public static Form getForm(AdmobNative component) {
        return component.form;
    }



    public static NativeAdView setNativeAdView(AdmobNative component, NativeAdView adView) {
        component.nativeAdView = adView;
        return adView;
    }



    public static NativeAd getNativeAd(AdmobNative component) {
        return component.nativeAd;
    }



    public static NativeAd setNativeAd(AdmobNative component, NativeAd ad) {
        component.nativeAd = ad;
        return ad;
    }



    /**
     * The four AdChoicesPosition blocks supply LoadNativeAd's first argument, which is copied
     * unchanged into options.adChoicesPlacement.
     */
    public int AdChoicesPositionBottomLeft() {
        return 3;
    }



    public int AdChoicesPositionBottomRight() {
        return 2;
    }



    public int AdChoicesPositionTopLeft() {
        return 0;
    }



    public int AdChoicesPositionTopRight() {
        return 1;
    }



    /**
     * The view-name blocks return the exact strings PopulateView switches on. A string that
     * matches no case is silently ignored there.
     */
    public String AdChoicesView() {
        return "AdChoicesView";
    }



    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }



    public String AdvertiserView() {
        return "AdvertiserView";
    }



    public String BodyView() {
        return "BodyView";
    }



    public String CallToActionView() {
        return "CallToActionView";
    }



    /**
     * Must run after the PopulateView calls for the current ad. Each asset is looked up by the key
     * PopulateView registered it under: HeadlineView is under "3001", BodyView under "3004",
     * CallToActionView under "3002", and so on.
     */
    public void FinishPopulatingViews(AndroidViewComponent mainContainer) {

        ViewGroup view = (ViewGroup) mainContainer.getView();

        ((TextView) nativeAdView.getAssetView("3001")).setText(nativeAd.getHeadline());

        // A missing body is hidden with INVISIBLE, which keeps its space in the layout. The
        // optional assets below use GONE, which collapses them.
        if (nativeAd.getBody() == null) {
            nativeAdView.getAssetView("3004").setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getAssetView("3004").setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getAssetView("3004")).setText(nativeAd.getBody());
        }

        // Each remaining asset is touched only if PopulateView registered a view for it. A
        // registered view is hidden when the ad lacks that field, and it is shown and filled
        // otherwise.
        if (nativeAdView.getAssetView("3002") != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getAssetView("3002").setVisibility(View.GONE);
            } else {
                nativeAdView.getAssetView("3002").setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getAssetView("3002")).setText(nativeAd.getCallToAction());
            }
        }

        // The icon asset is cast to ImageView, so it must be an image component.
        if (nativeAdView.getAssetView("3003") != null) {
            if (nativeAd.getIcon() == null) {
                nativeAdView.getAssetView("3003").setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getAssetView("3003")).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getAssetView("3003").setVisibility(View.VISIBLE);
            }
        }

        if (nativeAdView.getAssetView("3007") != null) {
            if (nativeAd.getPrice() == null) {
                nativeAdView.getAssetView("3007").setVisibility(View.GONE);
            } else {
                nativeAdView.getAssetView("3007").setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getAssetView("3007")).setText(nativeAd.getPrice());
            }
        }

        if (nativeAdView.getAssetView("3006") != null) {
            if (nativeAd.getStore() == null) {
                nativeAdView.getAssetView("3006").setVisibility(View.GONE);
            } else {
                nativeAdView.getAssetView("3006").setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getAssetView("3006")).setText(nativeAd.getStore());
            }
        }

        // The star-rating asset is cast to RatingBar, and the rating is converted to float first.
        if (nativeAdView.getAssetView("3009") != null) {
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getAssetView("3009").setVisibility(View.GONE);
            } else {
                ((RatingBar) nativeAdView.getAssetView("3009")).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getAssetView("3009").setVisibility(View.VISIBLE);
            }
        }

        // Only the visibility changes here. No image from the ad is written into this asset view.
        if (nativeAdView.getAssetView("3008") != null) {
            if (nativeAd.getImages().isEmpty()) {
                nativeAdView.getAssetView("3008").setVisibility(View.GONE);
            } else {
                nativeAdView.getAssetView("3008").setVisibility(View.VISIBLE);
            }
        }

        if (nativeAdView.getAssetView("3005") != null) {
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAssetView("3005").setVisibility(View.GONE);
            } else {
                ((TextView) nativeAdView.getAssetView("3005")).setText(nativeAd.getAdvertiser());
                nativeAdView.getAssetView("3005").setVisibility(View.VISIBLE);
            }
        }

        // This is the MediaView that PopulateView's MediaView case created, and its scale type was
        // applied there.
        if (nativeAdView.getMediaView() != null) {
            if (nativeAd.getMediaContent() == null) {
                nativeAdView.getMediaView().setVisibility(View.GONE);
            } else {
                nativeAdView.getMediaView().setVisibility(View.VISIBLE);

                // Attach the media content to the media view
                MediaView mediaView = nativeAdView.getMediaView();
                MediaContent mediaContent = nativeAd.getMediaContent();
                // The content is written onto the view's fields and any attached content listener
                // is told before rendering, so the listener sees the new content even if rendering
                // fails.
                mediaView.mediaContentSet = true;
                mediaView.mediaContent = mediaContent;
                MediaContentListener contentListener = mediaView.mediaContentListener;
                if (contentListener != null) {
                    contentListener.onMediaContentChanged(mediaContent);
                }
                if (mediaContent != null) {
                    try {
                        MediaRenderer media = mediaContent.getMediaRenderer();
                        if (media != null) {
                            boolean shown;
                            // Video takes priority over the main image when both exist. If the
                            // renderer shows neither, or throws RemoteException, the media view's
                            // children are removed so no earlier content stays visible.
                            if (mediaContent.hasVideoContent()) {
                                shown = media.showVideo(ObjectWrapper.wrap(mediaView));
                            } else if (mediaContent.hasMainImage()) {
                                shown = media.showImage(ObjectWrapper.wrap(mediaView));
                            } else {
                                shown = false;
                            }
                            if (!shown) {
                                mediaView.removeAllViews();
                            }
                        }
                    } catch (RemoteException e) {
                        mediaView.removeAllViews();
                        DebugLog.error("", e);
                    }
                }
            }
        }

        // The view registered by PopulateView's AdChoicesView case under "3011". It is hidden when
        // the ad carries no AdChoices info.
        if (nativeAdView.getAdChoicesView() != null) {
            if (nativeAd.getAdChoicesInfo() == null) {
                nativeAdView.getAdChoicesView().setVisibility(View.GONE);
            } else {
                nativeAdView.getAdChoicesView().setVisibility(View.VISIBLE);
            }
        }

        // The ad is handed to its view only after every asset view has been filled in and its
        // visibility set.
        nativeAdView.setNativeAd(nativeAd);

        // Move every child of the container into the native ad view
        while (view.getChildCount() > 0) {
            // Always takes index 0, because removing a child shifts the rest down; the loop ends
            // when the container is empty. The parent check stops addView from throwing for a view
            // that still has a parent.
            View v = view.getChildAt(0);
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            nativeAdView.addView(v);
        }

        // The container ends up with the NativeAdView as its only child, and that view wraps the
        // original children in their original order.
        view.addView(nativeAdView);

    }



    public String HeadlineView() {
        return "HeadlineView";
    }



    public String IconView() {
        return "IconView";
    }



    public String ImageView() {
        return "ImageView";
    }



    /**
     * The two ints should come from the AdChoicesPosition and MediaAspectRatio blocks; they are
     * copied into the options without checks. The request carries no extras. The outcome arrives
     * through the listeners, which are built with this component and its callback.
     */
    public void LoadNativeAd(final int adChoicesPosition, final int mediaAspectRatio) {

        NativeAdOptionsBuilder options = new NativeAdOptionsBuilder();
        VideoOptionsBuilder videoOptions = new VideoOptionsBuilder();
        // Read when the load starts, so StartMuted must be set before LoadNativeAd to affect this
        // ad.
        videoOptions.startMuted = startMuted;
        options.videoOptions = new VideoOptions(videoOptions);
        options.adChoicesPlacement = adChoicesPosition;
        options.mediaAspectRatio = mediaAspectRatio;
        options.a_3 = false;

        NativeAdCallback callback = new NativeAdCallback(this);

        String adUnitId;

        // When testMode is on, it overrides whatever AdUnitId was set.
        if (testMode) {
            adUnitId = "ca-app-pub-3940256099942544/2247696110";
        } else {
            adUnitId = this.adUnitId;
        }

        new AdLoaderBuilder(form, adUnitId)
            .forNativeAd(new NativeAdLoadedListener(this, callback))
            .withAdListener(new NativeAdFailedListener(this))
            .withNativeAdOptions(options.build())
            .build()
            .loadAd(new AdRequestBuilder().build());

    }



    /**
     * The MediaAspectRatio blocks supply LoadNativeAd's second argument, which goes unchanged into
     * options.mediaAspectRatio. Their values run from 0 for unknown through 4 for square.
     */
    public int MediaAspectRatioAny() {

        return 1;

    }



    public int MediaAspectRatioLandscape() {

        return 2;

    }



    public int MediaAspectRatioPortrait() {

        return 3;

    }



    public int MediaAspectRatioSquare() {

        return 4;

    }



    public int MediaAspectRatioUnknown() {
        return 0;
    }



    public String MediaView() {
        return "MediaView";
    }



    /**
     * Matching ignores letter case. A value that matches nothing leaves the current scale type
     * unchanged. Both "Matrix" and "FitMatrix" map to MATRIX, and "FitMatrix" is the string
     * MediaViewScaleTypeFitMatrix returns.
     */
    public void MediaViewScaleType(String value) {
        if (value.equalsIgnoreCase("Center")) {
            mediaScaleType = ImageView.ScaleType.CENTER;
        } else if (value.equalsIgnoreCase("CenterInside")) {
            mediaScaleType = ImageView.ScaleType.CENTER_INSIDE;
        } else if (value.equalsIgnoreCase("CenterCrop")) {
            mediaScaleType = ImageView.ScaleType.CENTER_CROP;
        } else if (value.equalsIgnoreCase("FitCenter")) {
            mediaScaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (value.equalsIgnoreCase("FitEnd")) {
            mediaScaleType = ImageView.ScaleType.FIT_END;
        } else if (value.equalsIgnoreCase("FitStart")) {
            mediaScaleType = ImageView.ScaleType.FIT_START;
        } else if (value.equalsIgnoreCase("FitXY")) {
            mediaScaleType = ImageView.ScaleType.FIT_XY;
        } else if (value.equalsIgnoreCase("Matrix") || value.equalsIgnoreCase("FitMatrix")) {
            mediaScaleType = ImageView.ScaleType.MATRIX;
        }
    }



    /**
     * Each scale-type block returns a string that MediaViewScaleType recognizes.
     */
    public String MediaViewScaleTypeCenter(){
        return "Center";
    }


    public String MediaViewScaleTypeCenterInside(){
        return "CenterInside";
    }


    public String MediaViewScaleTypeCenterCrop(){
        return "CenterCrop";
    }


    public String MediaViewScaleTypeFitCenter(){
        return "FitCenter";
    }


    public String MediaViewScaleTypeFitEnd(){
        return "FitEnd";
    }


    public String MediaViewScaleTypeFitStart(){
        return "FitStart";
    }


    public String MediaViewScaleTypeFitXY(){
        return "FitXY";
    }


    public String MediaViewScaleTypeFitMatrix(){
        return "FitMatrix";
    }



    public void NativeAdClicked() {
        EventDispatcher.dispatchEvent(this, "NativeAdClicked");
    }



    public void NativeAdDismissed() {
        EventDispatcher.dispatchEvent(this, "NativeAdDismissed");
    }



    public void NativeAdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "NativeAdFailedToLoad", error);
    }



    public void NativeAdImpression() {
        EventDispatcher.dispatchEvent(this, "NativeAdImpression");
    }



    public void NativeAdLoaded(boolean hasVideoContent) {
        EventDispatcher.dispatchEvent(this, "NativeAdLoaded", hasVideoContent);
    }



    public void NativeAdOpened() {
        EventDispatcher.dispatchEvent(this, "NativeAdOpened");
    }



    public void NativeAdVideoEnded() {
        EventDispatcher.dispatchEvent(this, "NativeAdVideoEnded");
    }



    public void NativeAdVideoMuteChanged(boolean isMuted) {
        EventDispatcher.dispatchEvent(this, "NativeAdVideoMuteChanged", isMuted);
    }



    public void NativeAdVideoPaused() {
        EventDispatcher.dispatchEvent(this, "NativeAdVideoPaused");
    }



    public void NativeAdVideoPlayed() {
        EventDispatcher.dispatchEvent(this, "NativeAdVideoPlayed");
    }



    public void NativeAdVideoStarted() {
        EventDispatcher.dispatchEvent(this, "NativeAdVideoStarted");
    }



    /**
     * Does nothing until an ad is loaded, or when the argument is not a visible component. A
     * viewType that matches no case does nothing either. Plain assets register the component's own
     * view under a key that FinishPopulatingViews later reads back.
     */
    public void PopulateView(String viewType, Object component) {

        if (nativeAd == null) {
            return;
        }

        if (!(component instanceof AndroidViewComponent)) {
            return;
        }


        View nativeAdContent = ((AndroidViewComponent) component).getView();


        switch (viewType) {

            case "AdvertiserView":
                nativeAdView.setAssetView("3005", nativeAdContent);
                break;

            case "BodyView":
                nativeAdView.setAssetView("3004", nativeAdContent);
                break;


            case "CallToActionView":
                nativeAdView.setAssetView("3002", nativeAdContent);
                break;


            // The component must be a view group, e.g. an arrangement. A new AdChoicesView is added inside it
            // to fill it, and that child, not the component, is registered under "3011".
            case "AdChoicesView":

                ViewGroup vg = (ViewGroup) nativeAdContent;

                AdChoicesView adChoicesView = new AdChoicesView(form);
                adChoicesView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                vg.addView(adChoicesView);

                nativeAdView.setAssetView("3011", adChoicesView);
                break;


            case "HeadlineView":
                nativeAdView.setAssetView("3001", nativeAdContent);
                break;


            case "IconView":
                nativeAdView.setAssetView("3003", nativeAdContent);
                break;


            case "ImageView":
                nativeAdView.setAssetView("3008", nativeAdContent);
                break;


            case "MediaView":

                // As with AdChoicesView, the component must be a view group. A new MediaView fills
                // it and is registered as the ad view's media view, not under a string key.
                ViewGroup vg2 = (ViewGroup) nativeAdContent;

                MediaView mediaView = new MediaView(form);
                // The minimum is 120 times the device density, truncated to int. At a density of
                // 1.5 that gives 180 by 180 pixels; at 2.0 it gives 240 by 240.
                mediaView.setMinimumHeight((int) (120 * form.deviceDensity()));
                mediaView.setMinimumWidth((int) (120 * form.deviceDensity()));

                // Apply the chosen scale type to the media view
                mediaView.imageScaleTypeSet = true;
                mediaView.imageScaleType = mediaScaleType;
                // A scale-type listener already attached is told at once, in the same way
                // FinishPopulatingViews notifies the content listener.
                ScaleTypeListener scaleTypeListener = mediaView.scaleTypeListener;
                if (scaleTypeListener != null) {
                    scaleTypeListener.onScaleTypeChanged(mediaView.imageScaleType);
                }

                mediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                vg2.addView(mediaView);

                nativeAdView.setMediaView(mediaView);
                break;


            case "PriceView":
                nativeAdView.setAssetView("3007", nativeAdContent);
                break;


            case "StarRatingView":
                nativeAdView.setAssetView("3009", nativeAdContent);
                break;


            case "StoreView":
                nativeAdView.setAssetView("3006", nativeAdContent);
                break;

        }

    }



    public String PriceView() {
        return "PriceView";
    }



    /**
     * Expects an ad that FinishPopulatingViews has placed in a container. It empties the
     * NativeAdView, destroys the ad and detaches the view from its parent. The component views
     * moved in earlier are removed along with it and are not returned to their container, and both
     * fields keep their references afterwards.
     */
    public void RemoveNativeAd() {

        nativeAdView.removeAllViews();

        nativeAd.destroy();

        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);

    }



    public String StarRatingView() {
        return "StarRatingView";
    }



    /**
     * Takes effect at the next LoadNativeAd.
     */
    public void StartMuted(boolean start) {
        startMuted = start;
    }



    public String StoreView() {
        return "StoreView";
    }



    public void TestMode(boolean mode) {
        this.testMode = mode;
    }


    public boolean TestMode() {
        return this.testMode;
    }


}
