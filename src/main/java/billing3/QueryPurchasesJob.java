/*
 * Asks Google Play for the user's purchases of one product type ("inapp" or "subs") and hands
 * them to the listener.
 */
package billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesResponseListener;

public final class QueryPurchasesJob {
    public final BillingManager billingManager;
    public final String productType;
    public final PurchasesResponseListener listener;

    public QueryPurchasesJob(BillingManager billingManager, String productType, PurchasesResponseListener listener) {
        this.billingManager = billingManager;
        this.productType = productType;
        this.listener = listener;
    }

    public void run() {
        ((BillingClient) billingManager.getBillingClient()).queryPurchasesAsync(productType, listener);
    }
}
