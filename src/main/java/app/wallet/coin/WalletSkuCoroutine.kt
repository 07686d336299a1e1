/*
 * Queries in-app SKU details for the given ids, waits for the answer and adds them to the shared
 * skuDetailsCache, where the buy flow looks them up by productId.
 */
package app.wallet.coin

import com.android.billingclient.api.BillingClient
import com.galviza.wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

suspend fun WalletViewModel.getSkuCoroutine(
    scope: CoroutineScope,
    skuIds: List<String>,
    from: Int
) {
    val result = querySkuDetails(skuIds, BillingClient.SkuType.INAPP).await()
    scope.hashCode()
    Objects.toString(result)

    // putAll overwrites entries with matching keys, so a repeated query refreshes them.
    WalletViewModel.skuDetailsCache.putAll(result.second)

    sendEvent(
        "getSku_result",
        result.second.size.toString(),
        result.first.toString(),
        from.toString(),
    )
}
