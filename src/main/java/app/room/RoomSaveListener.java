/*
 * Handles the room edit result from EditRoomViewModel. A successful save finishes the activity
 * hosting RoomThemeSelectFragment, and a failure does nothing.
 */
package app.room;

import android.app.Activity;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RoomSaveListener implements EditRoomViewModel.ModifyCallback {
    public final RoomThemeSelectFragment fragment;

    public RoomSaveListener(RoomThemeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        // getActivity returns null once the fragment is detached, so the activity is finished only
        // when one is attached.
        Activity activity = fragment.getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    @Override
    public void onFailed() {

    }
}
