/*
 * Sends a prepared SendGift request and applies the result to GiftDialogViewModel. It clears the
 * loading flag and reports the result. On success it may start a count refresh for currency 5,
 * then reloads the balance, may post an RxBus event and may reload the gift list.
 * GiftDialogClickListener launches it in viewModelScope after setting loading to true.
 */
package app.gift.dialog

import androidx.lifecycle.viewModelScope
import app.util5.RxBus
import app.util5.ToastUtils
import com.galviza.gift.api.IGiftApi
import com.galviza.gift.api.SendGift
import com.galviza.gift.data.Gift
import com.galviza.gift.dialog.GiftDialogViewModel
import event.SendGiftEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.RetrofitHolder

class SendGiftCoroutine(
    private val gift: SendGift,
    private val viewModel: GiftDialogViewModel,
    private val giftItem: Gift,
) {

    suspend fun send(scope: CoroutineScope) {
        val response = try {
            RetrofitHolder.createService(IGiftApi::class.java).sendGift(gift)
        } catch (cause: Exception) {
            scope.hashCode()
            if (cause !is CancellationException) ToastUtils.showToastIfNotEmpty(cause.message)
            null
        }
        // Loading is cleared before the null check, so a request that threw also ends the loading
        // state.
        viewModel.loading.value = false
        if (response == null) {
            return
        }
        // The label follows the same rule as the gift_send report: sendType 0 and 1 give fixed
        // labels, and any other value gives the first receiver's userId or null.
        val receiverId = when (gift.sendType) {
            0 -> "all in room"
            1 -> "all on mic"
            else -> {
                gift.receiveUser?.getOrNull(0)?.userId
            }
        }
        viewModel.sendReport(
            eventName = "gift_send_result",
            indexId = gift.giftId,
            innerIndexId = gift.giftNum.toString(),
            printInfo = response.message,
            forwardId = response.code.toString(),
            actionParam = receiverId
        )
        if (!response.isSuccess) {
            ToastUtils.showToastText(response.message)
            return
        } else {
            if (gift.currency == 5) {
                val roomId = gift.roomId
                val giftId = gift.giftId
                if (giftId != null) {
                    // The count refresh is launched as its own coroutine, so the balance reload
                    // below does not wait for it.
                    viewModel.viewModelScope.launch {
                        FreeGiftCountFetcher(giftId, roomId).fetch(this)
                    }
                }
            }
            // 更新余额
            viewModel.getAccountInfo()
            if (viewModel.sceneType == 1) {
                // 发广播
                RxBus.SingletonHolder.INSTANCE.bus.onNext(
                    SendGiftEvent(
                        gift.receiveUser?.getOrNull(0)?.userId,
                        giftItem.url,
                        gift.giftId,
                        gift.giftNum,
                        gift.currency,
                    )
                )
            }
            if (giftItem.type == 0) {
                // 刷新礼物列表
                viewModel.loadGiftAndEquipment(true)
            }
        }
    }
}
