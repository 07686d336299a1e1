/*
 * Told the answer to the overlay (draw over other apps) permission request made when the user
 * keeps a room running in the background: once granted, the room goes on in the floating window.
 * Without the permission the room is not kept floating.
 */
package fentatia;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.base.MsgEntity;

import java.util.List;

import app.fentatia.FentaTiaManager;

public final class FloatPermissionCallback implements PermissionUtils.SimpleCallback {
    public final FentaTiaManager manager;
    public final RoomInfo roomInfo;
    public final List<MsgEntity> messages;
    public final FentaTiaManager.FentaTiaCallback callback;

    public FloatPermissionCallback(FentaTiaManager manager, RoomInfo roomInfo, List<MsgEntity> messages, FentaTiaManager.FentaTiaCallback callback) {
        this.manager = manager;
        this.roomInfo = roomInfo;
        this.messages = messages;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        manager.startFentaTia(roomInfo, messages, callback);
    }

    @Override
    public void onDenied() {
    }
}
