/*
 * Modify callback that does nothing on either outcome; the auto mic invite toggle passes it, so
 * that change triggers no follow-up from its callback.
 */
package roomsetting;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

public final class EmptyAutoInviteCallback implements EditRoomViewModel.ModifyCallback {
    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
    }
}
