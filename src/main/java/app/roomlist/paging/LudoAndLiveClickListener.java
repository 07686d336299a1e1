/*
 * Login callback that runs once the login action succeeds. In isMoreApp builds it first refreshes
 * the IM login if IMManager reports logged out, then calls LudoAndLiveViewHolder.enterLudoRoom.
 */
package app.roomlist.paging;

import com.galviza.func.lantaren.ui.roomlist.LudoAndLiveViewHolder;

import app.im.IMManager;
import app.im.ImSessionManager;
import login3.ActionCallback;
import login3.TouristLogin;

public final class LudoAndLiveClickListener implements ActionCallback {
    public final LudoAndLiveViewHolder holder;

    public LudoAndLiveClickListener(LudoAndLiveViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onSuccess() {
        if (TouristLogin.isMoreApp()) {
            if (!IMManager.getInstance().isLoggedIn()) {
                ImSessionManager.getInstance().refreshLogin(false);
            }
        }
        holder.enterLudoRoom();
    }

    @Override
    public void onFailure() {
    }
}
