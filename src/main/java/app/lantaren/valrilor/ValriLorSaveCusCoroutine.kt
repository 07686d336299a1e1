/*
 * Saves a room's custom lucky pan titles and sends the ids held in the view model's cusIdSet as
 * deletions in the same request, then reports the result code and message through callback and
 * shows a success toast.
 */
package app.lantaren.valrilor

import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.RepValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCusViewModel
import com.galviza.britenex.R
import app.util5.ToastUtils
import network.RetrofitHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ValriLorCusViewModel.saveCus(
    roomId: String,
    titleList: List<ValriLorCusModel>,
    callback: (Int?, String?) -> Unit
) {
    val body = RepValriLorCusModel().apply {
        deleteList = cusIdSet.toList()
        this.roomId = roomId
        this.titleList = titleList
    }
    // An exception other than cancellation, from building the service or making the call, becomes
    // null here.
    val entity = try {
        val service = RetrofitHolder.createService(ValriLorApi::class.java)
        service.customSave(body)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    // callback runs unless the job was cancelled, with both arguments null after an exception; the
    // toast shows only when isSuccess is true.
    callback.invoke(entity?.code, entity?.message)
    if (entity?.isSuccess == true) {
        ToastUtils.showToastRes(R.string.success)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ValriLorSaveCusCoroutine(
    private val viewModel: ValriLorCusViewModel,
    private val roomId: String,
    private val titleList: List<ValriLorCusModel>,
    private val callback: (Int?, String?) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveCus(roomId, titleList, callback)
}
