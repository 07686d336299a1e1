/*
 * Reacts to the outcome of a room edit started from EditRoomListFragment. A successful save closes
 * the hosting activity, and either outcome clears the fragment's clickHandled flag.
 */
package roomsetting;

import android.app.Activity;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;

public final class EditRoomListListener implements EditRoomViewModel.ModifyCallback {
    public final EditRoomListFragment fragment;

    public EditRoomListListener(EditRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        // getActivity() is null once the fragment is detached, so finish() is only called while
        // the fragment is still attached.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // Reset on success as well as in onFailed, so the flag never stays set after a reply
        // arrives.
        this.fragment.clickHandled = false;
    }

    @Override
    public void onFailed() {
        this.fragment.clickHandled = false;
    }
}
