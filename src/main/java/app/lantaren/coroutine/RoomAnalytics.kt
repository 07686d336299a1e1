/*
 * The room's custom IM messages and their reports. Seat and room changes made by an owner or admin
 * are announced to everyone in the room as CustomRoomMessage JSON sent through the TRTC voice room
 * (the receivers act on the type: ROOM_USER_OFF_MIC leaves the seat, ROOM_RESPONSE_TAKE_MIC answers
 * a mic request, ROOM_TYPE_CHANGED switches the seat layout, ROOM_INFO_CHANGED reloads the room);
 * events that only need recording go to the report service.
 */
package app.lantaren.coroutine

import app.support.GsonUtils
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import tagging.TagResult

object RoomAnalytics {

    /** A text message from [user] that mentions the users in [tags], as the room shows it. */
    fun buildMessage(content: String?, user: UserInfo?, tags: List<TagResult>?): CustomRoomMessage =
        CustomRoomMessage(
            type = CustomRoomMessage.ROOM_MSG_TEXT_WITH_AT,
            userSimpleInfo = UserSimpleInfoVO.createFromUserInfo(user),
            content = content,
            tagList = tags,
            timeStamp = System.currentTimeMillis()
        )

    /** Takes [userId] off seat [seatIndex]: the user's client leaves the seat on this message. */
    fun removeFromSeat(seatIndex: Int, roomId: Long?, userId: String?, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        send(
            CustomRoomMessage(
                type = CustomRoomMessage.ROOM_USER_OFF_MIC,
                roomId = roomId,
                micPosition = seatIndex,
                userSimpleInfo = UserSimpleInfoVO(userId = userId)
            ), callback
        )
    }

    /** After a member was kicked out or banned: a member still on a seat is taken off it. */
    fun reportMemberAction(seatIndex: Int, roomId: Long?, userId: String?, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        if (seatIndex >= 0) {
            removeFromSeat(seatIndex, roomId, userId, callback)
        }
    }

    /** Answers [userId]'s request to take seat [position]: [accepted] lets the user on. */
    fun reportUserAction(roomId: Long?, userId: String?, position: Int, accepted: Boolean) {
        send(
            CustomRoomMessage(
                type = CustomRoomMessage.ROOM_RESPONSE_TAKE_MIC,
                roomId = roomId,
                micPosition = position,
                response = accepted,
                userSimpleInfo = UserSimpleInfoVO(userId = userId)
            ), null
        )
    }

    /** Tells the room that its seat layout became [type]; older messages are ignored by time. */
    fun onRoomTypeChanged(roomId: Long?, type: Int?) {
        send(
            CustomRoomMessage(
                type = CustomRoomMessage.ROOM_MIC_TYPE_CHANGED,
                roomId = roomId,
                micType = type,
                timeStamp = System.currentTimeMillis()
            ), null
        )
    }

    /** Tells the room that its info was changed, so every member reloads it. */
    fun onRoomInfoModified(roomId: Long?) {
        send(CustomRoomMessage(type = CustomRoomMessage.ROOM_INFO_CHANGED, roomId = roomId), null)
    }

    /** Records a reload of the room and its PK state. */
    fun report(roomId: Long?) {
        ReportBuilder().eventName("room_refresh").itemId(roomId.toString()).send()
    }

    /** Records a try to take seat [index] that the server refused because the seat is locked. */
    fun reportSeatLocked(roomId: Long?, index: Int) {
        ReportBuilder().eventName("seat_locked").itemId(roomId.toString()).label(index.toString()).send()
    }

    /** Records that the room received a PK result. */
    fun reportPkResult(roomId: Long?) {
        ReportBuilder().eventName("pk_result").itemId(roomId.toString()).send()
    }

    private fun send(message: CustomRoomMessage, callback: TRTCVoiceRoomCallback.ActionCallback?) {
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomCustomMsg(GsonUtils.toJson(message), callback)
    }
}
