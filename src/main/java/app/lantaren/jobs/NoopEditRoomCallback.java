/*
 * Edit-room callback that ignores both success and failure, for callers that need no reaction to
 * the change.
 */
package app.lantaren.jobs;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

public final class NoopEditRoomCallback implements EditRoomViewModel.ModifyCallback {
    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
    }
}
