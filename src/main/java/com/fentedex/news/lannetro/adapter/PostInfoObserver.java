/*
 * Applies the post-info reply to a holder's like button, but only if the row still shows the topic
 * the request was made for.
 */
package com.fentedex.news.lannetro.adapter;

import android.text.TextUtils;

import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;

import java.util.List;

import mr.v_2;

public class PostInfoObserver implements v_2 {
    public final LannetroDetailsViewHolder viewHolder;
    public final String topicId;

    public PostInfoObserver(LannetroDetailsViewHolder viewHolder, String topicId) {
        this.viewHolder = viewHolder;
        this.topicId = topicId;
    }

    @Override
    public void onSubscribe(or.c_2 d) {

    }

    @Override
    public void onNext(Object _o) {
        final MatchPostInfoResponse info = (MatchPostInfoResponse) _o;
        // Only a reply with result 100 and a post is applied; errors and completion are ignored.
        if (info != null && info.result == 100 && info.post != null) {
            String id = (String) viewHolder.likeButton.getTag();
            if (TextUtils.equals(topicId, id)) {

                // The post counts as liked only when like is exactly "1".
                boolean isLiked = TextUtils.equals("1", info.post.like);

                viewHolder.likeButton.setLiked(isLiked);

                if (!TextUtils.isEmpty(info.post.likeCount)) {
                    if (TextUtils.isDigitsOnly(info.post.likeCount)) {
                        Integer.valueOf(info.post.likeCount).intValue();
                    }
                }

                List<Comment> comments = info.post.comments;
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
