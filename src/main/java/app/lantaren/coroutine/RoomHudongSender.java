/*
 * Sends interactive room messages: either a game action with a random result or a picture given by
 * URL. Each static method builds a CustomRoomMessage carrying the current room id, the sender's
 * simple user info and a HudongInfo payload. It serializes the message with GsonUtils and sends it
 * through the shared TRTCVoiceRoom instance. A SendMessageCallback handles the result, with mode 0
 * for actions and 1 for pictures. When the input is rejected, nothing is sent and no callback
 * runs.
 */
package app.lantaren.coroutine;

import android.text.TextUtils;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.HudongInfo;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.support.GsonUtils;

import app.user.UserInfoService;

public final class RoomHudongSender {

    /**
     * Optional listener for the outcome of a send, invoked through SendMessageCallback. Each
     * reported result triggers exactly one of these methods.
     */
    public interface SendCallback {
        /**
         * errorCode and errorMsg are the code and message from the SDK, the same values shown in
         * the failure toast.
         */
        void onError(int errorCode, String errorMsg);

        void onSuccess();
    }

    /**
     * str is the action type and must be non-null, since its hashCode is taken. lantaRenViewModel
     * is checked non-null, and sendCallback may be null.
     */
    public static final void sendHudongAction(LantaRenViewModel lantaRenViewModel, String str, SendCallback sendCallback) {
        Intrinsics.checkNotNullParameter(lantaRenViewModel, "lantaRenViewModel");
        final CustomRoomMessage customRoomMessage = new CustomRoomMessage();
        HudongInfo hudongInfo = new HudongInfo();
        // If room info has not loaded yet, the room id is null and the message is still sent.
        RoomInfo value = lantaRenViewModel.roomInfo.getValue();
        customRoomMessage.setRoomId(value == null ? null : value.roomSystemId);
        customRoomMessage.setType(str);
        UserSimpleInfoVO.Companion companion = UserSimpleInfoVO.Companion;
        UserInfoService userInfoService = UserInfoService.INSTANCE;
        customRoomMessage.setUserSimpleInfo(companion.createFromUserInfo(userInfoService.getUserInfo()));
        // nextInt(n) returns a value from 0 to n-1.
        Random random = new Random();
        // Each interactive game type draws its result from its own range; unknown types are not sent.
        int hashCode = str.hashCode();
        // The hash comparison narrows the match and equals confirms it, so any other string
        // returns without sending even if its hash collides. Roshambo draws 0 to 2, dice draws 0
        // to 5 and lucky number draws 0 to 99. For example, a dice action stores an index between
        // 0 and 5.
        if (hashCode == -1745318699) {
            if (!str.equals("ROOM_HUDONG_ROSHAMBO")) {
                return;
            }
            hudongInfo.setResultIndex(random.nextInt(3));
        } else if (hashCode != -298599766) {
            if (hashCode != 1362980785 || !str.equals("ROOM_HUDONG_DICE")) {
                return;
            } else {
                hudongInfo.setResultIndex(random.nextInt(6));
            }
        } else if (!str.equals("ROOM_HUDONG_LUCKY_NUMBER")) {
            return;
        } else {
            hudongInfo.setResultIndex(random.nextInt(100));
        }
        // The payload is attached only after a valid result index has been set, so rejected types
        // never reach this line.
        customRoomMessage.setHudong(hudongInfo);
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomCustomMsg(GsonUtils.toJson3(customRoomMessage), new SendMessageCallback(lantaRenViewModel, customRoomMessage, sendCallback, 0));
    }

    /**
     * A null or empty URL returns before anything is built, and sendCallback is never invoked in
     * that case.
     */
    public static final void sendHudongPicture(LantaRenViewModel lantaRenViewModel, String str, SendCallback sendCallback) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        final CustomRoomMessage customRoomMessage = new CustomRoomMessage();
        HudongInfo hudongInfo = new HudongInfo();
        // The picture payload sets only the URL; the result index keeps whatever value HudongInfo
        // was constructed with.
        hudongInfo.setPicUrl(str);
        RoomInfo value = lantaRenViewModel.roomInfo.getValue();
        customRoomMessage.setRoomId(value == null ? null : value.roomSystemId);
        customRoomMessage.setType("ROOM_HUDONG_PIC");
        customRoomMessage.setHudong(hudongInfo);
        UserSimpleInfoVO.Companion companion = UserSimpleInfoVO.Companion;
        UserInfoService userInfoService = UserInfoService.INSTANCE;
        customRoomMessage.setUserSimpleInfo(companion.createFromUserInfo(userInfoService.getUserInfo()));
        // Mode 1 only selects the default branch of SendMessageCallback, which runs the same steps
        // as mode 0.
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomCustomMsg(GsonUtils.toJson3(customRoomMessage), new SendMessageCallback(lantaRenViewModel, customRoomMessage, sendCallback, 1));
    }
}
