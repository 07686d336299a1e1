/*
 * Abstract presenter for the listening home, driving a ChannelView: it loads the authors and the
 * channel configuration, hides the subscription tip, and exposes the subscribed-authors item and
 * the list data the screen shows.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.listening.data.SubscribedAuthors;

import java.util.List;

import app.podcast.ui.ChannelView;

public abstract class ListenHomeContract$Presenter extends BasePresenter<ListenHomeContract$Model, ChannelView> {

    public abstract void hideTipView();

    public abstract void getListenAuthors();

    public abstract void getListenChannelConfig();

    public abstract SubscribedAuthors getSubscribedList();

    public abstract List<BaseData> getDataList();
}
