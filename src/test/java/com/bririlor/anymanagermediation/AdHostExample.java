/*
 * Drives the mediation adapter as the ads host would, inside a Robolectric activity, and prints
 * what comes back instead of asserting. One server bundle, whose "parameter" entry holds PARAMS,
 * is built once and reused for initialization and for each format. Each load gets a Host: its
 * onSuccess stores the ad and calls loaded(), and an overridden loaded() returns the Host itself,
 * so the adapter's later impression, click and reward calls print too. After each load, idle()
 * drains the main looper so posted work finishes before the next step. The run ends with a load
 * that has no adID and an APS banner built from an AnyManagerAPSUtil bundle.
 */
package com.bririlor.anymanagermediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririlor.anysdk.AnyManagerAPSUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ApsAdMobBannerLoader;

/**
 * Not a test: plays the Google Mobile Ads SDK, the host of the custom-event adapter. It creates
 * AnyManagerGAMCustomEvent by its class name, initializes it, loads each format with a mediation
 * configuration carrying {"adID": ...}, shows what loaded and prints every callback; then builds an
 * APS request bundle and loads the APS banner custom event with it.
 * Run: mvn -q test -Dtest=AdHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHostExample {
    /**
     * JSON the adapter receives under the "parameter" key of the server bundle; the last Google
     * banner load swaps it for "{}" to load with no adID.
     */
    static final String PARAMS = "{\"adID\":\"/6499/example/banner\"}";

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so it has a content frame
        // for the banner view and can serve as the context of every configuration.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle server = new Bundle();
        server.putString("parameter", PARAMS);

        // Created reflectively by name through its no-argument constructor; a wrong class name or
        // a missing constructor ends the run here with an exception.
        Adapter adapter = (Adapter) Class.forName("com.bririlor.anymanagermediation.AnyManagerGAMCustomEvent").newInstance();
        // Initialization results are only printed; the loads below go ahead whatever the outcome.
        adapter.initialize(activity, new InitializationCompleteCallback() {
            public void onInitializationSucceeded() { say("initialize: succeeded"); }

            public void onInitializationFailed(String error) { say("initialize: failed " + error); }
        }, Collections.singletonList(new MediationConfiguration(server)));
        say("adapter version " + text(adapter.getVersionInfo()) + ", SDK version " + text(adapter.getSDKVersionInfo()));

        say("--- banner");
        // loaded() puts the returned view into the activity's content frame, then reads child 0 as
        // a TextView, which only works if the banner view is a ViewGroup whose first child is a
        // TextView.
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, server, new Bundle(), AdSize.BANNER), new Host<MediationBannerAd, MediationBannerAdCallback>("banner") {
            MediationBannerAdCallback loaded(MediationBannerAd ad) {
                View view = ad.getView();
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
                say("banner shown: " + view.getClass().getSimpleName() + " showing \"" + ((TextView) ((ViewGroup) view).getChildAt(0)).getText() + "\"");
                return this;
            }
        });
        // Runs what the load queued on the main looper, so this format's callbacks print before
        // the next format starts.
        idle();

        say("--- interstitial");
        // The interstitial is shown straight from onSuccess, so its show callbacks print during
        // this load's idle().
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, server, new Bundle()), new Host<MediationInterstitialAd, MediationInterstitialAdCallback>("interstitial") {
            MediationInterstitialAdCallback loaded(MediationInterstitialAd ad) {
                say("interstitial: showAd");
                ad.showAd(activity);
                return this;
            }
        });
        idle();

        say("--- native");
        // Prints the mapper's text assets; an asset that was never set prints as "null" through
        // string concatenation.
        adapter.loadNativeAd(new MediationNativeAdConfiguration(activity, server, new Bundle(), null), new Host<UnifiedNativeAdMapper, MediationNativeAdCallback>("native") {
            MediationNativeAdCallback loaded(UnifiedNativeAdMapper ad) {
                say("native assets: headline=" + ad.getHeadline() + " body=" + ad.getBody() + " cta=" + ad.getCallToAction() + " advertiser=" + ad.getAdvertiser());
                return this;
            }
        });
        idle();

        say("--- rewarded");
        // Kept in a variable because the show happens outside the callback: loaded() returns
        // without showing, and showAd later goes through the ad field that onSuccess stored.
        Host<MediationRewardedAd, MediationRewardedAdCallback> rewarded = new Host<MediationRewardedAd, MediationRewardedAdCallback>("rewarded") {
            MediationRewardedAdCallback loaded(MediationRewardedAd ad) {
                return this;
            }
        };
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, server, new Bundle()), rewarded);
        idle();
        say("rewarded: showAd");
        // Relies on idle() having delivered onSuccess; if the load failed or has not finished, ad
        // is still null and this throws NullPointerException.
        rewarded.ad.showAd(activity);
        idle();

        say("--- banner without adID");
        Bundle empty = new Bundle();
        empty.putString("parameter", "{}");
        // Plain Host with no override: loaded() returns null, so a success here gives the adapter
        // no ad callback, while a failure prints the AdError.
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, empty, new Bundle(), AdSize.BANNER), new Host<MediationBannerAd, MediationBannerAdCallback>("banner"));
        idle();

        say("--- APS");
        // APS is set up on its own path: initialize with an app key, then build the request bundle
        // for a 320 by 50 slot and print each entry, whatever keys the utility chose.
        AnyManagerAPSUtil.initialize(activity, "example-app-key");
        Bundle aps = AnyManagerAPSUtil.createAdMobBannerRequestBundle("example-slot-uuid", 320, 50);
        for (String key : aps.keySet()) say("APS bundle " + key + " = " + aps.get(key));
        say("APS custom event class: " + AnyManagerAPSUtil.getAPSAdMobCustomEventClass().getName());
        // The APS bundle goes where the earlier loads passed an empty Bundle; server still carries
        // PARAMS.
        ApsAdMobBannerLoader apsBanner = new ApsAdMobBannerLoader(new MediationBannerAdConfiguration(activity, server, aps, AdSize.BANNER), new Host<MediationBannerAd, MediationBannerAdCallback>("APS banner") {
            MediationBannerAdCallback loaded(MediationBannerAd ad) {
                say("APS banner view: " + ad.getView().getClass().getSimpleName());
                return this;
            }
        });
        // Both arguments are null; everything this run supplies reached the loader through its
        // constructor.
        apsBanner.loadAd(null, null);
        idle();
    }

    /**
     * Runs the tasks queued on the main looper that are due now; it does not move the clock
     * forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void say(String s) {
        System.out.println(s);
    }

    /**
     * Joins the three parts with dots, e.g. major 1, minor 2 and micro 3 give "1.2.3".
     */
    static String text(VersionInfo v) {
        return v.getMajorVersion() + "." + v.getMinorVersion() + "." + v.getMicroVersion();
    }

    /** The host's load callback and the ad callback it hands back; prints what it receives. */
    static class Host<A, C> implements MediationAdLoadCallback<A, C>, MediationBannerAdCallback, MediationInterstitialAdCallback, MediationNativeAdCallback, MediationRewardedAdCallback {
        /**
         * Label that starts every printed line, one label per load.
         */
        final String format;
        /**
         * Last ad passed to onSuccess; it stays null until a load succeeds, and the rewarded step
         * reads it.
         */
        A ad;

        Host(String format) {
            this.format = format;
        }

        /**
         * Hook for subclasses. This base version returns null, so a plain Host hands the adapter
         * no ad callback.
         */
        C loaded(A ad) {
            return null;
        }

        /**
         * Prints, stores the ad, then delegates; whatever loaded() returns is what the adapter
         * keeps as its ad callback.
         */
        public C onSuccess(A ad) {
            say(format + ": onSuccess(" + ad.getClass().getSimpleName() + ")");
            this.ad = ad;
            return loaded(ad);
        }

        public void onFailure(AdError error) { say(format + ": onFailure " + error); }

        public void reportAdClicked() { say(format + ": reportAdClicked"); }

        public void reportAdImpression() { say(format + ": reportAdImpression"); }

        public void onAdOpened() { say(format + ": onAdOpened"); }

        public void onAdClosed() { say(format + ": onAdClosed"); }

        public void onAdFailedToShow(AdError error) { say(format + ": onAdFailedToShow " + error); }

        public void onVideoStart() { say(format + ": onVideoStart"); }

        public void onVideoComplete() { say(format + ": onVideoComplete"); }

        public void onUserEarnedReward(RewardItem reward) { say(format + ": onUserEarnedReward " + reward.getAmount() + " " + reward.getType()); }
    }
}
