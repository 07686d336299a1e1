/*
 * Buys a mall item through the API and wraps the call in the view model's loading flag. It reports
 * the outcome, then broadcasts a mute event, refreshes the balance or shows a success toast,
 * depending on the response.
 */
package app.mall

import com.galviza.framework.base.FwApp
import com.galviza.mall.MallViewModel
import com.galviza.mall.api.IMallApi
import com.galviza.mall.data.MallDetails
import com.galviza.britenex.R
import event.MuteEvent
import network.RetrofitHolder
import app.callback3.ReportHelper
import app.util5.RxBus
import app.util5.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PurchaseCoroutine constructor(private val viewModel: MallViewModel, private val details: MallDetails, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.loading.postValue(true)
        val result = try {
            RetrofitHolder.createService(IMallApi::class.java)
                .buyEquipment(hashMapOf("productId" to details.purchaseId.toString()))
        } catch (ignore: Exception) {
            // A failed request is reported with action param "error" and the exception message. It
            // then yields null, so the method returns after the loading flag is cleared.
            ReportHelper.newReport("purchase_dialog_purchase_result").itemId(details.purchaseId).actionParam("error")
                .extra(ignore.message)
                .refer("mall")
                .send()
            null
        }
        if (result != null) {
            ReportHelper.newReport("purchase_dialog_purchase_result").itemId(details.purchaseId).actionParam(result!!.code.toString())
                .extra(result.body.toString())
                .refer("mall")
                .send()
        }
        viewModel.loading.postValue(false)
        if (result == null) return
        // The event carries true only when the call succeeded and the body is true.
        RxBus.SingletonHolder.INSTANCE.bus.onNext(MuteEvent(result!!.isSuccess && result.body as Boolean))
        if (result.code == 120022) {
            viewModel.balanceUpdates.postValue(System.currentTimeMillis())
        }
        if (result.isSuccess && result.body as Boolean) {
            ToastUtils.showToastText(FwApp.appContext.getString(R.string.success_purchase))
        }
    }
}
