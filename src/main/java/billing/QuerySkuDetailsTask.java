/*
 * Loads the Google Play details of the wallet's coin products into WalletViewModel's shared
 * cache, where the buy flow looks a product up by id. Runs through
 * BillingManager.executeServiceRequest, so only once billing is connected.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.galviza.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

public final class QuerySkuDetailsTask implements Runnable {
    public final WalletViewModel viewModel;
    public final List<String> skus;

    public QuerySkuDetailsTask(WalletViewModel viewModel, List<String> skus) {
        this.viewModel = viewModel;
        this.skus = skus;
    }

    @Override
    public void run() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(new ArrayList<>(skus))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        ((BillingClient) viewModel.getBillingManager().getBillingClient()).querySkuDetailsAsync(params, (result, list) -> {
            if (list == null) {
                return;
            }
            synchronized (WalletViewModel.skuDetailsCache) {
                for (SkuDetails details : list) {
                    WalletViewModel.skuDetailsCache.put(details.getSku(), details);
                }
            }
        });
    }
}
