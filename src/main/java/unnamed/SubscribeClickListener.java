/*
 * Handles clicks on the subscription screen's buttons by kind. Kind 1 starts the billing purchase
 * flow on that screen, and every other kind closes the screen.
 */
package unnamed;

import android.view.View;

import jp.cynezo.npbdata.screen.Subscription;

/** The subscription screen's buttons: 0 leaves, 1 starts the purchase flow. */
public final class SubscribeClickListener implements View.OnClickListener {
    public final Subscription screen;
    public final int kind;

    public SubscribeClickListener(Subscription screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            screen.billingHelper.launchPurchaseFlow(screen);
        } else {
            screen.finish();
        }
    }
}
