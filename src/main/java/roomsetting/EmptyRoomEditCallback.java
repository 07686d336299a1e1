/*
 * Modify callback whose success and failure handlers both do nothing, so passing it makes a room
 * edit fire-and-forget.
 */
package roomsetting;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

public final class EmptyRoomEditCallback implements EditRoomViewModel.ModifyCallback {
    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
    }
}
