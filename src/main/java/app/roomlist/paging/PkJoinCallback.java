/*
 * Login callback used by PkClickAction. After a successful login it refreshes the IM session in
 * isMoreApp builds if logged out, then opens LantaRenActivity by room id with explore_pk as the
 * source.
 */
package app.roomlist.paging;

import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.roomlist.PkViewHolder;

import app.im.IMManager;
import app.im.ImSessionManager;
import login3.ActionCallback;
import login3.TouristLogin;

public final class PkJoinCallback implements ActionCallback {
    public final PkViewHolder holder;
    public final long roomId;

    public PkJoinCallback(PkViewHolder holder, long roomId) {
        this.holder = holder;
        this.roomId = roomId;
    }


    @Override
    public void onSuccess() {
        PkViewHolder holder = this.holder;
        long roomId = this.roomId;
        if (TouristLogin.isMoreApp()) {
            if (!IMManager.getInstance().isLoggedIn()) {
                ImSessionManager.getInstance().refreshLogin(false);
            }
        }
        // Same call and source string as PkClickAction's direct join, so both paths enter the room
        // the same way.
        LantaRenActivity.Companion.startByRoomId(holder.itemView.getContext(), roomId, "explore_pk");
    }

    @Override
    public void onFailure() {
    }
}
