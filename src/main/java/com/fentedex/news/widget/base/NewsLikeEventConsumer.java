/*
 * Applies like events to a NewsDetailShareLikeRegionView whose non-empty shareUrl equals the event
 * text. It then passes shareUrl, the event flag and the count to that view's updateLike.
 */
package com.fentedex.news.widget.base;

import android.text.TextUtils;

import app.payload.TextFlagPayload;

import io.reactivex.functions.Consumer;

public final class NewsLikeEventConsumer implements Consumer {
    public final NewsDetailShareLikeRegionView owner;

    @Override
    public final void accept(Object obj) {
        TextFlagPayload payload = (TextFlagPayload) obj;
        NewsDetailShareLikeRegionView likeModel = this.owner;

        if (!TextUtils.isEmpty(likeModel.shareUrl) && TextUtils.equals(payload.text, likeModel.shareUrl)) {
            boolean flag = payload.flag;
            // An unchecked event changes the count only when the liked state really changes: a
            // view that is not liked, with count 5, goes to 6 on flag true. A checked event leaves
            // the count as it is.
            if (!payload.checked) {
                if (flag && !likeModel.liked) {
                    likeModel.likeCount += 1;
                } else if (!flag && likeModel.liked) {
                    likeModel.likeCount -= 1;
                }
            }
            likeModel.updateLike(likeModel.shareUrl, flag, likeModel.likeCount);
        }
    }

    public NewsLikeEventConsumer(NewsDetailShareLikeRegionView owner) {
        this.owner = owner;
    }
}
