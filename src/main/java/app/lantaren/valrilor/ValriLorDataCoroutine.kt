/*
 * Fetches a room's turntable info and, only on a successful response, publishes its body as a
 * ValriLorMessage on the shared RxBus subject; failed responses and exceptions publish nothing.
 */
package app.lantaren.valrilor

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.func.lantaren.api.ValriLorApi
import app.valrilor.ValriLorMessage
import app.util5.RxBus
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun getData(roomId: String) {
    val entity: ResponseEntity<ValriLorModel>? = try {
        val service = RetrofitHolder.createService(ValriLorApi::class.java)
        service.turntableInfo(roomId)
    } catch (e: Exception) {
        null
    }

    if (entity?.isSuccess == true) {
        RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorMessage(entity.body))
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ValriLorDataCoroutine(
    private val roomId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getData(roomId)
}
