/*
 * The voice room's answers for the room screen, in two forms:
 * - (activity, index): the result of taking seat index, handled as EnterSeatCallback does;
 * - (seats, viewModel): the profiles of the users now on the seats; each one's name, avatar,
 *   effect, gender, level and nobility icons go to the seat that holds the user, and the seat
 *   list is posted again.
 */
package callbacks;

import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.List;

public final class RoomCallbacks implements TRTCVoiceRoomCallback.ActionCallback, TRTCVoiceRoomCallback.UserListCallback {
    public final EnterSeatCallback seatCallback;
    public final List<TRTCVoiceRoomDef.SeatInfo> seats;
    public final LantaRenViewModel viewModel;

    public RoomCallbacks(LantaRenActivity activity, int index) {
        this.seatCallback = new EnterSeatCallback(activity, index);
        this.seats = null;
        this.viewModel = null;
    }

    public RoomCallbacks(List<TRTCVoiceRoomDef.SeatInfo> seats, LantaRenViewModel viewModel) {
        this.seatCallback = null;
        this.seats = seats;
        this.viewModel = viewModel;
    }

    @Override
    public void onCallback(int code, String msg) {
        if (seatCallback != null) {
            seatCallback.onCallback(code, msg);
        }
    }

    @Override
    public void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> users) {
        if (code != 0 || users == null || seats == null || viewModel == null) {
            return;
        }
        List<LantaRenSeatEntity> seatList = viewModel.seatList;
        for (TRTCVoiceRoomDef.UserInfo user : users) {
            for (int i = 0; i < seats.size() && i < seatList.size(); i++) {
                String userId = seats.get(i).userId;
                if (userId != null && userId.equals(user.userId)) {
                    LantaRenSeatEntity entity = seatList.get(i);
                    entity.userName = user.userName;
                    entity.userAvatar = user.userAvatar;
                    entity.effectUrl = user.effectURL;
                    entity.gender = user.getGender();
                    entity.levelUrl = user.getLevelUrl();
                    entity.aristocratUrl = user.getAristocratUrl();
                }
            }
        }
        viewModel.seatListLive.postValue(seatList);
    }
}
