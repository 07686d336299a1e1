/*
 * Click handler for the following-users row, with three outcomes chosen by index. 0 enters the
 * room of list entry 0, and 1 enters the room of entry 2. Any other index reports a
 * follow_user_more_click event and opens the visitors list through the holder's UIRouter. Room ids
 * come from FollowingUsersInfo as strings and are parsed to long before
 * FollowingUsersViewHolder.enterRoom.
 */
package app.roomlist.paging;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.FollowingUsersInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder;

import java.util.List;

import app.regex.NumberParser;
import app.utils.ListUtils;

public final class FollowingActionClickListener implements View.OnClickListener {
    /**
     * 0 maps to entry 0, 1 maps to entry 2, and every other value runs the "more" action.
     */
    public final int index;
    public final FollowingUsersViewHolder holder;

    public FollowingActionClickListener(FollowingUsersViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                FollowingUsersViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<FollowingUsersInfo> followingUsersInfo = roomInfo.getFollowingUsersInfo();
                    if (followingUsersInfo != null) {
                        FollowingUsersInfo info = ListUtils.getOrNull(followingUsersInfo, 0);
                        if (info != null) {
                            String roomSystemId = info.getRoomSystemId();
                            if (roomSystemId != null) {
                                // Any null on the way (roomInfo, list, entry, id string or parse
                                // result) ends the click silently. Only a parsed id reaches
                                // enterRoom.
                                Number number = NumberParser.toLongOrNull(roomSystemId);
                                if (number != null) {
                                    long longValue = number.longValue();
                                    holder.onFollowClick(view, longValue);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                FollowingUsersViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<FollowingUsersInfo> followingUsersInfo = roomInfo.getFollowingUsersInfo();
                    if (followingUsersInfo != null) {
                        FollowingUsersInfo info = ListUtils.getOrNull(followingUsersInfo, 2);
                        if (info != null) {
                            String roomSystemId = info.getRoomSystemId();
                            if (roomSystemId != null) {
                                Number number = NumberParser.toLongOrNull(roomSystemId);
                                if (number != null) {
                                    long longValue = number.longValue();
                                    holder.onFollowClick(view, longValue);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                FollowingUsersViewHolder holder = this.holder;
                // The report carries the holder's label, with its adapter position as the extra.
                // Both are read at click time, so the position reflects the list as it is now.
                new ReportBuilder().eventName("follow_user_more_click").label(holder.source)
                        .extra(String.valueOf(holder.getBindingAdapterPosition())).send();
                UIRouter uiRouter = holder.uiBusService;
                // Without a router the report is still sent, but nothing opens.
                if (uiRouter != null) {
                    // The route opens VisitorsFragment inside EmptyHolderActivity and passes
                    // index=1 in the route.
                    uiRouter.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/VisitorsFragment&index=1",
                            null);
                }
                return;
            }
        }
    }
}
