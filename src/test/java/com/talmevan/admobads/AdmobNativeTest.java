/*
 * Checks the native component under Robolectric with two unit ids, one giving an image ad and one
 * a video ad. load() sets the unit and loads with top-right AdChoices and any aspect ratio. show()
 * then populates one app view per view block inside a container and finishes. The tests cover load
 * results, which asset views are filled or hidden, how the finished ad view replaces the
 * container's children, and the click and video events.
 */
package com.talmevan.admobads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeTest {
    private static final String IMAGE_UNIT = "ca-app-pub-3940256099942544/2247696110";
    private static final String VIDEO_UNIT = "ca-app-pub-3940256099942544/1044960115";
    private final TestForm form = TestForm.start();
    private final AdmobNative ad = new AdmobNative(form);
    /**
     * show() sets these fields, and the assertions read them after it.
     */
    private LinearLayout container;
    private TextView headline, advertiser, price, store;
    private Button callToAction;
    private ImageView icon, image;
    private RatingBar rating;
    private LinearLayout media;

    @Test
    public void loadNativeAdRaisesLoadedOrFailed() {
        // Four loads add up to four events, because idle() returns the whole list. The image unit
        // gives [false] and the video unit [true]. An empty id with TestMode off fails, and the
        // same empty id with TestMode on loads an image ad, giving [false].
        load(IMAGE_UNIT);
        load(VIDEO_UNIT);
        load("");
        ad.TestMode(true);
        List<String> events = load("");
        // The failure is third in the list, so removing index 2 leaves the three loaded events in
        // order.
        assertTrue(events.remove(2).startsWith("NativeAdFailedToLoad[Invalid ad unit id"));
        assertEquals(List.of("NativeAdLoaded[false]", "NativeAdLoaded[true]", "NativeAdLoaded[false]"), events);
    }

    @Test
    public void populateAndFinishFillTheAppsViewsAndRemoveTakesThem() {
        show(IMAGE_UNIT, ad.MediaViewScaleTypeFitXY());
        assertTrue(headline.getText().length() > 0 && advertiser.getText().length() > 0 && icon.getDrawable() != null);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image ad has no price, store or rating, so those views are set to GONE instead of
        // being left empty.
        assertGone(price, store, rating);
        // The media block puts a layout inside the app's view, and that layout's first child is
        // the ImageView carrying the FIT_XY scale type.
        ImageView shown = (ImageView) ((ViewGroup) media.getChildAt(0)).getChildAt(0);
        assertEquals(ImageView.ScaleType.FIT_XY, shown.getScaleType());
        // After finishing, the container has a single child, the native ad view, which now holds
        // the populated views.
        assertEquals(1, container.getChildCount());
        assertSame(container.getChildAt(0), headline.getParent());

        ad.RemoveNativeAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void tapsAndTheVideoRaiseEvents() {
        ad.StartMuted(true);
        show(VIDEO_UNIT, ad.MediaViewScaleTypeCenter());
        assertGone(advertiser, image);
        assertTrue(price.getText().length() > 0 && store.getText().length() > 0 && rating.getRating() > 0);
        // Two taps on the media view pause and then resume the video, giving Paused and then
        // Played.
        media.getChildAt(0).performClick();
        media.getChildAt(0).performClick();
        callToAction.performClick();
        // One minute of looper time lets the video run to its end, so NativeAdVideoEnded comes
        // last.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(List.of("NativeAdLoaded[true]", "NativeAdVideoStarted", "NativeAdVideoMuteChanged[true]",
                "NativeAdVideoPlayed", "NativeAdImpression", "NativeAdVideoPaused", "NativeAdVideoPlayed",
                "NativeAdClicked", "NativeAdOpened", "NativeAdDismissed", "NativeAdVideoEnded"), form.events);
    }

    /** Loads an ad, populates a view in a container for each view block, then finishes. */
    private void show(String adUnitId, String scaleType) {
        // The ad is loaded and idled before any view is populated.
        load(adUnitId);
        container = new LinearLayout(form);
        headline = populate(new TextView(form), ad.HeadlineView());
        populate(new TextView(form), ad.BodyView());
        callToAction = populate(new Button(form), ad.CallToActionView());
        icon = populate(new ImageView(form), ad.IconView());
        advertiser = populate(new TextView(form), ad.AdvertiserView());
        price = populate(new TextView(form), ad.PriceView());
        store = populate(new TextView(form), ad.StoreView());
        rating = populate(new RatingBar(form), ad.StarRatingView());
        image = populate(new ImageView(form), ad.ImageView());
        // The scale type is set just before the media view block is populated.
        ad.MediaViewScaleType(scaleType);
        media = populate(new LinearLayout(form), ad.MediaView());
        // The AdChoices block also gets a layout, although no field keeps it.
        populate(new LinearLayout(form), ad.AdChoicesView());
        ad.FinishPopulatingViews(wrap(container));
    }

    private List<String> load(String adUnitId) {
        ad.AdUnitId(adUnitId);
        ad.LoadNativeAd(ad.AdChoicesPositionTopRight(), ad.MediaAspectRatioAny());
        return form.idle();
    }

    private static void assertGone(View... views) {
        for (View view : views) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    private <T extends View> T populate(T view, String viewBlock) {
        // Each view is added to the container first, so it already has a parent there when
        // FinishPopulatingViews moves it into the ad view.
        container.addView(view);
        ad.PopulateView(viewBlock, wrap(view));
        return view;
    }

    private static AndroidViewComponent wrap(View view) {
        return new AndroidViewComponent() {
            @Override
            public View getView() {
                return view;
            }
        };
    }
}
