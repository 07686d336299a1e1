/*
 * Routed service that opens the voice room screen. It first asks the IM session to log in again
 * when IM reports that it is logged out. Both entry methods lead into openRoom with fromGroup set
 * to true and no country.
 */
package lantaren.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import app.im.IMManager;
import app.im.ImSessionManager;

@Route(path = "/LantaRen/EnterRoomService")
public final class EnterRoomServiceImpl implements EnterRoomService {

    @Override
    public void enterRoomWithCode(Context context, Long roomId, String entranceCode) {
        openRoom(context, roomId, true, entranceCode, null);
    }

    @Override
    public void enterRoom(Context context, Long roomId) {
        openRoom(context, roomId, true, null, null);
    }

    @Override
    public void openRoom(Context context, Long roomId, boolean fromGroup, String entranceCode, String country) {
        // A null context or room id makes the call do nothing.
        if (context != null && roomId != null) {
            // Log in to IM again when it is not logged in, then open the room.
            IMManager imManager = IMManager.getInstance();
            if (!imManager.isLoggedIn()) {
                // The room activity is started right after this call returns, without checking
                // whether the login succeeded.
                ImSessionManager.getInstance().refreshLogin(false);
            }

            LantaRenActivity.Companion.startByRoomId(context, roomId, entranceCode);
        }
    }

    /**
     * No setup is needed; the method only satisfies the interface.
     */
    @Override
    public void init(Context context) {
    }

}
