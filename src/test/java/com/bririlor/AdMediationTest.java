/*
 * Robolectric tests of the GAM custom-event adapter in its banner, interstitial, native and
 * rewarded formats, and of the APS request bundles and banner loader, run with a plain
 * Application. Each adapter test passes a configuration whose server parameter is a JSON string
 * carrying an adID, drains the main looper, and compares the ordered events that the Recorder
 * collected. One Recorder is both the load callback and, through what onSuccess returns, the ad
 * callback, so load and show events land in a single list. PlaceholderAd.fail switches loads to no
 * fill and is reset after each test.
 */
package com.bririlor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririlor.anymanagermediation.AnyManagerGAMCustomEvent;
import com.bririlor.anysdk.AnyManagerAPSUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adstandin.PlaceholderAd;
import unnamed.ApsAdMobBannerLoader;
import unnamed.ApsBannerView;
import unnamed.BidCacheEntry;
import unnamed.GAMCustomRewarded;

/** The GAM custom-event adapter's four formats, its adID rule, and the APS bundle and banner loader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdMediationTest {
    private Activity activity;
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh adapter
     * and an empty event list.
     */
    private final AnyManagerGAMCustomEvent adapter = new AnyManagerGAMCustomEvent();
    private final Recorder events = new Recorder();

    @Before
    public void setUp() {
        // A real activity is used as the context of each configuration and for showAd.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The flag is static, so it is reset to keep no-fill mode from reaching later tests.
        PlaceholderAd.fail = false;
    }

    private static Bundle params(String json) {
        Bundle bundle = new Bundle();
        // The JSON goes under the "parameter" key; missingOrNullAdIdFailsWithCode1 shows that a
        // key the adapter can't read in it counts as no adID.
        bundle.putString("parameter", json);
        return bundle;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadHandsOverTheAdViewAndReportsItsImpression() {
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, params("{\"adID\":\"/1/b\"}"), new Bundle(), AdSize.BANNER), events.cast());
        idle();
        // The banner passed to onSuccess supplies the view that is shown; its first child carries
        // the ad's text.
        ViewGroup view = (ViewGroup) ((MediationBannerAd) events.loaded).getView();
        assertEquals("Ad", ((TextView) view.getChildAt(0)).getText().toString());
        // The impression is reported at load time, with no show step, right after success.
        assertEquals("[success, impression]", events.list.toString());
    }

    @Test
    public void interstitialShowReportsOpenImpressionAndClose() {
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, params("{\"adID\":\"/1/i\"}"), new Bundle()), events.cast());
        idle();
        ((MediationInterstitialAd) events.loaded).showAd(activity);
        idle();
        assertEquals("[success, opened, impression, closed]", events.list.toString());
    }

    @Test
    public void nativeLoadMapsTheAssets() {
        adapter.loadNativeAd(new MediationNativeAdConfiguration(activity, params("{\"adID\":\"/1/n\"}"), new Bundle(), null), events.cast());
        idle();
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) events.loaded;
        assertEquals("Ad", mapper.getHeadline());
        assertEquals("Open", mapper.getCallToAction());
    }

    @Test
    public void rewardedShowReachesTheRewardAndDropsTheAd() {
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, params("{\"adID\":\"/1/r\",\"DBG\":\"1\"}"), new Bundle()), events.cast());
        idle();
        GAMCustomRewarded rewarded = (GAMCustomRewarded) events.loaded;
        rewarded.showAd(activity);
        idle();
        // Impression is reported twice, between video start and video complete, and the reward
        // amount is 1.
        assertEquals("[success, opened, videoStart, impression, impression, videoComplete, reward 1, closed]", events.list.toString());
        // Once the show ends the adapter clears its loaded ad.
        assertNull(rewarded.loadedAd);
    }

    @Test
    public void missingOrNullAdIdFailsWithCode1() {
        // A missing key, the text "null" and input that is not JSON each fail with code 1 and the
        // same message, recorded in call order.
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, params("{}"), new Bundle(), AdSize.BANNER), events.cast());
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, params("{\"adID\":\"null\"}"), new Bundle()), events.cast());
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, params("not json"), new Bundle()), events.cast());
        idle();
        assertEquals("[failure 1 Missing adId., failure 1 Missing adId., failure 1 Missing adId.]", events.list.toString());
    }

    @Test
    public void noFillReachesTheLoadCallback() {
        // No-fill mode makes both banner and rewarded loads fail with code 3.
        PlaceholderAd.fail = true;
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, params("{\"adID\":\"/1/b\"}"), new Bundle(), AdSize.BANNER), events.cast());
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, params("{\"adID\":\"/1/r\"}"), new Bundle()), events.cast());
        idle();
        assertEquals("[failure 3 No fill., failure 3 No fill.]", events.list.toString());
    }

    @Test
    public void apsBundlesCarryVersionRequestIdSlotSizeAndVideoFlag() {
        Bundle banner = AnyManagerAPSUtil.createAdMobBannerRequestBundle("slot-1", 320, 50);
        assertEquals("2.0", banner.getString("amazon_custom_event_adapter_version"));
        // 36 characters is the length of a UUID in its usual hyphenated text form.
        assertEquals(36, banner.getString("amazon_custom_event_request_id").length());
        assertEquals("slot-1", banner.getString("amazon_custom_event_slot_uuid"));
        assertEquals(320, banner.getInt("amazon_custom_event_width"));
        assertEquals(50, banner.getInt("amazon_custom_event_height"));
        Map<String, String> meta = new HashMap<>();
        meta.put("k", "v");
        Bundle video = AnyManagerAPSUtil.createAdMobInterstitialVideoRequestBundle("slot-2", meta);
        assertTrue(video.getBoolean("amazon_custom_event_is_video"));
        // The metadata map is stored as a Serializable and comes back equal to the map passed in.
        assertEquals(meta, video.getSerializable("amazon_custom_event_metadata"));
        // Each bundle gets its own request id, even within one test.
        assertTrue(!banner.getString("amazon_custom_event_request_id").equals(video.getString("amazon_custom_event_request_id")));
    }

    @Test
    public void apsBannerLoaderFetchesABidAndFailsOnAFailedBidOrOldVersion() {
        // Initializes APS with a key before the loader asks for a bid.
        AnyManagerAPSUtil.initialize(activity, "key");
        Bundle extras = AnyManagerAPSUtil.createAdMobBannerRequestBundle("slot-1");
        ApsAdMobBannerLoader loader = new ApsAdMobBannerLoader(new MediationBannerAdConfiguration(activity, params("p"), extras, AdSize.BANNER), events.cast());
        // Both arguments are null here; the loader reads what it needs from the configuration.
        loader.loadAd(null, null);
        idle();
        assertTrue(loader.getView() instanceof ApsBannerView);

        Bundle failed = AnyManagerAPSUtil.createAdMobBannerRequestBundle("slot-1");
        // Stores a failed bid entry in the static bid map under this bundle's request id, so the
        // loader finds a failed earlier request.
        com.amazon.device.ads.a.bids.put(failed.getString("amazon_custom_event_request_id"), new BidCacheEntry(null, true));
        new ApsAdMobBannerLoader(new MediationBannerAdConfiguration(activity, params("p"), failed, AdSize.BANNER), events.cast()).loadAd(null, null);
        Bundle old = new Bundle();
        // A bundle carrying only an adapter version of 1.0 is refused with the upgrade message.
        old.putString("amazon_custom_event_adapter_version", "1.0");
        new ApsAdMobBannerLoader(new MediationBannerAdConfiguration(activity, params("p"), old, AdSize.BANNER), events.cast()).loadAd(null, null);
        // No idle runs after the two failing loads, so both failures are reported at once and the
        // list holds exactly three events.
        assertEquals(3, events.list.size());
        assertEquals("success", events.list.get(0));
        assertTrue(events.list.get(1).startsWith("failure 3 Fail to load custom banner ad in loadAd because previous bid requests failure"));
        assertTrue(events.list.get(2).startsWith("failure 3 Please upgrade to APS API"));
    }

    /** A host's load callback that also serves as every format's ad callback; records what arrives. */
    static class Recorder implements MediationAdLoadCallback<Object, Object>, MediationBannerAdCallback, MediationInterstitialAdCallback, MediationNativeAdCallback, MediationRewardedAdCallback {
        final List<String> list = new ArrayList<>();
        Object loaded;

        @SuppressWarnings({"unchecked", "rawtypes"})
        <A, C> MediationAdLoadCallback<A, C> cast() {
            // A raw cast lets the same Recorder pass as each format's typed load callback,
            // whatever its generic types.
            return (MediationAdLoadCallback) this;
        }

        /**
         * Keeps the loaded ad for the test and returns itself, so the adapter reports that ad's
         * later events here too.
         */
        public Object onSuccess(Object ad) { loaded = ad; list.add("success"); return this; }

        /**
         * Records the error's code and message, as compared in the failure tests.
         */
        public void onFailure(AdError error) { list.add("failure " + error.getCode() + " " + error.getMessage()); }

        public void reportAdClicked() { list.add("clicked"); }

        public void reportAdImpression() { list.add("impression"); }

        public void onAdOpened() { list.add("opened"); }

        public void onAdClosed() { list.add("closed"); }

        public void onAdFailedToShow(AdError error) { list.add("failedToShow"); }

        public void onVideoStart() { list.add("videoStart"); }

        public void onVideoComplete() { list.add("videoComplete"); }

        public void onUserEarnedReward(RewardItem reward) { list.add("reward " + reward.getAmount()); }
    }
}
