/*
 * Handles the result of sending an emoji to the voice room: on success the sent message joins the
 * room's message list, and an optional callback is told; on failure a toast shows the code and
 * message.
 */
package app.emoji;

import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import app.lantaren.coroutine.RoomHudongSender;
import app.util5.ToastUtils;

public final class SendEmojiCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final EmojiInfo emojiInfo;
    public final CustomRoomMessage message;
    public final LantaRenViewModel viewModel;
    public final RoomHudongSender.SendCallback callback;

    public SendEmojiCallback(EmojiInfo emojiInfo, CustomRoomMessage message, LantaRenViewModel viewModel, RoomHudongSender.SendCallback callback) {
        this.emojiInfo = emojiInfo;
        this.message = message;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg) {
        if (code == 0) {
            viewModel.addMessage(MsgEntity.Companion.fromRoomMessage(message));
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            ToastUtils.showToastText(FwApp.appContext.getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, msg));
            if (callback != null) {
                callback.onError(code, msg);
            }
        }
    }
}
