/*
 * Reacts to billing answers on the subscription screen. It ignores the result and purchases it
 * receives and only asks the screen whether failures are few enough to change the title text.
 */
package unnamed;

import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.Subscription;

/** Kind 0: the subscription screen's billing answers; once the subscription is confirmed its title says so. */
public final class BillingListener implements PurchasesUpdatedListener {
    public final Subscription screen;
    public final int kind;

    public BillingListener(Subscription screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // This check runs on every answer, successful or not.
        if (Subscription.hasFewSubscriptionFailures(screen)) {
            ((TextView) screen.findViewById(R.id.explanation_title)).setText(R.string.subscribe_explanation_title_2);
        }
    }
}
