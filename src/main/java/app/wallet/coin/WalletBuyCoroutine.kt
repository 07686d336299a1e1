/*
 * Buys a wallet product from a caller-built order. altLoadingLiveData is true only while orderInit
 * runs. An order that succeeds with an orderId goes to Google Play billing for channel "3", or to
 * the web payment page when the server returns a pay URL. Failures show a toast where a message is
 * available, and every stage is logged through sendEvent.
 */
package app.wallet.coin

import androidx.fragment.app.FragmentActivity
import app.util5.ToastUtils
import billing2.PayChannel
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.api.OrderInit
import com.galviza.wallet.viewmodel.WalletViewModel
import network.RetrofitHolder
import router.Router
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun WalletViewModel.buyProductCoroutine(
    orderInit: OrderInit,
    productId: String,
    skuInfo: PayChannel,
    activity: FragmentActivity
) {

    altLoadingLiveData.postValue(true)

    val result = try {
        RetrofitHolder.createService(IPayApi::class.java).orderInit(orderInit)
    } catch (e: Exception) {
        // An exception shows the generic recharge-failure toast and yields null, so the
        // server-message toast below adds nothing.
        ToastUtils.showToastText(FwApp.appContext.getString(R.string.fail_to_recharge_toast))
        sendEvent("orderInit", productId, skuInfo.payChannelCode, "exception", e.message)
        null
    }

    altLoadingLiveData.postValue(false)

    // If success is reported but orderId is null, the flow ends after logging, without any toast.
    val orderId = if (result?.isSuccess == true) {
        result.body.orderId ?: run {
            sendEvent("orderInit", productId, skuInfo.payChannelCode, "orderId == null")
            return
        }
    } else {
        if (result != null) {
            sendEvent("orderInit", productId, skuInfo.payChannelCode, "isSuccess = false")
        }
        result?.message?.let { ToastUtils.showToastText(it) }
        return
    }

    sendEvent("orderInit", productId, skuInfo.payChannelCode, "success", orderId)

    // Channel "3" is paid through Google Play billing
    if (skuInfo.payChannelCode == "3") {
        // Details come from the shared skuDetailsCache that getSkuCoroutine fills; a product that
        // was never queried gives null.
        val skuDetail = WalletViewModel.skuDetailsCache[productId]
        sendEvent("launch_google", productId, skuInfo.payChannelCode, orderId, skuDetail?.originalJson.toString())
        // The billing launch is awaited in this coroutine, so its result is logged before
        // returning; this result shadows the order response, which is not used after this point.
        val result = launchBillingFlow(activity, skuDetail, orderId)
        sendEvent("launch_google_result", productId, result.toString(), orderId)
        return
    }

    // Here result is the order response, proven non-null by the success check above.
    if (!result.body.payUrl.isNullOrEmpty()) {
        sendEvent("launch_web", productId, skuInfo.payChannelCode, orderId)
        Router.getInstance().build("/wallet_func/PayWebActivity")
            .withString("pay_url", result.body.payUrl)
            .withString("productId",productId)
            .withString("orderId",orderId)
            .navigation(activity, 123)
    } else {
        sendEvent("launch_web_failed", productId, skuInfo.payChannelCode, orderId)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class WalletBuyCoroutine(
    private val viewModel: WalletViewModel,
    private val orderInit: OrderInit,
    private val productId: String,
    private val skuInfo: PayChannel,
    private val activity: FragmentActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.buyProductCoroutine(orderInit, productId, skuInfo, activity)
}
