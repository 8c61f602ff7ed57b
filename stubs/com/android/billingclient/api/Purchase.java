/*
 * Stand-in for Google Play Billing 1.x (see BillingClient): a purchase the store recorded.
 */
package com.android.billingclient.api;

public final class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
