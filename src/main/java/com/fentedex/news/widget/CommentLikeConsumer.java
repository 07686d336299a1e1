/*
 * Serves two CommentBottomView.LifecycleSubscriber subscriptions through one class, picked by
 * type. Type 0 takes TextFlagPayload like updates and copies the flag onto the view's like
 * button. Any other type takes TimedFlagPayload comment events and adjusts the stored comment
 * count before redrawing it. Both paths drop payloads whose id does not match the id of the
 * view's circle.
 */
package com.fentedex.news.widget;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import app.payload.TextFlagPayload;
import app.payload.TimedFlagPayload;

import java.util.Objects;

public final class CommentLikeConsumer implements Consumer {

    public final int type;

    public final CommentBottomView.LifecycleSubscriber observer;

    public CommentLikeConsumer(CommentBottomView.LifecycleSubscriber subscriber, int type) {
        this.type = type;
        this.observer = subscriber;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                CommentBottomView.LifecycleSubscriber likeObserver = this.observer;
                TextFlagPayload textFlagPayload = (TextFlagPayload) obj;
                Objects.requireNonNull(likeObserver);
                if (likeObserver.outer.circle != null
                        && TextUtils.equals(textFlagPayload.text, likeObserver.outer.circle.getId())) {
                    boolean liked = textFlagPayload.flag;
                    likeObserver.outer.likeButton.setLiked(liked);
                    return;
                }
                return;
            default:
                CommentBottomView.LifecycleSubscriber countObserver = this.observer;
                TimedFlagPayload timedFlagPayload = (TimedFlagPayload) obj;
                CommentBottomView commentBottomView = countObserver.outer;
                if (commentBottomView.circle != null
                        && TextUtils.equals(timedFlagPayload.tag, commentBottomView.circle.getId())) {
                    int commentNum = countObserver.outer.circle.getCommentNum();
                    // The event timestamp is checked against the last applied time, so a repeated
                    // event changes the count only once: with count 5 and stored time T1, an
                    // enabled event at T2 gives 4 and stores T2, and a second delivery at T2
                    // leaves 4.
                    if (timedFlagPayload.timestamp != countObserver.outer.circle.getCommentTime()) {
                        // An enabled event lowers the count, never below zero; any other event
                        // raises it.
                        if (timedFlagPayload.enabled) {
                            commentNum = Math.max(commentNum - 1, 0);
                        } else {
                            commentNum++;
                        }
                        countObserver.outer.circle.setCommentNum(commentNum);
                        countObserver.outer.circle.setCommentTime(timedFlagPayload.timestamp);
                    }
                    // The count is redrawn even when the timestamp matched and nothing changed, so
                    // the view always shows the stored number.
                    countObserver.outer.setCountTv(commentNum);
                    return;
                }
                return;
        }
    }
}
