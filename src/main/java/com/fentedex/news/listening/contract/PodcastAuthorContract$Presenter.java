/*
 * Abstract presenter for one author's audio list, driving a ChannelListView and a bound
 * PodcastAuthorListAdapter. It loads pages by author, limit and sort type, and holds the AudioVO
 * list with item access and a total count. The list can be cleared before a reload, and the
 * presenter is told of player changes by audio uri and episode id.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.listening.adapter.PodcastAuthorListAdapter;

import java.util.List;

import app.podcast.ui.ChannelListView;

public abstract class PodcastAuthorContract$Presenter  extends BasePresenter<PodcastAuthorContract$Model, ChannelListView> {

    public abstract List<AudioVO> getDataList();

    public abstract void loadAudioList(String authorId, int limit, int sortType);

    public abstract String getAuthorId();

    public abstract void notifyPlayerChanged(String audioUri, String episodeId);

    public abstract AudioVO getItem(int position);

    public abstract int getItemCount();

    public abstract void bindAdapter(PodcastAuthorListAdapter adapter);

    public abstract void clearData();

    public abstract int getSortType();

    public abstract int getTotalNum();
}
