/*
 * Handles the two click kinds of the gift dialog, chosen by clickType. Type 0 opens the wallet
 * screen for a result, and any other value checks the selected gift and sends it. Sending reads
 * the fragment's view models and mic state, builds a SendGift and sets loading. It then reports
 * the attempt and hands the request to SendGiftCoroutine in viewModelScope, which clears loading
 * and handles the response.
 */
package app.gift.dialog

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util5.ToastUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.gift.api.ReceiveUser
import com.galviza.gift.api.SendGift
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.britenex.R
import kotlinx.coroutines.launch

class GiftDialogClickListener(
    private val fragment: GiftListDialogFragment,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                fragment.viewModel.sendReport("gift_balance_click")
                val postcard = ARouter.getInstance().build("/wallet/WalletActivity")
                    .withString("index", "0")
                // completion resolves the postcard's destination class, so a plain Intent can be
                // built and started with startActivityForResult.
                LogisticsCenter.completion(postcard)
                val intent = Intent(fragment.activity, postcard.destination)
                intent.putExtras(postcard.extras)
                fragment.startActivityForResult(intent, 40001)
            }
            else -> {
                val giftValue = fragment.viewModel.selectedGift.value
                if (giftValue != null) {
                    // A null price counts as 0 and missing accountInfo counts as balance 0. When
                    // the balance is below the price, the recharge dialog opens and nothing is
                    // sent.
                    val price = giftValue.price ?: 0
                    val quantity = giftValue.quantity
                    // Currencies 1, 3 and 4 open recharge dialog types 0, 2 and 3. Currency 5
                    // needs a positive quantity and a single selected user. Any other currency is
                    // sent without a check.
                    when (giftValue.currency) {
                        1 -> {
                            if ((fragment.viewModel.accountInfo.value?.coinsBalance
                                    ?: 0) < price
                            ) {
                                fragment.showInsufficientBalanceDialog(0)
                                return
                            }
                        }
                        3 -> {
                            if ((fragment.viewModel.accountInfo.value?.gameCoinsBalance
                                    ?: 0) < price
                            ) {
                                fragment.showInsufficientBalanceDialog(2)
                                return
                            }
                        }
                        4 -> {
                            if ((fragment.viewModel.accountInfo.value?.redDiamondsBalance
                                    ?: 0) < price
                            ) {
                                fragment.showInsufficientBalanceDialog(3)
                                return
                            }
                        }
                        5 -> {
                            if (quantity <= 0) {
                                ToastUtils.showToastText(fragment.getString(R.string.free_gift_count_0))
                                return
                            }
                            if (fragment.userListViewModel.selectedUser.value == GiftListDialogFragment.EVERYONE_MIC_USER
                                || fragment.userListViewModel.selectedUser.value == GiftListDialogFragment.EVERYONE_ROOM_USER
                            ) {
                                //只能赠送单个人
                                ToastUtils.showToastText(fragment.getString(R.string.free_gift_only_single))
                                return
                            }
                        }
                    }
                    val sendGift = SendGift()
                    // roomId is assigned only when the gift type (scene) is 2; in other scenes it keeps the
                    // SendGift default, and that value is what FreeGiftCountFetcher later
                    // receives.
                    if (fragment.giftType == 2) {
                        sendGift.roomId = fragment.roomId
                    }
                    sendGift.isPk = if (fragment.lantaRenViewModel.isPkRoom.value == true) 1 else 0
                    sendGift.giftId = giftValue.purchaseId
                    sendGift.currency = giftValue.currency
                    // Type 0 gifts always send 1. Other types parse nameText with toIntOrNull, so
                    // "3" gives 3 and "3x" gives null.
                    sendGift.giftNum = if (giftValue.type == 0) {
                        1
                    } else {
                        fragment.binding.nameText.text.toString().toIntOrNull()
                    }
                    // When no user is selected, nothing below runs: no receivers are set, loading
                    // is not raised and nothing is reported or sent.
                    fragment.userListViewModel.selectedUser.value?.let { selectUser ->
                        sendGift.sendType = when (selectUser) {
                            GiftListDialogFragment.EVERYONE_ROOM_USER -> 0
                            GiftListDialogFragment.EVERYONE_MIC_USER -> {
                                // For everyone on mic, each on-mic user becomes a receiver flagged
                                // true, with the index of the seat holding that userId, or null
                                // when no seat matches.
                                sendGift.receiveUser = fragment.userListViewModel.users?.map { userInfo ->
                                    ReceiveUser(
                                        true,
                                        userInfo.userId,
                                        fragment.lantaRenViewModel.seatList.value?.find { it.userId == userInfo.userId }?.index,
                                    )
                                }
                                1
                            }
                            else -> {
                                // A single user is flagged as on mic only when onMicUsers contains
                                // their userId, and their seat index is found the same way.
                                sendGift.receiveUser = fragment.userListViewModel.selectedUser.value?.let { onMicUser ->
                                    arrayListOf(
                                        ReceiveUser(
                                            fragment.userListViewModel.users?.find { it.userId == onMicUser.userId } != null,
                                            onMicUser.userId,
                                            fragment.lantaRenViewModel.seatList.value?.find { it.userId == onMicUser.userId }?.index
                                        )
                                    )
                                }
                                2
                            }
                        }
                        // onMicUsers falls back to an empty array, and onMicIndexes lists every
                        // used seat regardless of who receives the gift.
                        sendGift.onMicUsers =
                            fragment.userListViewModel.users?.map { it.userId }?.toTypedArray() ?: arrayOf()
                        val onMicIndexes = arrayListOf<ReceiveUser>()
                        fragment.lantaRenViewModel.seatList.value?.forEach {
                            if (it.isUsed) {
                                onMicIndexes.add(ReceiveUser(true, it.userId, it.index))
                            }
                        }
                        sendGift.onMicIndexes = onMicIndexes
                        sendGift.transmission = giftValue.giftAndEquipment?.transmission
                        // Loading is raised before the launch, and SendGiftCoroutine clears it
                        // after the request returns or throws.
                        fragment.viewModel.loading.value = true
                        // actionParam uses the same receiver label rule as the gift_send_result report
                        // in SendGiftCoroutine, so both events for one send carry the same value.
                        fragment.viewModel.sendReport(
                            eventName = "gift_send",
                            indexId = sendGift.giftId,
                            innerIndexId = sendGift.giftNum.toString(),
                            printInfo = giftValue.type.toString(),
                            actionParam = when (sendGift.sendType) {
                                0 -> "all in room"
                                1 -> "all on mic"
                                else -> {
                                    sendGift.receiveUser?.getOrNull(0)?.userId
                                }
                            }
                        )
                        // The send runs in the view model's scope rather than the fragment's, so
                        // its lifetime follows the view model.
                        fragment.viewModel.viewModelScope.launch {
                            SendGiftCoroutine(sendGift, fragment.viewModel,
                                giftValue).send(this)
                        }
                    }
                }
            }
        }
    }
}
