/*
 * Handles the result of sending a custom room message through the TRTC voice room. On success, the
 * message is added to the room view model and the optional SendCallback is told. On failure, a
 * toast shows the code and message, and the callback gets onError. RoomHudongSender creates one
 * instance per send, using mode 0 for game actions and 1 for pictures, and both modes run the same
 * steps. A result code of 6014 also posts a GameEvent on the shared RxBus before the success or
 * failure handling.
 */
package app.lantaren.coroutine;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;

import app.util5.RxBus;
import app.util5.ToastUtils;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import event.GameEvent;

public final class SendMessageCallback implements TRTCVoiceRoomCallback.ActionCallback {
    /**
     * The message that was sent; on success it is converted into a MsgEntity for the view model's
     * message list.
     */
    public final CustomRoomMessage message;

    public final LantaRenViewModel viewModel;

    /**
     * Chooses the switch branch in onCallback: 0 takes the first case, and any other value takes
     * the default.
     */
    public final int mode;

    @Override
    public final void onCallback(int code, String str) {
        switch (mode) {
            case 0:
                LantaRenViewModel lantaRenViewModel = viewModel;
                CustomRoomMessage customRoomMessage = message;
                RoomHudongSender.SendCallback sendCallback = callback;
                // These checks throw if the view model, the message or str is null, so the SDK
                // must supply a non-null message string even on success.
                Intrinsics.checkNotNullParameter(lantaRenViewModel, "$lantaRenViewModel");
                Intrinsics.checkNotNullParameter(customRoomMessage, "$customRoomMessage");
                Intrinsics.checkNotNullParameter(str, "msg");
                // 6014 is tested separately from 0, so a 6014 result posts the event and then also
                // runs the failure branch below.
                if (code == 6014) {
                    ThreadPoolExecutor executor = RxBus.ioPool;
                    RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                    GameEvent gameEvent = new GameEvent();
                    rxBus.bus.onNext(gameEvent);
                }
                // Only code 0 counts as success. The sent message is converted and appended to the
                // view model's messages before the callback is told.
                if (code == 0) {
                    lantaRenViewModel.addMessage(MsgEntity.Companion.fromRoomMessage(customRoomMessage));
                    FwApp.appContext.getString(R.string.trtcvoiceroom_toast_sent_successfully);
                    // The callback is optional; when it is null, notification is skipped and the
                    // view-model update still happens.
                    if (sendCallback != null) {
                        sendCallback.onSuccess();
                    }
                } else {
                    // Any non-zero code, such as 6014, shows the failure toast formatted with code
                    // and str and then passes both to onError.
                    ToastUtils.showToastText(FwApp.appContext.getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, str));
                    if (sendCallback != null) {
                        sendCallback.onError(code, str);
                    }
                }
                return;
            default:
                LantaRenViewModel lantaRenViewModel2 = viewModel;
                CustomRoomMessage customRoomMessage2 = message;
                RoomHudongSender.SendCallback sendCallback2 = callback;
                Intrinsics.checkNotNullParameter(lantaRenViewModel2, "$lantaRenViewModel");
                Intrinsics.checkNotNullParameter(customRoomMessage2, "$customRoomMessage");
                Intrinsics.checkNotNullParameter(str, "msg");
                if (code == 6014) {
                    ThreadPoolExecutor executor2 = RxBus.ioPool;
                    RxBus rxBus2 = RxBus.SingletonHolder.INSTANCE;
                    GameEvent gameEvent2 = new GameEvent();
                    rxBus2.bus.onNext(gameEvent2);
                }
                if (code == 0) {
                    lantaRenViewModel2.addMessage(MsgEntity.Companion.fromRoomMessage(customRoomMessage2));
                    FwApp.appContext.getString(R.string.trtcvoiceroom_toast_sent_successfully);
                    if (sendCallback2 != null) {
                        sendCallback2.onSuccess();
                    }
                } else {
                    ToastUtils.showToastText(FwApp.appContext.getString(R.string.trtcvoiceroom_toast_sent_message_failure, code, str));
                    if (sendCallback2 != null) {
                        sendCallback2.onError(code, str);
                    }
                }
                return;
        }
    }

    public SendMessageCallback(LantaRenViewModel lantaRenViewModel, CustomRoomMessage customRoomMessage, RoomHudongSender.SendCallback sendCallback, int mode) {
        this.mode = mode;
        this.viewModel = lantaRenViewModel;
        this.message = customRoomMessage;
        this.callback = sendCallback;
    }

    /**
     * The caller's listener, which may be null. Each onCallback call invokes at most one of its
     * two methods.
     */
    public final RoomHudongSender.SendCallback callback;
}
