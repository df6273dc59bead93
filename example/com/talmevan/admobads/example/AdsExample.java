/*
 * Runs a whole ad session end to end under Robolectric. Screen builds a layout with a banner slot
 * and a box of native-ad views, creates the six components, sets their designer properties, and
 * then calls Initialize. Every later step is chained through dispatchEvent: each handler calls the
 * block that raises the next event. The chain runs from SDK start through the inspector, consent,
 * banner, app-open, rewarded and native ads, and ends when the native video finishes. start()
 * drives the main looper, answers each dialog and taps the banner and native headline once, and
 * fails if done is never set.
 */
package com.talmevan.admobads.example;

import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ReplForm;
import com.talmevan.admobads.AdmobAppOpen;
import com.talmevan.admobads.AdmobBanner;
import com.talmevan.admobads.AdmobNative;
import com.talmevan.admobads.AdmobRewarded;
import com.talmevan.admobads.AdmobSdk;
import com.talmevan.admobads.ConsentForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The example start: does App Inventor's part for an app that puts the six components on its
 * screen, calls their blocks from its event handlers, and prints every event it receives. The
 * user's part (closing forms and ads, tapping) is played by start().
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    /** The app's screen, run in the companion. */
    public static class Screen extends ReplForm {
        /**
         * The component fields are set once in onCreate and read by dispatchEvent. The view fields
         * are the targets that ShowBanner, PopulateView and FinishPopulatingViews fill.
         */
        AdmobSdk sdk;
        ConsentForm consent;
        AdmobBanner banner;
        AdmobAppOpen appOpen;
        AdmobRewarded rewarded;
        AdmobNative nativeAd;
        LinearLayout bannerBox;
        LinearLayout nativeBox;
        TextView headline;
        TextView body;
        Button callToAction;
        ImageView icon;
        FrameLayout media;
        /**
         * Only the NativeAdVideoEnded handler sets this, and start() polls it to know the chain
         * reached its last step.
         */
        boolean done;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout screen = new LinearLayout(this);
            screen.setOrientation(LinearLayout.VERTICAL);
            bannerBox = new LinearLayout(this);
            nativeBox = new LinearLayout(this);
            nativeBox.setOrientation(LinearLayout.VERTICAL);
            headline = new TextView(this);
            body = new TextView(this);
            callToAction = new Button(this);
            icon = new ImageView(this);
            media = new FrameLayout(this);
            // All five native views sit in nativeBox before any ad loads, so FinishPopulatingViews
            // gets one container that already holds them when the ad arrives.
            for (View view : new View[] {headline, body, callToAction, icon, media}) {
                nativeBox.addView(view);
            }
            screen.addView(bannerBox);
            screen.addView(nativeBox);
            setContentView(screen);

            // The components are created only after setContentView, and each gets this form, whose
            // dispatchEvent override below receives their events.
            sdk = new AdmobSdk(this);
            consent = new ConsentForm(this);
            banner = new AdmobBanner(this);
            appOpen = new AdmobAppOpen(this);
            rewarded = new AdmobRewarded(this);
            nativeAd = new AdmobNative(this);
            // The designer's properties
            sdk.TestMode(true);
            consent.TestMode(true);
            consent.ForceTesting(true);
            consent.DebugGeography("EEA");
            banner.TestMode(true);
            banner.IsNonPersonalizedAds(true);
            appOpen.TestMode(true);
            rewarded.TestMode(true);
            // The native component gets an explicit unit id instead of TestMode. It is the same id
            // that AdmobNativeTest loads as VIDEO_UNIT, where it yields NativeAdLoaded[true],
            // which the chain needs to end on NativeAdVideoEnded.
            nativeAd.AdUnitId("ca-app-pub-3940256099942544/1044960115");
            nativeAd.StartMuted(true);
            // when Screen1.Initialize
            sdk.Initialize();
        }

        /**
         * Wraps a plain view as the AndroidViewComponent the blocks take, so any view of this
         * layout can stand where a designer arrangement would. Each call makes a new wrapper.
         */
        static AndroidViewComponent component(View view) {
            return new AndroidViewComponent() {
                @Override
                public View getView() {
                    return view;
                }
            };
        }

        // The app's event handlers
        @Override
        public void dispatchEvent(Object component, String eventName, Object... args) {
            // Every event is printed with its arguments before it is handled, including events the
            // switch ignores.
            System.out.println(component.getClass().getSimpleName() + "." + eventName + Arrays.toString(args));
            // The key uses the component's simple class name, so a subclass of any component would
            // get a different key and fall to default.
            String event = component.getClass().getSimpleName() + "." + eventName;
            switch (event) {
                case "AdmobSdk.SdkInitialized":
                    System.out.println("  SdkVersion " + sdk.SdkVersion());
                    // The inspector opens only after initialization. Closing it (start() dismisses
                    // its dialog) raises AdInspectorClosed, which starts the consent step.
                    sdk.OpenAdInspector();
                    break;
                case "AdmobSdk.AdInspectorClosed":
                    consent.RequestConsentInformation();
                    break;
                case "ConsentForm.ConsentInfoUpdateSuccess":
                    System.out.println("  consent status " + consent.GetConsentStatus());
                    consent.LoadAndShowFormIfRequired();
                    break;
                case "ConsentForm.ConsentFormDismissed":
                    System.out.println("  consent status " + consent.GetConsentStatus() + ", CanRequestAds " + consent.CanRequestAds());
                    System.out.println("  SelfDeviceId " + sdk.SelfDeviceId());
                    // The request configuration is set before the first ad request is made. The
                    // unspecified tags become -1, as AdmobSdkTest checks.
                    sdk.SetRequestConfiguration(sdk.ChildDirectedTreatmentUnspecified(),
                            sdk.UnderAgeOfConsentUnspecified(), sdk.MaxAdContentRatingG());
                    banner.LoadAd(banner.NormalBannerSize());
                    break;
                case "AdmobBanner.AdLoaded":
                    // ShowBanner places the ad view as child 0 of bannerBox, and start() later
                    // clicks that view's first child.
                    banner.ShowBanner(component(bannerBox));
                    appOpen.LoadAd();
                    break;
                case "AdmobAppOpen.AdLoaded":
                    appOpen.ShowAd();
                    break;
                case "AdmobAppOpen.AdDismissed":
                    // Each full-screen ad is loaded only after the previous one is dismissed, so
                    // start() never faces two of them at once.
                    rewarded.LoadAd();
                    break;
                case "AdmobRewarded.AdLoaded":
                    rewarded.ShowAd();
                    break;
                case "AdmobRewarded.AdDismissed":
                    nativeAd.LoadNativeAd(nativeAd.AdChoicesPositionTopRight(), nativeAd.MediaAspectRatioAny());
                    break;
                case "AdmobNative.NativeAdLoaded":
                    // The five views are populated before FinishPopulatingViews. The headline text
                    // gains content only here, and start() waits for that before tapping.
                    nativeAd.PopulateView(nativeAd.HeadlineView(), component(headline));
                    nativeAd.PopulateView(nativeAd.BodyView(), component(body));
                    nativeAd.PopulateView(nativeAd.CallToActionView(), component(callToAction));
                    nativeAd.PopulateView(nativeAd.IconView(), component(icon));
                    nativeAd.PopulateView(nativeAd.MediaView(), component(media));
                    nativeAd.FinishPopulatingViews(component(nativeBox));
                    System.out.println("  native ad: " + headline.getText() + " / " + body.getText() + " / " + callToAction.getText());
                    break;
                case "AdmobNative.NativeAdVideoEnded":
                    // Removing both ads and setting done ends the loop in start().
                    banner.RemoveAd();
                    nativeAd.RemoveNativeAd();
                    done = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Test
    public void start() throws InterruptedException {
        // android_id is fixed before the activity starts, so the device id stored at start comes
        // from a known value, as in AdmobSdkTest.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        // setup() takes the activity through create, start and resume, so by the time it returns
        // onCreate has built the components and called Initialize.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        boolean tapped = false;
        // The loop allows at most 1000 rounds of 100 ms looper time, which is 100 s of simulated
        // time plus about 10 s of real sleep, before it gives up.
        for (int i = 0; i < 1000 && !screen.done; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Dialogs are handled one per round. The latest dialog's first content child is
            // clicked, and then the dialog is dismissed, which moves the chain on.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // The user taps what is shown, then closes it.
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
                dialog.dismiss();
            } else if (!tapped && screen.headline.getText().length() > 0) {
                // The tapped flag keeps the banner and headline taps to a single round, made once
                // the native ad has filled the headline.
                tapped = true;
                ((ViewGroup) screen.bannerBox.getChildAt(0)).getChildAt(0).performClick();
                screen.headline.performClick();
            }
            // The real sleep gives work running off the UI thread, such as SDK initialization,
            // time to post back to the looper.
            Thread.sleep(10);
        }
        if (!screen.done) {
            throw new AssertionError("the example did not run to its end");
        }
    }
}
