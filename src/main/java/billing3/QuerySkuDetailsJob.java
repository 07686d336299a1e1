/*
 * Asks Google Play for the details of the given products and waits for the answer (run it off
 * the main thread): the response code, and the details keyed by product id.
 */
package billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

public final class QuerySkuDetailsJob {
    public final BillingManager billingManager;
    public final SkuDetailsParams params;

    public QuerySkuDetailsJob(BillingManager billingManager, SkuDetailsParams params) {
        this.billingManager = billingManager;
        this.params = params;
    }

    public Pair<Integer, Map<String, SkuDetails>> run() throws InterruptedException {
        Map<String, SkuDetails> details = new HashMap<>();
        int[] code = {-100};
        CountDownLatch answered = new CountDownLatch(1);
        ((BillingClient) billingManager.getBillingClient()).querySkuDetailsAsync(params, (result, list) -> {
            code[0] = result.getResponseCode();
            if (list != null) {
                for (SkuDetails sku : list) {
                    details.put(sku.getSku(), sku);
                }
            }
            answered.countDown();
        });
        answered.await();
        synchronized (billingManager.skuDetailsCache) {
            billingManager.skuDetailsCache.putAll(details);
        }
        return new Pair<>(code[0], details);
    }
}
