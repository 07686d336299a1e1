/*
 * Asks the room API to create a PK from fixed blue and red seat lists, the constructor arguments
 * and the view model's chosen duration and rule. On success it publishes a PkSeatsUpdate carrying
 * the returned PkInfo and both seat lists on RxBus; otherwise it toasts the server message.
 */
package app.pk

import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.CreatePk
import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkViewModel
import events.PkSeatsUpdate
import app.util5.RxBus
import app.util5.ToastUtils
import app.util8.CommonUtils
import network.RetrofitHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CreatePkAction(
    private val model: CreatePkViewModel,
    private val roomSystemId: Long?,
    private val pkPunishment: String,
    private val includedRed: Boolean,
    private val blueSeats: List<LantaRenSeatEntity>,
    private val redSeats: List<LantaRenSeatEntity>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // postValue allows this update from any thread, and every path below posts false again.
        model.loading.postValue(true);
        try {
            val createPk = CreatePk().apply {
                blueList = CommonUtils.newArrayListOf(1, 2, 5, 6);
                redList = CommonUtils.newArrayListOf(3, 4, 7, 8);
                this.roomSystemId = this@CreatePkAction.roomSystemId;
                this.pkPunishment = this@CreatePkAction.pkPunishment;
                // The request takes the flag as an integer, true as 1 and false as 0.
                this.includedRed = if (this@CreatePkAction.includedRed) 1 else 0;
                // These are null when no duration or rule is selected, and the request is still
                // sent.
                timeConfig = model.duration.value?.id;
                pkRule = model.rule.value?.id;
            };
            val response = RetrofitHolder.createService(IRoomApi::class.java).createPk(createPk);
            model.loading.postValue(false);
            if (response.isSuccess()) {
                // If the body is not a PkInfo, the cast throws and the catch below handles it, so
                // no event is published.
                RxBus.SingletonHolder.INSTANCE.bus.onNext(PkSeatsUpdate(roomSystemId, response.body as PkInfo, blueSeats, redSeats));
            } else {
                ToastUtils.showToastIfNotEmpty(response.message);
            };
        } catch (e: Exception) {
            // Any exception clears the loading flag; cancellation is passed on, other errors are toasted.
            model.loading.postValue(false)
            if (e is CancellationException) throw e
            ToastUtils.showToastIfNotEmpty(e.message)
        }
    }
}
