/*
 * Abstract presenter that pairs the detail model with a PodcastView, loading one audio item by id
 * and recommendations for an author.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.mvpbase.BasePresenter;

import app.podcast.ui.PodcastView;

public abstract class ListenDetailContract$Presenter  extends BasePresenter<ListenDetailContract$Model, PodcastView> {

    public abstract void initData(String audioId);

    public abstract void recommendPodcast(String authorId);
}
