/*
 * Click handler for a following-user slot that enters the room of the chosen followed user. Index
 * 0 reads entry 1 of roomInfo's following-users list, and any other index reads entry 3. The
 * entry's roomSystemId string is parsed with NumberParser.toLongOrNull and passed to
 * FollowingUsersViewHolder.enterRoom together with the clicked view.
 */
package app.roomlist.paging;

import android.view.View;

import com.galviza.func.lantaren.data.FollowingUsersInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder;

import java.util.List;

import app.regex.NumberParser;
import app.utils.ListUtils;

public final class FollowingUserClickListener implements View.OnClickListener {
    /**
     * Picks the list position: 0 maps to 1, and anything else maps to 3.
     */
    public final int index;
    public final FollowingUsersViewHolder holder;

    public FollowingUserClickListener(FollowingUsersViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // The two branches differ only in the list position they read.
        switch (index) {
            case 0: {
                FollowingUsersViewHolder holder = this.holder;
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<FollowingUsersInfo> followingUsersInfo = roomInfo.getFollowingUsersInfo();
                    if (followingUsersInfo != null) {
                        FollowingUsersInfo info = ListUtils.getOrNull(followingUsersInfo, 1);
                        if (info != null) {
                            String roomSystemId = info.getRoomSystemId();
                            if (roomSystemId != null) {
                                // Room ids arrive as strings. Only a non-null parse result reaches
                                // enterRoom. Any null along the chain (roomInfo, list, entry, id
                                // string or parsed number) ends the click without action.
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
                RoomInfo roomInfo = holder.roomInfo;
                if (roomInfo != null) {
                    List<FollowingUsersInfo> followingUsersInfo = roomInfo.getFollowingUsersInfo();
                    if (followingUsersInfo != null) {
                        FollowingUsersInfo info = ListUtils.getOrNull(followingUsersInfo, 3);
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
        }
    }
}
