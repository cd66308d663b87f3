/*
 * Checks that the application's onCreate starts three ad SDKs in the background, and that its
 * tracker holds the activity created afterwards.
 */
package jp.cynezo.npbdata.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.ads.AudienceNetworkAds;

import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.five_corp.ad.FiveAd;

/** Process start: the manifest's application tracks the started activity and starts the ad SDKs in the background. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startTracksActivityAndStartsAdSdks() throws Exception {
        TestSupport.mkFiles();
        TestSupport.startProviders();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The SDK flags are static, so they are reset before onCreate and then polled, because
        // initialization finishes off the test thread.
        FiveAd.config = null;
        PAGSdk.initialized = false;
        AudienceNetworkAds.initialized = false;
        app.onCreate();
        TestSupport.await(() -> FiveAd.config != null && PAGSdk.initialized && AudienceNetworkAds.initialized);
        assertEquals("YOUR_APP_ID", FiveAd.config.appId);

        BaseballBulletinWidget home = Robolectric.buildActivity(BaseballBulletinWidget.class).setup().get();
        // The tracker must hold this exact instance, not just an activity of the same class.
        assertSame(home, app.activityTracker.currentActivity.get());
    }
}
