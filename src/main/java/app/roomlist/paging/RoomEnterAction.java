/*
 * Enters the tapped room once the tourist login that the tap started has succeeded.
 */
package app.roomlist.paging;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.roomlist.RoomInfoViewHolder;

import login3.ActionCallback;

public final class RoomEnterAction implements ActionCallback {
    public final RoomInfoViewHolder holder;
    public final RoomInfo roomInfo;

    public RoomEnterAction(RoomInfoViewHolder holder, RoomInfo roomInfo) {
        this.holder = holder;
        this.roomInfo = roomInfo;
    }

    @Override
    public void onSuccess() {
        LantaRenActivity.Companion.startWithSource(holder.itemView.getContext(), roomInfo, holder.source);
    }
}
