/*
 * The room screen's lucky-pan message queue: ValriLorManager under the names the room screen
 * reads. A turntable message from the room goes into the queue, and the two bus subscriptions are
 * what the screen disposes when it closes.
 */
package valrilor

import app.valrilor.ValriLorManager
import com.galviza.audiolive.common.data.custommsg.ValriLorModel

class ValriLorController(mode: Int) : ValriLorManager(mode) {
    val showDisposable: Any?
        get() = subscription

    val hideDisposable: Any?
        get() = pendingSubscription

    fun onTurntableInfo(model: ValriLorModel) = enqueue(model)
}
