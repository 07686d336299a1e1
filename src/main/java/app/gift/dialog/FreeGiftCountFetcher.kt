/*
 * Asks IGiftApi.freeGiftCount for one gift id and, on a successful response whose body has an
 * entry for that id, stores its quantity through FreeGiftManager.recordGiftCount for the given
 * room.
 */
package app.gift.dialog

import app.freegift.FreeGiftManager
import com.galviza.gift.api.IGiftApi
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder

class FreeGiftCountFetcher(
    private val giftId: String,
    private val roomId: String?,
) {

    suspend fun fetch(scope: CoroutineScope) {
        // Any thrown exception or null response ends fetch at once, so no count is recorded.
        val response = try {
            RetrofitHolder.createService(IGiftApi::class.java).freeGiftCount(arrayOf(giftId))
        } catch (cause: Exception) {
            "${scope.hashCode()} GiftDialogViewModel#getAccountInfo $cause"
            null
        } ?: return
        if (!response.isSuccess) {
            return
        }
        // Entries are matched by comparing productId.toString() with giftId as text, and the
        // recorded id is that same string form.
        val freeGiftCount = response.body?.firstOrNull { it.productId.toString() == giftId } ?: return
        FreeGiftManager.recordGiftCount(
            roomId,
            freeGiftCount.productId.toString(),
            freeGiftCount.quantity,
        )
    }
}
