/*
 * Defines what a video list presenter must offer: loading related, author and comment data,
 * refreshing and paging, and updating like, follow, share and comment counts on items already in
 * its list. It is typed to the Model contract and a VideoListView, and it exposes its backing list
 * and adapter binding so the view renders the same data the presenter changes.
 */
package com.fentedex.news.video.contract;

import app.payload.TimedFlagPayload;

import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.video.adapter.VideoListAdapter;

import app.video.VideoListView;

import java.util.List;

public abstract class VideolistContract$Presenter extends BasePresenter<VideolistContract$Model, VideoListView> {
    public abstract void bindAdapter(VideoListAdapter videoListAdapter);

    public abstract boolean deleteItem(String id);

    public abstract String getChannelId();

    public abstract List<BaseData> getDatalist();

    public abstract void loadAuthorData(String id, int count);

    public abstract void loadMore(String id);

    public abstract void loadRelatedVideo(String videoId);

    public abstract void loadVideoComments(String postId);

    public abstract void refresh(String id);

    public abstract void relatedListLoadMore();

    public abstract void updateCommentNum(TimedFlagPayload payload);

    /**
     * Overload that takes the id and the new count directly; the other one takes a
     * TimedFlagPayload.
     */
    public abstract void updateCommentNum(String id, int commentNum);

    public abstract void updateFollow(String id, boolean follow);

    public abstract void updateLike(String id, boolean like);

    public abstract void updateShare(String id);

    public abstract void videoAddFirst(ListVideo listVideo);
}
