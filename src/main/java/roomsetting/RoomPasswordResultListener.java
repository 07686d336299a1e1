/*
 * Handles the result of a room password change from RoomPasswordFragment. Success closes the
 * hosting activity, while failure does nothing, so the page stays open.
 */
package roomsetting;

import android.app.Activity;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

public final class RoomPasswordResultListener implements EditRoomViewModel.ModifyCallback {
    public final RoomPasswordFragment fragment;

    public RoomPasswordResultListener(RoomPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        // This is null when the fragment is no longer attached, in which case there is nothing to
        // close.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onFailed() {
    }
}
