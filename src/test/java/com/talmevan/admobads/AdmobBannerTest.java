/*
 * Checks the banner component under Robolectric: failed loads, a load for every size block, and
 * showing, moving and removing the ad view together with its request extras. TestForm.idle() runs
 * the looper and returns every event recorded so far, not only the new ones.
 */
package com.talmevan.admobads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.talmevan.admobads.repack.AdmobAdapter;
import com.talmevan.admobads.repack.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdmobBannerTest {
    private final TestForm form = TestForm.start();
    private final AdmobBanner banner = new AdmobBanner(form);

    /**
     * Each call adds a new full-width, wrap-height layout (-1 and -2) to the form's content and
     * wraps it as a component, so a banner shown there is attached to the window.
     */
    private AndroidViewComponent arrangement() {
        LinearLayout layout = new LinearLayout(form);
        form.addContentView(layout, new ViewGroup.LayoutParams(-1, -2));
        return new AndroidViewComponent() {
            @Override
            public View getView() {
                return layout;
            }
        };
    }

    @Test
    public void loadsEachSize() {
        // 320x50 is not one of the size constants, so it fails with "This AdSize is not found".
        // The empty unit id then fails because TestMode is still off.
        banner.LoadAd("320x50");
        banner.AdUnitId("");
        banner.LoadAd(banner.SmartSize());
        assertEquals(Arrays.asList("AdFailedToLoad[This AdSize is not found]",
                "AdFailedToLoad[Invalid ad unit id '': expected ca-app-pub-<digits>/<digits>]"), form.idle());
        // Clearing the events lets the final idle() count only the thirteen loads.
        form.events.clear();
        banner.TestMode(true);
        Arrays.asList(banner.NormalBannerSize(), banner.FullSizeBannerSize(), banner.LargeBannerSize(),
                banner.MediumRectangleSize(), banner.SmartSize(), banner.CustomBannerSize(400, 70),
                banner.InlineAdaptiveAdSize(320, 200), banner.PortraitAnchoredAdaptiveSize(320),
                banner.LandscapeAnchoredAdaptiveSize(320), banner.CurrentOrientationAnchoredAdaptiveSize(320),
                banner.PortraitInlineAdaptiveSize(320), banner.LandscapeInlineAdaptiveSize(320),
                banner.CurrentOrientationInlineAdaptiveSize(320)).forEach(size -> {
                    // Idling after each load lets it finish before the next one starts. The events
                    // pile up, and the last idle() returns all 13.
                    banner.LoadAd(size);
                    form.idle();
                });
        assertEquals(Collections.nCopies(13, "AdLoaded"), form.idle());
    }

    @Test
    public void showsMovesAndRemoves() {
        AndroidViewComponent first = arrangement(), second = arrangement();
        banner.IsNonPersonalizedAds(true);
        banner.IsRDPSignal(true);
        banner.Collapsible("Bottom");
        banner.LoadAd(banner.NormalBannerSize());
        // ShowBanner is called before the load completes. The view is then moved to the second
        // arrangement, which leaves the first one empty.
        banner.ShowBanner(first);
        form.idle();
        banner.ShowBanner(second);
        AdView view = (AdView) ((ViewGroup) second.getView()).getChildAt(0);
        assertEquals(0, ((ViewGroup) first.getView()).getChildCount());
        // Collapsible("Bottom") reaches the extras in lower case, and the two flags arrive as
        // npa=1 and rdp=1.
        assertEquals("Bundle[{collapsible=bottom, npa=1, rdp=1}]",
                view.getRequest().getNetworkExtrasBundle(AdmobAdapter.class).toString());
        view.getChildAt(0).performClick();
        // One tap yields the whole sequence, with the impression recorded before the click.
        assertEquals(Arrays.asList("AdLoaded", "AdOnImpression", "AdClicked", "AdOpened", "AdClosed"), form.idle());
        banner.LoadAd(banner.NormalBannerSize());
        // A new LoadAd detaches the ad view from its container.
        assertNull(view.getParent());
        banner.ShowBanner(second);
        banner.RemoveAd();
        assertEquals(0, ((ViewGroup) second.getView()).getChildCount());
    }
}
