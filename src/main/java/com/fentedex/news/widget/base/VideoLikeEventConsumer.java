/*
 * Applies TextFlagPayload like events to a VideoDetailShareLikeRegionView, reaching its private
 * setters through the static applyLike and applyLikeCount.
 */
package com.fentedex.news.widget.base;

import android.text.TextUtils;

import app.payload.TextFlagPayload;

import io.reactivex.functions.Consumer;

public final class VideoLikeEventConsumer implements Consumer {
    public final VideoDetailShareLikeRegionView owner;

    @Override
    public final void accept(Object obj) {
        TextFlagPayload flagPayload = (TextFlagPayload) obj;
        VideoDetailShareLikeRegionView likeModel = this.owner;

        String text = flagPayload.text;
        // Events for another topic are dropped. TextUtils.equals treats two nulls as equal, so a
        // null text matches an unset topicId.
        if (!TextUtils.equals(text, likeModel.topicId)) {
            return;
        }

        boolean flag = flagPayload.flag;
        // An unchecked event moves likeCount by one only when flag differs from the current like;
        // for example, liked with count 3 and flag false gives 2. A checked event keeps the count.
        if (!flagPayload.checked) {
            if (flag && !likeModel.like) {
                likeModel.likeCount += 1;
            } else if (!flag && likeModel.like) {
                likeModel.likeCount -= 1;
            }
        }
        VideoDetailShareLikeRegionView.applyLike(likeModel, flag);
        VideoDetailShareLikeRegionView.applyLikeCount(likeModel, likeModel.likeCount);
    }

    public VideoLikeEventConsumer(VideoDetailShareLikeRegionView owner) {
        this.owner = owner;
    }
}
