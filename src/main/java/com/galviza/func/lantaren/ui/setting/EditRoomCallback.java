/*
 * Passed to UploadRoomCoverTask by RoomSettingFragment as the cover-upload callback; both onFailed
 * and onSuccess have empty handling, so no page refresh happens here.
 */
package com.galviza.func.lantaren.ui.setting;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class EditRoomCallback implements EditRoomViewModel.ModifyCallback {
    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
    }
}
