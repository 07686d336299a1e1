/*
 * Defers a billing event by suspending the caller's coroutine, not blocking its thread.
 */
package app.wallet.coin

import com.galviza.wallet.viewmodel.PayViewModel
import kotlinx.coroutines.delay
import lantaren.request.OptionsRequest

suspend fun PayViewModel.PayDelayCoroutine(
    item: OptionsRequest,
) {
    // Wait three seconds before handing the item on
    delay(3000)
    onBillingEvent(item)
}
