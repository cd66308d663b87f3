package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

/** A billing/ad result callback chosen by kind (13: the home screen's subscription check). */
public final class MultiCallback implements PurchasesUpdatedListener {
    public final Object owner;
    public final int kind;
    public Object payload;

    /**
     * With no owner set, kind 13 would fail at the owner cast's field read, so only other kinds
     * suit this constructor.
     */
    public MultiCallback(int kind) {
        this(null, kind);
    }

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** 13: the home's one-time check is answered (BillingManager has kept the count); its connection ends. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Every kind except 13 ignores purchase updates.
        if (kind != 13) {
            return;
        }
        // The owner must be the BaseballBulletinWidget; a null pendingRequest skips the
        // disconnect.
        BillingManager check = ((BaseballBulletinWidget) owner).pendingRequest;
        // Ends the connection only while it is connected, so a client that is already closed is
        // left alone.
        if (check != null && check.connection.billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            check.connection.billingClient.endConnection();
        }
    }
}
