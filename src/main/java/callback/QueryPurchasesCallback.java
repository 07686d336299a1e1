/*
 * Answer to the purchases query that the pay screen makes once billing is ready: each bought
 * in-app product not consumed yet (an earlier session ended before it was) is consumed now and
 * reported to the server, through PayViewModel.consumePurchase. Subscriptions are not consumed.
 */
package callback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.galviza.wallet.viewmodel.PayViewModel;

import java.util.List;

public final class QueryPurchasesCallback implements PurchasesResponseListener {
    public final PayViewModel viewModel;
    public final String productType;

    public QueryPurchasesCallback(PayViewModel viewModel, String productType) {
        this.viewModel = viewModel;
        this.productType = productType;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                || !BillingClient.SkuType.INAPP.equals(productType)) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            SkuDetails details = null;
            if (!purchase.getSkus().isEmpty()) {
                details = viewModel.getBillingManager().skuDetailsCache.get(purchase.getSkus().get(0));
            }
            viewModel.consumePurchase(result.getResponseCode(), purchase, result.getDebugMessage(), details, productType);
        }
    }
}
