/*
 * Checks the rewarded component: a load with privacy flags and immersive mode, the request extras
 * that load sends, the shown ad's event order through the reward and dismissal, and failures
 * before a load and on a malformed unit id.
 */
package com.talmevan.admobads;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.talmevan.admobads.repack.AdmobAdapter;
import com.talmevan.admobads.repack.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedTest {
    private final TestForm form = TestForm.start();
    private final AdmobRewarded rewarded = new AdmobRewarded(form);

    @Test
    public void loadsAndShowsAndRewards() throws Exception {
        rewarded.IsNonPersonalizedAds(true);
        rewarded.IsRDPSignal(true);
        rewarded.ImmersiveMode(true);
        rewarded.LoadAd();
        assertEquals(List.of("AdLoaded"), form.idle());
        // The loaded ad is held in a private field, so reflection reads it to inspect the request
        // extras.
        Field ad = AdmobRewarded.class.getDeclaredField("rewardedAd");
        ad.setAccessible(true);
        Bundle extras = ((RewardedAd) ad.get(rewarded)).getRequest().getNetworkExtrasBundle(AdmobAdapter.class);
        // npa is stored as the string "1", while rdp is stored as the int 1.
        assertEquals("1", extras.getString("npa"));
        assertEquals(1, extras.getInt("rdp"));
        rewarded.ShowAd();
        AdmobAppOpenTest.tapAndClose(form);
        assertEquals(List.of("AdLoaded", "AdShown", "AdImpression", "AdClicked", "GotRewardItem[10, coins]",
                "AdDismissed"), form.events);
    }

    @Test
    public void failsBeforeLoadAndOnBadId() {
        // ShowAd with nothing loaded reports AdFailedToShow at once, before the malformed-id load
        // fails.
        rewarded.ShowAd();
        rewarded.AdUnitId("oops");
        rewarded.LoadAd();
        assertEquals(List.of("AdFailedToShow[You must load ads before showing them]",
                "AdFailedToLoad[Invalid ad unit id 'oops': expected ca-app-pub-<digits>/<digits>]"), form.idle());
    }
}
