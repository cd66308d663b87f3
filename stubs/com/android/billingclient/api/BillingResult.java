// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api;

public class BillingResult {
    private final int code;

    public BillingResult(int code) {
        this.code = code;
    }

    public int getResponseCode() { return code; }

    /**
     * Always empty here, unlike Play Billing's message.
     */
    public String getDebugMessage() { return ""; }
}
