/*
 * Routes two kinds of events, and the constructor used sets type. Built with a
 * CommentBottomView.LifecycleSubscriber, it is type 0: a MatchPostPayload for the view's circle
 * id sets the displayed comment count. Built with a FollowRecommendPanel, it is type 1: a FollowLabelEvent copies the
 * followed flag onto the matching label in the panel's data. It then tells the adapter to refresh
 * that one row.
 */
package com.fentedex.news.widget;

import android.text.TextUtils;

import app.event.FollowLabelEvent;
import io.reactivex.functions.Consumer;
import app.payload.MatchPostPayload;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.holder.FollowRecommendListData;

import java.util.Objects;

public final class FollowConsumer implements Consumer {

    public final int type;

    public final Object target;

    public FollowConsumer(CommentBottomView.LifecycleSubscriber subscriber) {
        this.type = 0;
        this.target = subscriber;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                CommentBottomView.LifecycleSubscriber observer = (CommentBottomView.LifecycleSubscriber) this.target;
                MatchPostPayload matchPostPayload = (MatchPostPayload) obj;
                Objects.requireNonNull(observer);
                if (observer.outer.circle != null
                        && TextUtils.equals(matchPostPayload.postId, observer.outer.circle.getId())) {
                    // The payload's position field is used directly as the comment count.
                    observer.outer.setCountTv(matchPostPayload.position);
                    return;
                }
                return;
            default:
                FollowRecommendPanel followRecommendPanel = (FollowRecommendPanel) this.target;
                FollowLabelEvent followLabelEvent = (FollowLabelEvent) obj;
                int defaultValue = FollowRecommendPanel.DEFAULT_VALUE;
                Objects.requireNonNull(followRecommendPanel);
                // A null event or an event without label data is ignored.
                if (followLabelEvent != null && followLabelEvent.followLabelData != null) {
                    FollowRecommendListData followRecommendListData = followRecommendPanel.data;
                    // The panel needs its data, the data's label list and an adapter before
                    // anything is updated. If any is missing, the event is dropped.
                    if (followRecommendListData != null && followRecommendListData.getFollowLabelData() != null && followRecommendPanel.adapter != null) {
                        for (int i = 0; i < followRecommendPanel.data.getFollowLabelData().size(); i++) {
                            FollowLabelData followLabelData = followRecommendPanel.data.getFollowLabelData().get(i);
                            // Labels are matched by id, and the loop stops at the first match, so
                            // a later entry with the same id keeps its old followed state.
                            if (TextUtils.equals(followLabelData.id, followLabelEvent.followLabelData.id)) {
                                followLabelData.setFollowed(followLabelEvent.followLabelData.isFollowed());
                                // Passing the changed label as the payload asks the adapter for a
                                // partial rebind of row i instead of a full redraw.
                                followRecommendPanel.adapter.notifyItemChanged(i, followLabelData);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public FollowConsumer(FollowRecommendPanel followRecommendPanel) {
        this.type = 1;
        this.target = followRecommendPanel;
    }
}
