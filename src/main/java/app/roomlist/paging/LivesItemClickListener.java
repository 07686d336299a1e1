/*
 * Click handler that enters one room from the holder's lives list. Index 0 opens list position 0
 * and any other index opens position 2, both through LivesViewHolder.enterRoom with the clicked
 * view.
 */
package app.roomlist.paging;

import android.view.View;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder;

import java.util.List;

import app.utils.ListUtils;

public final class LivesItemClickListener implements View.OnClickListener {
    /**
     * Maps 0 to position 0 and every other value to position 2.
     */
    public final int index;
    public final LivesViewHolder holder;

    public LivesItemClickListener(LivesViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // Both branches read holder.roomInfo when clicked. They stop without action when roomInfo,
        // getLivesInfo() or the entry returned by ListUtils.getOrNull is null.
        switch (index) {
            case 0: {
                LivesViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<RoomInfo> livesInfo = roomInfo.getLivesInfo();
                    if (livesInfo != null) {
                        RoomInfo info = ListUtils.getOrNull(livesInfo, 0);
                        if (info != null) {
                            holder.onCardClick(view, info);
                        }
                    }
                }
                return;
            }
            default: {
                LivesViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<RoomInfo> livesInfo = roomInfo.getLivesInfo();
                    if (livesInfo != null) {
                        RoomInfo info = ListUtils.getOrNull(livesInfo, 2);
                        if (info != null) {
                            holder.onCardClick(view, info);
                        }
                    }
                }
                return;
            }
        }
    }
}
