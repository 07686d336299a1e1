/*
 * Asks the server whether the user may move from their current seat to seatIndex. Depending on the
 * answer code, it switches seats on the TRTC room, opens the join dialog with the room's member
 * fee, or shows the server's message. PopWelcomeMemberToast is the callback handed to that dialog.
 */
package app.lantaren.jobs

import app.lantaren.coroutine.JoinDialogHelper
import app.util5.ToastUtils
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.britenex.R
import network.RetrofitHolder
import kotlin.coroutines.cancellation.CancellationException

class SwitchSeatJob(
    private val activity: LantaRenActivity,
    private val seatIndex: Int
) {
    /**
     * This is a stateless singleton function object, so every join dialog gets the same instance.
     * Invoking it shows the pop_welcome_member toast.
     */
    object PopWelcomeMemberToast : () -> Unit {
        override fun invoke() {
            ToastUtils.showToastRes(R.string.pop_welcome_member)
        }
    }

    suspend fun run() {
        try {
            val api = RetrofitHolder.createService(IRoomApi::class.java)
            // The request carries the room's system id, the action "CHANGE", the current seat and
            // the target seat. The system id is null while room info has not loaded.
            val entity = api.checkMicPermission(
                MicPermissionCheck(
                    activity.lantaRenViewModel.roomInfo.value?.roomSystemId,
                    "CHANGE",
                    activity.mySeatIndex,
                    seatIndex
                )
            )
            when (entity.code) {
                // Only code 1 lets the switch go ahead, from mySeatIndex to seatIndex.
                1 -> {
                    activity.trtcRoom?.switchSeat(
                        activity.mySeatIndex,
                        seatIndex,
                        object : TRTCVoiceRoomCallback.ActionCallback {
                            override fun onCallback(code: Int, msg: String?) {
                            }
                        }
                    )
                }
                // Code 180013 opens the join dialog instead of switching. Any other code shows the
                // server's message, if it has one.
                180013 -> JoinDialogHelper.INSTANCE.showJoinDialog(
                    activity.roomId,
                    activity,
                    activity.lantaRenViewModel.roomInfo.value?.memberFee,
                    PopWelcomeMemberToast
                )
                else -> ToastUtils.showToastIfNotEmpty(entity.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showToastIfNotEmpty(e.message)
        }
    }
}
