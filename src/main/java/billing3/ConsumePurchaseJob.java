/*
 * Consumes a bought product on Google Play, so that it can be bought again, and hands the result
 * (response code, debug message, purchase token) to the callback.
 */
package billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConsumePurchaseJob {
    public final Purchase purchase;
    public final BillingManager billingManager;
    public final ConsumeParams params;
    public final Function3<? super Integer, ? super String, ? super String, Unit> callback;

    public ConsumePurchaseJob(Purchase purchase, BillingManager billingManager, ConsumeParams params,
                              Function3<? super Integer, ? super String, ? super String, Unit> callback) {
        this.purchase = purchase;
        this.billingManager = billingManager;
        this.params = params;
        this.callback = callback;
    }

    public void run() {
        ((BillingClient) billingManager.getBillingClient()).consumeAsync(params,
                (result, token) -> callback.invoke(result.getResponseCode(), result.getDebugMessage(), token));
    }
}
