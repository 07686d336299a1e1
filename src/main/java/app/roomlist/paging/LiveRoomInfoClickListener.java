/*
 * Login callback that opens LantaRenActivity for the stored RoomInfo once the login action
 * succeeds. It uses the holder's item view as the context.
 */
package app.roomlist.paging;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.roomlist.LiveRoomInfoViewHolder;

import app.im.IMManager;
import app.im.ImSessionManager;
import login3.ActionCallback;
import login3.TouristLogin;

public final class LiveRoomInfoClickListener implements ActionCallback {
    public final LiveRoomInfoViewHolder holder;
    public final RoomInfo roomInfo;

    public LiveRoomInfoClickListener(LiveRoomInfoViewHolder holder, RoomInfo roomInfo) {
        this.holder = holder;
        this.roomInfo = roomInfo;
    }


    @Override
    public void onSuccess() {
        // In isMoreApp builds, when IMManager reports it is not logged in, an IM login refresh is
        // started before the room opens. It does not wait for that refresh to finish.
        if (TouristLogin.isMoreApp()) {
            if (!IMManager.getInstance().isLoggedIn()) {
                ImSessionManager.getInstance().refreshLogin(false);
            }
        }
        LantaRenActivity.Companion.start(holder.itemView.getContext(), roomInfo);
    }

    @Override
    public void onFailure() {
    }
}
