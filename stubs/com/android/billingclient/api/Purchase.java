// Stand-in for Play Billing's Purchase (only a test's own call creates one).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String productId;
    private final String token;

    public Purchase(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }

    public List<String> getProducts() { return Collections.singletonList(productId); }

    public String getPurchaseToken() { return token; }

    /**
     * Fixed values: purchased and acknowledged, where Play Billing can report pending or
     * unacknowledged ones.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public boolean isAcknowledged() { return true; }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
