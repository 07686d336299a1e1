/*
 * Sends a mall item to another user by id, using the same loading, reporting and toast flow as the
 * purchase but without a mute event.
 */
package app.mall

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.framework.base.FwApp
import com.galviza.mall.MallViewModel
import com.galviza.mall.api.IMallApi
import com.galviza.britenex.R
import network.RetrofitHolder
import app.callback3.ReportHelper
import app.util5.ToastUtils

internal class SendCoroutine(private val viewModel: MallViewModel, private val receiveUserId: String, private val productId: String) {

    /**
     * The result is kept as a property, so the response from the latest execute call stays on the
     * instance, and each call overwrites it.
     */
    private var result: ResponseEntity<*>? = null

    suspend fun execute() {
        viewModel.loading.postValue(true)
        result = try {
            RetrofitHolder.createService(IMallApi::class.java)
                .sendEquipment(hashMapOf("receiveUserId" to receiveUserId, "productId" to productId))
        } catch (ignore: Exception) {
            ReportHelper.newReport("send_result").itemId(productId).actionParam(receiveUserId).extra("error")
                .extra1(ignore.message)
                .refer("mall").send()
            null
        }
        if (result != null) {
            ReportHelper.newReport("send_result").itemId(productId).actionParam(receiveUserId).extra(result!!.code.toString())
                .extra1(result!!.body.toString())
                .refer("mall").send()
        }
        // Loading is cleared before the null check, so the indicator also turns off when the
        // request threw.
        viewModel.loading.postValue(false)
        if (result == null) return
        with(result!!) {
            if (code == 120022) {
                // Posting the current time gives observers of balanceUpdates a fresh value even
                // when code 120022 repeats.
                viewModel.balanceUpdates.postValue(System.currentTimeMillis())
            }
            if (isSuccess && body as Boolean) {
                ToastUtils.showToastText(FwApp.appContext.getString(R.string.sent_succeed))
            }
        }
    }

}
