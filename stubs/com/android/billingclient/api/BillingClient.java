/*
 * Stand-in for Google Play Billing 1.x (com.android.billingclient:billing is not served here;
 * billing services are not rebuilt). It keeps the store's record of what this user owns, which is
 * nothing: a purchase flow the app starts is answered as cancelled. Only a test's own call to
 * completePurchase reports a purchase, as the store would after the user paid. The record lives in
 * the app's private storage (as the store's cache would), so each fresh install starts unpaid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponse() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    private static final String OWNED = "owned";
    private static final List<BillingClient> clients = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context app;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.app = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** What the store holds as bought by this user of this app. */
    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("play-billing-stand-in", Context.MODE_PRIVATE);
    }

    /** For tests only: the store records that the user bought sku and tells the app's open clients. */
    public static void completePurchase(Context context, String sku) {
        HashSet<String> owned = new HashSet<>(store(context).getStringSet(OWNED, new HashSet<String>()));
        owned.add(sku);
        store(context).edit().putStringSet(OWNED, owned).apply();
        for (final BillingClient client : new ArrayList<>(clients)) {
            if (client.app != context.getApplicationContext()) continue;
            final List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(sku));
            client.deliver(() -> client.listener.onPurchasesUpdated(BillingResponse.OK, purchases));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        if (!clients.contains(this)) clients.add(this);
        deliver(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<Purchase> purchases = new ArrayList<>();
        for (String sku : store(app).getStringSet(OWNED, new HashSet<String>())) purchases.add(new Purchase(sku));
        deliver(() -> historyListener.onPurchaseHistoryResponse(BillingResponse.OK, purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) details.add(new SkuDetails(sku));
        deliver(() -> detailsListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    /** Nobody can pay here: the flow ends as if the user closed it. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        deliver(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    private void deliver(Runnable answer) {
        main.post(answer);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
