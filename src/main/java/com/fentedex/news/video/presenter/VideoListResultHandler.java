/*
 * Adapts VideolistPresenter's related-list callbacks. accept forwards a list and Throwable pair to
 * onRelatedLoadMoreResult, and test forwards one ListVideo to isNotInRelatedList. The
 * constructor's type argument is accepted but not stored.
 */
package com.fentedex.news.video.presenter;

import com.fentedex.news.data.ListVideo;

import java.util.List;

import io.reactivex.functions.Predicate;

public final class VideoListResultHandler implements Predicate, io.reactivex.functions.BiConsumer {
    public final VideolistPresenter presenter;

    public VideoListResultHandler(VideolistPresenter videolistPresenter, int type) {
        this.presenter = videolistPresenter;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        VideolistPresenter.onRelatedLoadMoreResult(this.presenter, (List) obj, (Throwable) obj2);
    }

    @Override
    public boolean test(Object obj) {
        return VideolistPresenter.isNotInRelatedList(this.presenter, (ListVideo) obj);
    }
}
