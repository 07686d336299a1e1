/*
 * Holds the arguments for starting a float room and passes them to FentaTiaManager.startFentaTia
 * once a PermissionUtils request reports the permission as granted.
 */
package app.fentatia;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.lantaren.data.RoomInfo;

import java.util.List;

public class RoomStartCallback implements PermissionUtils.SimpleCallback {
    public final FentaTiaManager manager;
    public final RoomInfo roomInfo;
    public final List messages;
    public final FentaTiaManager.FentaTiaCallback callback;

    public RoomStartCallback(FentaTiaManager manager, RoomInfo roomInfo, List messages, FentaTiaManager.FentaTiaCallback callback) {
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
