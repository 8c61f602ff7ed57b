/*
 * Stand-in for Google Play Billing 1.x (see BillingClient): a product the app asked about.
 */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
