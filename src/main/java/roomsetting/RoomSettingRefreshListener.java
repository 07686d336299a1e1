/*
 * On a successful room edit, rebinds RoomSettingFragment with the RoomInfo that the view model
 * returns, so the settings screen shows the saved values. A failure leaves the screen unchanged.
 */
package roomsetting;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

public final class RoomSettingRefreshListener implements EditRoomViewModel.ModifyCallback {
    public final RoomSettingFragment fragment;

    public RoomSettingRefreshListener(RoomSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        RoomSettingFragment roomSettingFragment = this.fragment;
        int defaultIndex = RoomSettingFragment.defaultIndex;
        roomSettingFragment.bindRoomInfo(roomInfo);
    }

    @Override
    public void onFailed() {
    }
}
