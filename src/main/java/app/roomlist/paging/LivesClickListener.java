/*
 * Click handler for the lives row. Index 0 enters the room at position 1 of the holder's lives
 * list through LivesViewHolder.enterRoom. Any other index reports voice_live_more_click and opens
 * LiveActivity.
 */
package app.roomlist.paging;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.LiveActivity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.roomlist.LivesViewHolder;

import java.util.List;

import app.utils.ListUtils;

public final class LivesClickListener implements
        View.OnClickListener {
    /**
     * Only 0 selects a room; every other value runs the "more" action.
     */
    public final int index;
    public final LivesViewHolder holder;

    public LivesClickListener(LivesViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                LivesViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                // A null roomInfo, a null lives list or a null entry ends the click with no
                // action.
                if (roomInfo != null) {
                    List<RoomInfo> livesInfo = roomInfo.getLivesInfo();
                    if (livesInfo != null) {
                        RoomInfo info = ListUtils.getOrNull(livesInfo, 1);
                        if (info != null) {
                            holder.onCardClick(view, info);
                        }
                    }
                }
                return;
            }
            default: {
                LivesViewHolder holder = this.holder;
                // The report carries the holder's label and its adapter position at click time.
                // LiveActivity is then started from the clicked view's context with no extras.
                new ReportBuilder().eventName("voice_live_more_click").label(holder.fromPage)
                        .extra(String.valueOf(holder.getBindingAdapterPosition())).send();
                Context context = view.getContext();
                context.startActivity(new Intent(context, LiveActivity.class));
                return;
            }
        }
    }
}
