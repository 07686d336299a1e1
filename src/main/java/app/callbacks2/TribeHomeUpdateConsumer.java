/*
 * Applies events pushed to the tribe home page to the presenter's cached data, with the action
 * code deciding how accept casts each incoming event. Code 0 copies a tribe's joined flag into the
 * presenter's tribe info when the ids match and updates the refresh state to match. Any other code
 * copies a user's followed flag into matching entries of the fame hall ranking. Both paths change
 * shared presenter objects in place instead of reloading, so screens built from that data see the
 * new flags.
 */
package app.callbacks2;

import android.text.TextUtils;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;

import java.util.List;

import app.event.FollowLabelEvent;
import app.tribe.TribeJoinEvent;

public final class TribeHomeUpdateConsumer implements io.reactivex.functions.Consumer {
    // 0: tribe join state changed, otherwise: follow state of a label changed.
    public final int action;
    public final TribeHomePageActivity activity;

    public TribeHomeUpdateConsumer(TribeHomePageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        switch (this.action) {
            case 0: {
                TribeHomePageActivity activity = this.activity;
                TribeJoinEvent joinEvent = (TribeJoinEvent) event;
                TribeHomePagePresenter presenter = (TribeHomePagePresenter) activity.mPresenter;
                TribeInfo tribeInfo = presenter.getTribeInfo();
                // A join event for a different tribe, or one without tribe info, is ignored;
                // TextUtils.equals also treats two null ids as equal.
                if ((tribeInfo != null) && (joinEvent != null) && (joinEvent.tribeInfo != null)
                        && (TextUtils.equals(tribeInfo.id, joinEvent.tribeInfo.id))) {
                    tribeInfo.isJoined = joinEvent.tribeInfo.isJoined;
                    // setRefreshing receives the new joined flag, so joining and quitting drive it
                    // in opposite directions.
                    activity.setRefreshing(tribeInfo.isJoined);
                }
                return;
            }
            default: {
                TribeHomePageActivity activity = this.activity;
                FollowLabelEvent followEvent = (FollowLabelEvent) event;
                TribeHomePagePresenter presenter = (TribeHomePagePresenter) activity.mPresenter;
                if (presenter != null) {
                    boolean followed = followEvent.followed;
                    FollowLabelData labelData = followEvent.followLabelData;
                    // Only labels of type User can match rank entries; other follow types leave
                    // the ranking unchanged.
                    if ("User".equals(labelData.followType)) {
                        TribeFameInfo fameInfo = presenter.fameInfo;
                        if (fameInfo != null) {
                            List<TribeRankInfo> rankList = fameInfo.list;
                            if (rankList != null) {
                                for (TribeRankInfo rankInfo : rankList) {
                                    // Every entry with a matching id is updated, not just the
                                    // first, and the flag copied is the event's followed flag.
                                    if (rankInfo.id.equals(labelData.id)) {
                                        rankInfo.isFollowed = followed;
                                    }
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
