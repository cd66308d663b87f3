/*
 * Drives a subscription through a fixed chain of asynchronous callbacks. The constructor starts
 * the connection, and a successful setup asks for the product. The product answer stores prices
 * and then asks for existing purchases, which flow into the same handler as purchase-flow outcomes
 * before reaching the listener. A failed setup ends the chain, so no prices, product or purchases
 * arrive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

/**
 * The subscription through Play Billing: connects, stores the plan prices (SubsYearPlanPrice,
 * SubsMonthPlanPrice) from the product's offers, asks for the subscription purchases and hands them,
 * like a purchase flow's outcome, to the listener (BillingListener on the subscription screen,
 * MultiCallback 13 at home start). A purchased subscription sets SubsFailCnt to 0.
 */
public class BillingManager implements BillingClientStateListener, ProductDetailsResponseListener,
        PurchasesResponseListener, PurchasesUpdatedListener {
    /** The subscription's product id (the source names none). */
    public static final String PRODUCT_ID = "YOUR_SUBSCRIPTION_PRODUCT_ID";

    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final Connection connection;
    /**
     * Prices and the failure count are written to this named preference store.
     */
    private final PrefStore permanentPrefs = new PrefStore("PermanentPref");

    public BillingManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        // The client reports purchase-flow outcomes to this object first, so the failure count is
        // reset before the listener hears of them.
        this.connection = new Connection(BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build());
        connection.billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any response other than OK stops here; nothing retries the setup.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        connection.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID).setProductType(BillingClient.ProductType.SUBS).build()))
                .build(), this);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /** Keeps the product for the purchase flow; each offer's last (recurring) phase gives a plan price. */
    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        // With several products, the last one in the list is the one kept for the purchase flow.
        for (ProductDetails product : details) {
            connection.productDetails = product;
            for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                // The last phase is taken because introductory phases come first; e.g. phases
                // [trial, P1Y] give index 1, the yearly price.
                ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                // Periods other than one year or one month are not stored.
                if ("P1Y".equals(phase.getBillingPeriod())) {
                    permanentPrefs.putString(context, "SubsYearPlanPrice", phase.getFormattedPrice());
                } else if ("P1M".equals(phase.getBillingPeriod())) {
                    permanentPrefs.putString(context, "SubsMonthPlanPrice", phase.getFormattedPrice());
                }
            }
        }
        // Purchases are queried only after the product details arrive, so the prices are stored
        // before the listener runs.
        connection.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), this);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Existing purchases take the same path as new ones, so a restored subscription also
        // resets the count.
        onPurchasesUpdated(result, purchases);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Only a purchase in the PURCHASED state resets the count; pending ones leave
                    // it as it was.
                    permanentPrefs.putInt(context, 0, "SubsFailCnt");
                }
            }
        }
        // The listener is called even when the response is not OK or the list is null, so it must
        // handle both.
        listener.onPurchasesUpdated(result, purchases);
    }

    /** Opens Play's purchase sheet for the product's first offer; nothing to buy before its details came. */
    public void launchPurchaseFlow(Activity activity) {
        // Set only by a product-details answer, so it is null until the chain has reached that
        // step.
        ProductDetails product = connection.productDetails;
        if (product == null) {
            return;
        }
        connection.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken()).build()))
                .build());
    }

    /** The billing client and the product it found. */
    public static final class Connection {
        public final BillingClient billingClient;
        public ProductDetails productDetails;

        public Connection(BillingClient billingClient) {
            this.billingClient = billingClient;
        }
    }
}
