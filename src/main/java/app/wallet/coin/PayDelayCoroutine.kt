/*
 * Defers a billing event by suspending the caller's coroutine, not blocking its thread. The block
 * that Java code launches in the view model's scope (constructor as the launchers call it).
 */
package app.wallet.coin

import com.galviza.wallet.viewmodel.PayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import lantaren.request.OptionsRequest
import kotlin.coroutines.Continuation

class PayDelayCoroutine(
    private val viewModel: PayViewModel,
    private val item: OptionsRequest,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait three seconds before handing the item on
        delay(3000)
        viewModel.onBillingEvent(item)
    }
}
