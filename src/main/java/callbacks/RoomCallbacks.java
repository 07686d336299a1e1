/*
 * The voice room's answers for the room screen, in two forms:
 * - (activity, index): the result of taking seat index, handled as EnterSeatCallback does;
 * - (seats, viewModel): the profiles of the users now on the seats, handled as
 *   CallbackDispatcher2 does for the same seats and view model (each profile goes to the seat
 *   that holds the user, the seat list is posted again, and the room's audience is fetched once).
 */
package callbacks;

import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.List;

import app.callback3.CallbackDispatcher2;

public final class RoomCallbacks implements TRTCVoiceRoomCallback.ActionCallback, TRTCVoiceRoomCallback.UserListCallback {
    public final EnterSeatCallback seatCallback;
    public final CallbackDispatcher2 seatProfiles;

    public RoomCallbacks(LantaRenActivity activity, int index) {
        this.seatCallback = new EnterSeatCallback(activity, index);
        this.seatProfiles = null;
    }

    public RoomCallbacks(List<TRTCVoiceRoomDef.SeatInfo> seats, LantaRenViewModel viewModel) {
        this.seatCallback = null;
        this.seatProfiles = new CallbackDispatcher2(seats, viewModel);
    }

    @Override
    public void onCallback(int code, String msg) {
        if (seatCallback != null) {
            seatCallback.onCallback(code, msg);
        }
    }

    @Override
    public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> users) {
        if (code == 0 && users != null && seatProfiles != null) {
            seatProfiles.onCallback(code, msg, users);
        }
    }
}
