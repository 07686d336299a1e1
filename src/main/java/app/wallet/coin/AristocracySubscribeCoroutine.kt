/*
 * Starts a subscription purchase. It builds an order from the product and pay channel and asks the
 * server to create it while clockedIn is true. The returned orderId then goes either to Google
 * Play billing or to a web payment page. Each stage records an event through reportSubscribeEvent, and any
 * failure ends the flow silently, with no message shown to the user.
 */
package app.wallet.coin

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import billing2.PayChannel
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.api.OrderInit
import com.galviza.wallet.viewmodel.AristocracyViewModel
import kotlinx.coroutines.launch
import network.RetrofitHolder
import router.Router
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun subscribeCoroutine(
    userId: String,
    appId: String,
    productId: String,
    skuInfo: PayChannel,
    aristocracyViewModel: AristocracyViewModel,
    activity: FragmentActivity
) {

    val orderInit = OrderInit(
        userId,
        appId,
        productId,
        productId,
        "2",
        skuInfo.payChannelCode,
        skuInfo.payDetail
    )

    aristocracyViewModel.clockedIn.postValue(true)

    val orderInitResp = try {
        RetrofitHolder.createService(IPayApi::class.java).orderInit(orderInit)
    } catch (e: Exception) {
        aristocracyViewModel.reportSubscribeEvent("orderInit", productId, skuInfo.payChannelCode, "exception", e.message)
        null
    }

    // This runs after both success and exception, because the catch turns a throw into null
    // instead of leaving the function.
    aristocracyViewModel.clockedIn.postValue(false)

    // The flow goes on only if success is reported and an orderId is present. A null response
    // returns without a second log, since the catch has already logged the exception.
    val orderId = if (orderInitResp?.isSuccess == true) {
        orderInitResp.body.orderId ?: run {
            aristocracyViewModel.reportSubscribeEvent("orderInit", productId, skuInfo.payChannelCode, "orderId == null")
            return
        }
    } else {
        if (orderInitResp != null) {
            aristocracyViewModel.reportSubscribeEvent("orderInit", productId, skuInfo.payChannelCode, "isSuccess = false")
        }
        return
    }

    aristocracyViewModel.reportSubscribeEvent("orderInit", productId, skuInfo.payChannelCode, "success", orderId)

    // Channel "3" is paid through Google Play billing
    if (skuInfo.payChannelCode == "3") {
        // Billing runs in a new viewModelScope coroutine, so this function returns before the
        // purchase finishes, and the outcome is only logged.
        aristocracyViewModel.viewModelScope.launch {
            // A product missing from skuDetailsMap gives a null skuDetail, which is still passed
            // to launchBillingFlow.
            val skuDetail = aristocracyViewModel.skuDetailsMap.value?.get(productId)
            aristocracyViewModel.reportSubscribeEvent("launch_google", productId, skuInfo.payChannelCode, orderId, skuDetail?.originalJson.toString())
            val result = aristocracyViewModel.launchBillingFlow(activity, skuDetail, orderId)
            aristocracyViewModel.reportSubscribeEvent("launch_google_result", productId, result.toString(), orderId)
        }
        return
    }

    // Other channels need a pay URL from the server; without one the flow stops after a failure
    // log.
    if (!orderInitResp.body.payUrl.isNullOrEmpty()) {
        aristocracyViewModel.reportSubscribeEvent("launch_web", productId, skuInfo.payChannelCode, orderId)

        Router.getInstance().build("/wallet_func/PayWebActivity")
            .withString("pay_url", orderInitResp.body.payUrl)
            .withString("productId",productId)
            .withString("orderId",orderId)
            .navigation(activity, 123)


    } else {
        aristocracyViewModel.reportSubscribeEvent("launch_web_failed", productId, skuInfo.payChannelCode, orderId)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class AristocracySubscribeCoroutine(
    private val userId: String,
    private val appId: String,
    private val productId: String,
    private val skuInfo: PayChannel,
    private val viewModel: AristocracyViewModel,
    private val activity: FragmentActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = subscribeCoroutine(userId, appId, productId, skuInfo, viewModel, activity)
}
