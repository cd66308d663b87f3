/*
 * Defers delivery of a bid token to its listener, choosing between two static t2 methods by kind.
 */
package unnamed;

import com.applovin.impl.t2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final int kind;
    public final AppLovinBidTokenCollectionListener listener;
    public final String token;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener listener, String token, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.token = token;
    }

    @Override
    public final void run() {
        String str = this.token;
        AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener = this.listener;
        // Kind 0 calls t2.x, and every other value, including negatives, calls t2.y. Both get the
        // listener first and the token second.
        switch (this.kind) {
            case 0:
                t2.x(appLovinBidTokenCollectionListener, str);
                return;
            default:
                t2.y(appLovinBidTokenCollectionListener, str);
        }
    }
}
