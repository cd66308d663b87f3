/*
 * Drives the subscription screen and the home screen against the billing client, whose static
 * purchase and product lists each test fills before the activity starts. The outcome is read from
 * the stored SubsFailCnt and from NetworkUtils.isAdFree. A count of 0 follows a confirmed
 * purchase, while 101 follows a home-start check that finds none. Plan prices are saved once
 * billing returns the product, and the screen shows whatever is stored when it is created, so
 * tests store them before building the activity.
 */
package jp.cynezo.npbdata.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;
import java.util.Collections;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BillingManager;
import unnamed.NetworkUtils;
import unnamed.PrefStore;

/** The subscription screen, the billing check at home start and the rule that turns ads off. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * The store the screens write SubsFailCnt and the plan prices into, as the assertions below
     * read them back from it.
     */
    private final PrefStore prefs = new PrefStore("PermanentPref");
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.mkFiles();
        TestSupport.startProviders();
    }

    @After
    public void tearDown() {
        // The lists are static, so a purchase added in one test would otherwise make the next
        // test's check succeed.
        BillingClient.purchases.clear();
        BillingClient.products.clear();
    }

    private static String text(Subscription screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * One product with two offers: the year offer has a free one-week phase before the yearly
     * price, and the month offer has a single monthly phase.
     */
    private static ProductDetails plans() {
        return new ProductDetails(BillingManager.PRODUCT_ID, Arrays.asList(
                new ProductDetails.SubscriptionOfferDetails("year", Arrays.asList(
                        new ProductDetails.PricingPhase("無料", "P1W"), new ProductDetails.PricingPhase("¥3,000", "P1Y"))),
                new ProductDetails.SubscriptionOfferDetails("month", Collections.singletonList(
                        new ProductDetails.PricingPhase("¥300", "P1M")))));
    }

    @Test
    public void showsTheOfferAndAPurchaseAttemptEndsUnpaid() throws Exception {
        prefs.putString(context, "SubsYearPlanPrice", "¥3,000");
        // The month price goes into the default preferences instead, yet the screen shows it
        // below, so its lookup also reaches that store.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SubsMonthPlanPrice", "¥300").commit();
        BillingClient.products.add(plans());
        ActivityController<Subscription> controller = Robolectric.buildActivity(Subscription.class).setup();
        Subscription screen = controller.get();
        assertEquals(screen.getString(R.string.subscribe_explanation_title), text(screen, R.id.explanation_title));
        assertEquals("¥3,000", text(screen, R.id.yearcost_price));
        assertEquals("¥300", text(screen, R.id.monthcost_price));

        // Kept before destroy so the connection state can still be read once the screen is gone.
        BillingClient client = screen.billingHelper.connection.billingClient;
        // Waits for the product details so the click below acts on a loaded offer.
        TestSupport.await(() -> screen.billingHelper.connection.productDetails != null);
        screen.findViewById(R.id.button_positive).performClick();
        TestSupport.settle();
        // 100 is also the default passed, so this holds whether the attempt wrote 100 or left the
        // count unset; either way it is not the 0 of a paid state.
        assertEquals(100, prefs.getInt(context, 100, "SubsFailCnt"));
        assertEquals(screen.getString(R.string.subscribe_explanation_title), text(screen, R.id.explanation_title));
        assertFalse(NetworkUtils.isAdFree(context));

        screen.findViewById(R.id.button_negative).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
        assertEquals(BillingClient.ConnectionState.CLOSED, client.getConnectionState());
    }

    @Test
    public void billingStoresThePlanPricesAndConfirmsAPurchase() throws Exception {
        BillingClient.products.add(plans());
        BillingClient.purchases.add(new Purchase(BillingManager.PRODUCT_ID, "token"));
        Subscription screen = Robolectric.buildActivity(Subscription.class).setup().get();
        // No price was stored before creation, so the year price shows "-" here.
        assertEquals("-", text(screen, R.id.yearcost_price));
        // Reaching 0 means the queued purchase was confirmed; the prices are checked only after
        // this.
        TestSupport.await(() -> prefs.getInt(context, 100, "SubsFailCnt") == 0);
        // The free first phase of the year offer is passed over: the stored price is the yearly
        // phase's ¥3,000.
        assertEquals("¥3,000", prefs.getString(context, "SubsYearPlanPrice", "-"));
        assertEquals("¥300", prefs.getString(context, "SubsMonthPlanPrice", "-"));
        assertEquals(screen.getString(R.string.subscribe_explanation_title_2), text(screen, R.id.explanation_title));
    }

    @Test
    public void homeStartCheckKeepsOrResetsTheFailureCount() throws Exception {
        BaseballBulletinWidget home = Robolectric.buildActivity(BaseballBulletinWidget.class).setup().get();
        // The check runs in the background and ends by closing its billing client, so the test
        // waits for the close before reading the count.
        TestSupport.await(() -> home.pendingRequest != null && home.pendingRequest.connection.billingClient.getConnectionState()
                == BillingClient.ConnectionState.CLOSED);
        // With no purchase queued, the home-start check leaves 101.
        assertEquals(101, prefs.getInt(context, 0, "SubsFailCnt"));

        // A purchase now exists, so the next home start resets the count to 0 and ads go off.
        BillingClient.purchases.add(new Purchase(BillingManager.PRODUCT_ID, "token"));
        BaseballBulletinWidget next = Robolectric.buildActivity(BaseballBulletinWidget.class).setup().get();
        TestSupport.await(() -> prefs.getInt(context, -1, "SubsFailCnt") == 0);
        assertTrue(NetworkUtils.isAdFree(next));
    }

    @Test
    public void adsAreOffBySubscriptionOrReward() {
        assertFalse(NetworkUtils.isAdFree(context));
        // 4 still counts as ad-free and 5 does not, so the cut-off lies between them.
        prefs.putInt(context, 4, "SubsFailCnt");
        assertTrue(NetworkUtils.isAdFree(context));
        prefs.putInt(context, 5, "SubsFailCnt");
        assertFalse(NetworkUtils.isAdFree(context));
        prefs.remove(context, "SubsFailCnt");
        // With the PrefStore entry removed, a 0 in the default preferences is enough, so isAdFree
        // also reads that store.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("SubsFailCnt", 0).commit();
        assertTrue(NetworkUtils.isAdFree(context));
        // Cleared so that the reward case below turns ads off on its own.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();

        // A reward count of 1 with a time of now disables ads without any subscription.
        prefs.putInt(context, 1, "RewardDisableAdsCnt");
        prefs.putLong(context, "RewardDisableAdsTime", System.currentTimeMillis());
        assertTrue(NetworkUtils.isAdFree(context));
    }
}
