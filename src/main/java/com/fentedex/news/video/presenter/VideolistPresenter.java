/*
 * Presenter behind a video list screen that keeps one shared list, dataList, as the backing data
 * of the bound VideoListAdapter, and fills it in three ways: a channel feed (refresh, loadMore,
 * relatedListLoadMore), an author feed (loadAuthorData), and a detail layout where index 0 is the
 * opened video, index 1 is the single comments group item and related videos follow. The detail
 * video comes from a Retrofit callback; every other request comes from an RxJava observable on
 * model, and each subscription is handed to addDisposable. After each change to dataList the
 * adapter gets the matching notify call, so list indexes and adapter positions must stay the same.
 * The update methods change matching ListVideo items in place and notify with a payload string so
 * only part of the row is rebound. On errors, an empty list leads to a full error page through
 * navigateTo, while a list that already has content gets only a toast and hideLoading.
 */
package com.fentedex.news.video.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.bundle.AppUtils;
import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.Post;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.video.adapter.VideoListAdapter;
import com.fentedex.news.video.contract.VideolistContract$Presenter;
import com.fentedex.news.video.data.CommentsGroupData;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.ui.anim.WithdrawErrorPage;
import app.ui.anim.NetworkErrorPage;
import loadstate.NoNetworkItemBinder;
import loadstate.NoContentItemBinder;
import app.payload.MatchPostPayload;
import app.payload.TimedFlagPayload;
import app.util9.EventBus;
import app.callback3.ReportUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideolistPresenter extends VideolistContract$Presenter {

    /**
     * Null until bindAdapter or setAdapter runs; every notify call checks for null, so changes
     * made before binding reach the screen only when the adapter later reads dataList.
     */
    private VideoListAdapter adapter;
    /**
     * Holds ListVideo items and, in detail mode, the CommentsGroupData item; an item's index here
     * is the adapter position passed to every notify call.
     */
    private final List<BaseData> dataList = new ArrayList();
    /**
     * Videos appended by loadRelatedVideo; relatedListLoadMore drops fetched items that this list
     * already contains, but nothing is ever removed from it.
     */
    private final List<BaseData> relatedDataList = new ArrayList();
    /**
     * The detail request now in flight; each loadVideoData call replaces it, so only the latest
     * video id can fill the list.
     */
    private Call<BaseResponse<ListVideo>> mVideoDetailPending;
    /**
     * The last channel passed to refresh or loadMore, read back through getChannelId.
     */
    private String channelId;
    /**
     * Stays true until the first refresh that returns videos, so that first load skips the
     * onPageResult call.
     */
    private boolean isFirst = true;
    /**
     * One reused comments group item; the detail layout always puts it at index 1, which is why
     * loadVideoComments notifies position 1.
     */
    private CommentsGroupData commentsData = new CommentsGroupData();

    /**
     * Loads one video by id and, on success, rebuilds dataList into the detail layout before
     * starting the comment and related-video loads that fill it further.
     */
    private void loadVideoData(String id) {
        // Cancels the earlier request first so a late reply for an older id cannot overwrite the
        // list; onFailure returns early for canceled calls, so the replaced request shows no error
        // page.
        if (mVideoDetailPending != null && mVideoDetailPending != null) {
            mVideoDetailPending.cancel();
        }
        mVideoDetailPending = ApiFactory.getService(ApiService.class).getVideoDetail(id);
        // A null Call means no request is sent and no callback runs, so the screen is left as it
        // was.
        if (mVideoDetailPending != null) {
            mVideoDetailPending.enqueue(new Callback<BaseResponse<ListVideo>>() {
                @Override
                public void onResponse(Call<BaseResponse<ListVideo>> call, Response<BaseResponse<ListVideo>> response) {
                    // The reply is dropped while the view is gone or is in the middle of loading
                    // more, so an append in progress is not wiped by the list reset below.
                    if (getView() == null || getView().isLoadingMore()) {
                        return;
                    }
                    // A canceled call that still reaches onResponse ends on WithdrawErrorPage,
                    // unlike the silent return in onFailure.
                    if (call.isCanceled()) {
                        if (getView() != null) {
                            getView().navigateTo(WithdrawErrorPage.class);
                        }
                        return;
                    }
                    // An unsuccessful HTTP status, a missing body, or any bizCode other than 10000
                    // goes through onFailure; that call is not canceled, so the user lands on
                    // WithdrawErrorPage.
                    if (!response.isSuccessful() || response.body() == null || response.body().bizCode != 10000) {
                        onFailure(call, new RuntimeException(""));
                        return;
                    }
                    ListVideo video = response.body().data;
                    // A video that is null or has an empty videoUrl counts as unusable and shows
                    // NetworkErrorPage; dataList is left unchanged in that case.
                    if (video != null && !TextUtils.isEmpty(video.videoUrl)) {
                        // Resets the list to the detail layout: the video at index 0 and
                        // commentsData at index 1.
                        dataList.clear();
                        dataList.add(video);

                        // commentsData is filled from the video before it is added, so the first
                        // bind of index 1 already shows the video's own comment count.
                        commentsData.setArticleId(video.id);
                        commentsData.circle = video;
                        commentsData.setTopicId(video.topicId);
                        commentsData.setCommentNum(video.commentNum);
                        // Loading stays true until loadVideoComments reaches onNext or onError,
                        // and both of those clear it.
                        commentsData.setLoading(true);
                        dataList.add(commentsData);

                        if (getView() != null) {
                            getView().appendVideos(video);
                        }

                        if (getView() != null) {
                            getView().showVideos(video);
                            getView().showLoading();
                        }
                        // notifyDataSetChanged is used because the whole list was replaced and old
                        // positions no longer match.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Both loads start right away and run side by side: comments only update
                        // index 1, and related videos are appended after it, so they do not clash
                        // over positions.
                        loadVideoComments(video.topicId);
                        loadRelatedVideo(video.id);
                    } else {
                        if (getView() != null) {
                            getView().navigateTo(NetworkErrorPage.class);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ListVideo>> call, Throwable t) {
                    // A canceled call was replaced by a newer request, so it shows no error.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (getView() != null) {
                        getView().navigateTo(WithdrawErrorPage.class);
                    }
                }
            });
        }
    }

    /**
     * Only the id of the pushed video is used; its other fields are fetched again through
     * loadVideoData.
     */
    public void openFromPush(ListVideo video) {
        loadVideoData(video.id);
    }

    @SuppressLint("CheckResult")
    @Override
    public void relatedListLoadMore() {
        // Fetches the "for_you" feed, splits it into single items, keeps those not already in
        // relatedDataList (contains uses the items' equals) and collects the rest back into one
        // list before appending it.
        model.indexVideo("for_you")
                .flatMap(list -> mapVideoList(list))
                .filter(it -> isNotInRelatedList(this, (ListVideo) it))
                .toList()
                .doOnSubscribe(d -> onSubscribed(this, (Disposable) d))
                .subscribe((list, e) -> onRelatedLoadMoreResult(this, (List) list, (Throwable) e));
    }

    /**
     * Ends a related-list load-more: appends the new videos, or shows the empty or error state,
     * and reports the request.
     */
    private void handleRelatedLoadMore(List<BaseData> list, Throwable e) {
        if (e == null) {
            // On success the size of the filtered list goes out as the action
            // parameter, so the count excludes videos removed as duplicates.
            AnalyticsReporter.reportWithActionParam(new Report.Builder()
                    .action("action_request_api")
                    .itemId("contentQuery/indexVideos")
                    .channelId("for_you")
                    .progress("success")
                    .sid("loadmore"), list != null ? Integer.valueOf(list.size()).toString() : null);
            // With both lists empty the no-content page opens, and the list.isEmpty()
            // branch below still calls showEmpty as well.
            if (dataList.isEmpty() && list.isEmpty()) {
                if (getView() != null) {
                    getView().navigateTo(NoContentItemBinder.class);
                }
            }
            if (list.isEmpty()) {
                if (getView() != null) {
                    getView().showEmpty();
                }
            } else {
                // oldSize is read before addAll so the range insert starts at the
                // first new position; with 5 items and 3 new ones this becomes
                // notifyItemRangeInserted(5, 3).
                int oldSize = dataList.size();
                dataList.addAll(list);
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(oldSize, list.size());
                }
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        } else {
            // With nothing on screen a ConnectException opens NoNetworkItemBinder and any
            // other error opens WithdrawErrorPage; with content on screen only connect
            // and timeout errors get a toast, and other errors just stop the loading
            // indicator.
            if (getDataList().isEmpty()) {
                if (e instanceof ConnectException) {
                    if (getView() != null) {
                        getView().navigateTo(NoNetworkItemBinder.class);
                    }
                } else {
                    if (getView() != null) {
                        getView().navigateTo(WithdrawErrorPage.class);
                    }
                }
            } else {
                if (e instanceof ConnectException) {
                    if (getView() != null) {
                        getView().showToast(BaseApp.getAppContext().getString(R.string.no_connect));
                    }
                } else if (e instanceof SocketTimeoutException) {
                    if (getView() != null) {
                        getView().showToast(BaseApp.getAppContext().getString(R.string.time_out));
                    }
                }
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
            // Failure is reported directly through AnalyticsReporter, while success
            // above goes through ReportHelper together with the item count.
            AnalyticsReporter.report(new Report.Builder()
                    .action("action_request_api")
                    .itemId("contentQuery/indexVideos")
                    .channelId("for_you")
                    .progress("failed")
                    .sid("loadmore")
                    .build());
        }
    }

    /**
     * Sets the same field as setAdapter.
     */
    @Override
    public void bindAdapter(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Replaces the list with a fresh page of the given channel; an empty reply keeps what is
     * already shown.
     */
    @Override
    public void refresh(String channelId) {
        this.channelId = channelId;
        AnalyticsReporter.report(new Report.Builder().action("start_request_videolist").channelId(channelId).build());
        model.indexVideo(channelId)
                .subscribe(new Observer<List<? extends ListVideo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<? extends ListVideo> listVideos) {
                        AnalyticsReporter.report(new Report.Builder().action("action_request_api")
                                .itemId("contentQuery/indexVideos")
                                .channelId(channelId)
                                .progress("success")
                                .actionParam(String.valueOf(listVideos.size()))
                                .build());
                        AnalyticsReporter.report(new Report.Builder().action("start_request_videolist_success").channelId(channelId).build());
                        // An empty reply leaves existing content in place and reports a successful
                        // page with 0 new items; only a list that is still empty moves to the
                        // no-content page.
                        if (listVideos.isEmpty()) {
                            if (getDataList().isEmpty()) {
                                if (getView() != null) {
                                    getView().navigateTo(NoContentItemBinder.class);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().onPageResult(true, 0);
                                }
                            }
                            return;
                        }
                        // The old contents are replaced as a whole, so notifyDataSetChanged below
                        // is needed instead of a range call.
                        getDataList().clear();
                        getDataList().addAll(listVideos);
                        if (getView() != null) {
                            getView().showLoading();
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // Later refreshes report the page size, for example onPageResult(true, 10)
                        // for 10 videos; since empty replies return early, isFirst only becomes
                        // false after a non-empty reply.
                        if (!isFirst && getDataList().size() > 0) {
                            if (getView() != null) {
                                getView().onPageResult(true, listVideos.size());
                            }
                        }
                        isFirst = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error routing as the load-more paths, except that a list with
                        // content also gets onPageResult(false, 0) before any toast.
                        if (getDataList().isEmpty()) {
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().navigateTo(NoNetworkItemBinder.class);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().navigateTo(WithdrawErrorPage.class);
                                }
                            }
                        } else {
                            if (getView() != null) {
                                getView().onPageResult(false, 0);
                            }

                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.no_connect));
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.time_out));
                                }
                            }
                        }
                        // Both failure reports run whatever the error type or list state.
                        AnalyticsReporter.report(new Report.Builder().action("action_request_api").itemId("contentQuery/indexVideos").channelId(channelId).progress("failed").build());
                        ReportUtils.reportChannel(new Report.Builder().action("start_request_videolist_failed"), channelId);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends the next page of the given channel to the end of dataList without removing
     * duplicates, and remembers the channel for getChannelId.
     */
    @Override
    public void loadMore(String channelId) {
        this.channelId = channelId;
        AnalyticsReporter.report(new Report.Builder().action("start_request_videolist").channelId(channelId).build());
        model.indexVideo(channelId)
                .subscribe(new Observer<List<? extends ListVideo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<? extends ListVideo> listVideos) {
                        // The sid value "loadmore" tells these reports apart from the ones sent by
                        // refresh.
                        AnalyticsReporter.report(new Report.Builder().action("action_request_api")
                                .itemId("contentQuery/indexVideos")
                                .channelId(channelId)
                                .progress("success")
                                .sid("loadmore")
                                .actionParam(String.valueOf(listVideos.size()))
                                .build());
                        ReportUtils.reportChannel(new Report.Builder().action("start_request_videolist_success"), channelId);
                        // With both lists empty the no-content page opens, and showEmpty below is
                        // also called.
                        if (getDataList().isEmpty() && listVideos.isEmpty()) {
                            if (getView() != null) {
                                getView().navigateTo(NoContentItemBinder.class);
                            }
                        }
                        if (listVideos.isEmpty()) {
                            if (getView() != null) {
                                getView().showEmpty();
                            }
                        } else {
                            // Appends after the current items; with 8 already shown and 4 new,
                            // positions 8 to 11 are reported as inserted.
                            int oldSize = getDataList().size();
                            getDataList().addAll(listVideos);
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(oldSize, listVideos.size());
                            }
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getDataList().isEmpty()) {
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().navigateTo(NoNetworkItemBinder.class);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().navigateTo(WithdrawErrorPage.class);
                                }
                            }
                        } else {
                            // Connect and timeout errors get their own toast; any other error only
                            // hides the loading indicator.
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.no_connect));
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.time_out));
                                }
                            }
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                        AnalyticsReporter.report(new Report.Builder().action("action_request_api")
                                .itemId("contentQuery/indexVideos")
                                .channelId(channelId)
                                .progress("failed")
                                .sid("loadmore")
                                .build());
                        ReportUtils.reportChannel(new Report.Builder().action("start_request_videolist_failed"), channelId);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends one page of an author's videos; page is passed to model as given, and this path
     * sends no analytics.
     */
    @Override
    public void loadAuthorData(String authorId, int page) {
        model.authorVideo(authorId, page)
                .subscribe(new Observer<List<? extends ListVideo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<? extends ListVideo> listVideos) {
                        // An empty first page opens the no-content page; any empty page also calls
                        // showEmpty, which signals the end of the author's list.
                        if (getDataList().isEmpty() && listVideos.isEmpty()) {
                            if (getView() != null) {
                                getView().navigateTo(NoContentItemBinder.class);
                            }
                        }
                        if (listVideos.isEmpty()) {
                            if (getView() != null) {
                                getView().showEmpty();
                            }
                        } else {

                            // showLoading and hideLoading wrap the range insert; both are called
                            // in the same pass with nothing in between.
                            int oldSize = getDataList().size();
                            getDataList().addAll(listVideos);
                            if (getView() != null) {
                                getView().showLoading();
                            }
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(oldSize, listVideos.size());
                            }

                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error routing as loadMore, but without reporting.
                        if (getDataList().isEmpty()) {
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().navigateTo(NoNetworkItemBinder.class);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().navigateTo(WithdrawErrorPage.class);
                                }
                            }
                        } else {
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.no_connect));
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.time_out));
                                }
                            }
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null until refresh or loadMore has run.
     */
    @Override
    public String getChannelId() {
        return channelId;
    }

    /**
     * Returns the same list object as getDataList, so callers see and can change the live data.
     */
    @Override
    public List<BaseData> getDatalist() {
        return dataList;
    }

    /**
     * The index counts every element, including the comments group item, so it stays the same as
     * the adapter position; the iterator's remove lets the list be changed during the walk.
     */
    @Override
    public boolean deleteItem(String id) {
        Iterator<BaseData> it = dataList.iterator();
        int index = 0;
        while (it.hasNext()) {
            BaseData data = it.next();
            if (data instanceof ListVideo) {
                // the item at position 0 is never removed
                if (TextUtils.equals(((ListVideo) data).id, id) && index > 0) {
                    // Only the first match is removed, and the method returns true at once; it
                    // returns false when nothing matches or the only match is at index 0.
                    it.remove();
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                    }
                    return true;
                }
            }
            index++;
        }
        return false;
    }

    /**
     * Sets an absolute count on every video whose topicId matches, and notifies each one with the
     * "comment" payload.
     */
    @Override
    public void updateCommentNum(String topicId, int comments) {
        int index = 0;
        for (BaseData data : dataList) {
            if (data instanceof ListVideo) {
                ListVideo video = (ListVideo) data;
                if (TextUtils.equals(video.topicId, topicId)) {
                    video.commentNum = comments;
                    if (getAdapter() != null) {
                        getAdapter().notifyItemChanged(index, "comment");
                    }
                }
            }
            index++;
        }
    }

    /**
     * Changes the count by one on every video whose topicId equals the event's tag: enabled with a
     * count above 0 takes one away (4 becomes 3), and every other case adds one (4 becomes 5).
     */
    @Override
    public void updateCommentNum(TimedFlagPayload commentAddEvent) {
        int index = 0;
        for (BaseData data : dataList) {
            if (data instanceof ListVideo) {
                ListVideo video = (ListVideo) data;
                if (TextUtils.equals(video.topicId, commentAddEvent.tag)) {
                    // The count check means this branch never takes the count below zero.
                    if (commentAddEvent.enabled) {
                        video.commentNum = Math.max(video.commentNum - 1, 0);
                    } else {
                        video.commentNum = video.commentNum + 1;
                    }
                    if (getAdapter() != null) {
                        getAdapter().notifyItemChanged(index, "comment");
                    }
                }
            }
            index++;
        }
    }

    /**
     * Matches on topicId even though the parameter is named id; isCancel true adds one like and
     * sets like to "1", false takes one away and sets "0", so 10 likes become 11 or 9.
     */
    @Override
    public void updateLike(String id, boolean isCancel) {
        int index = 0;
        for (BaseData data : dataList) {
            if (data instanceof ListVideo) {
                ListVideo video = (ListVideo) data;
                if (TextUtils.equals(video.topicId, id)) {
                    if (isCancel) {
                        video.likeNum = video.likeNum + 1;
                    } else {
                        video.likeNum = video.likeNum - 1;
                    }
                    video.like = isCancel ? "1" : "0";
                    if (getAdapter() != null) {
                        getAdapter().notifyItemChanged(index, "like");
                    }
                }
            }
            index++;
        }
    }

    /**
     * Updates every video by this author, since each one has its own publisher object; videos with
     * a null publisher are skipped.
     */
    @Override
    public void updateFollow(String authorId, boolean isFollow) {
        int index = 0;
        for (BaseData data : dataList) {
            if (data instanceof ListVideo) {
                ListVideo video = (ListVideo) data;
                if (video.publisher != null && TextUtils.equals(video.publisher.authorId, authorId)) {
                    video.publisher.isFollow = isFollow;
                    if (getAdapter() != null) {
                        getAdapter().notifyItemChanged(index, "follow");
                    }
                }
            }
            index++;
        }
    }

    /**
     * Matches on the video id; the isShare flag means the count goes up only once per item, and
     * repeated calls change nothing and send no notify.
     */
    @Override
    public void updateShare(String id) {
        int index = 0;
        for (BaseData data : dataList) {
            if (data instanceof ListVideo) {
                ListVideo video = (ListVideo) data;
                if (TextUtils.equals(video.id, id)) {
                    if (!video.isShare) {
                        video.shareNum++;
                        video.isShare = true;
                        if (getAdapter() != null) {
                            getAdapter().notifyItemChanged(index, "share");
                        }
                    }
                }
            }
            index++;
        }
    }

    /**
     * Appends at most the first three related videos of videoId to both dataList and
     * relatedDataList.
     */
    @Override
    public void loadRelatedVideo(String videoId) {
        model.relatedVideo(videoId)
                .subscribe(new Observer<List<? extends ListVideo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<? extends ListVideo> listVideos) {
                        // An empty result keeps the detail layout and reports a page with 0 items;
                        // only an empty list opens the no-content page.
                        if (listVideos.isEmpty()) {
                            if (getDataList().isEmpty()) {
                                if (getView() != null) {
                                    getView().navigateTo(NoContentItemBinder.class);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().onPageResult(true, 0);
                                }
                            }
                        } else {
                            // Copies from the subList view into a new list, so the stored items do
                            // not depend on the observable's list. For example, 5 related videos
                            // after the 2-item detail layout become positions 2 to 4.
                            List<ListVideo> list = new ArrayList<>();
                            int oldSize = getDataList().size();
                            if (listVideos.size() >= 3) {
                                list.addAll(listVideos.subList(0, 3));
                            } else {
                                list.addAll(listVideos);
                            }
                            getDataList().addAll(list);
                            getRelatedDataList().addAll(list);
                            if (getView() != null) {
                                getView().showLoading();
                            }
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(oldSize, list.size());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getDataList().isEmpty()) {
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().navigateTo(NoNetworkItemBinder.class);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().navigateTo(WithdrawErrorPage.class);
                                }
                            }
                        } else {
                            // Unlike loadMore, this path gives onPageResult(false, 0) instead of
                            // hideLoading when content is already shown.
                            if (getView() != null) {
                                getView().onPageResult(false, 0);
                            }
                            if (e instanceof ConnectException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.no_connect));
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                if (getView() != null) {
                                    getView().showToast(BaseApp.getAppContext().getString(R.string.time_out));
                                }
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id is the video's topicId, as passed from loadVideoData; the result only changes
     * commentsData and the adapter row at index 1.
     */
    @Override
    public void loadVideoComments(String id) {
        model.getVideoComments(id)
                .subscribe(new Observer<MatchPostInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MatchPostInfoResponse matchPostInfoResponse) {
                        if (matchPostInfoResponse.isSuccessful()) {
                            Post post = matchPostInfoResponse.post;
                            if (post != null) {
                                List<Comment> commentList = post.comments;
                                List<Comment> list = commentList;
                                // Keeps at most the first two comments as the preview; a list of 0
                                // to 2 comments, or null, is stored as it is.
                                if (commentList != null && commentList.size() > 2) {
                                    list = commentList.subList(0, 2);
                                }
                                commentsData.setCommentsList(list);
                                if (!TextUtils.isEmpty(matchPostInfoResponse.post.commentCount)) {
                                    // A non-empty commentCount string replaces the count taken
                                    // earlier from the video, unless it is not a decimal integer.
                                    int commentCount = AppUtils.parseIntOrDefault(matchPostInfoResponse.post.commentCount, commentsData.getCommentNum());
                                    commentsData.setCommentNum(commentCount);
                                    // The parsed count is published on the shared EventBus subject
                                    // as a MatchPostPayload for this id, so other subscribers can
                                    // show the same count.
                                    EventBus bus = EventBus.Holder.INSTANCE;
                                    bus.subject.onNext(new MatchPostPayload(id, commentCount));
                                }
                            }
                        }
                        // Runs whether or not the response or post was usable, so the comments row
                        // always stops loading after any reply.
                        commentsData.setLoading(false);
                        if (getAdapter() != null) {
                            getAdapter().notifyItemChanged(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the comments row stops loading and keeps whatever it held
                        // before.
                        commentsData.setLoading(false);
                        if (getAdapter() != null) {
                            getAdapter().notifyItemChanged(1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same list as getDatalist.
     */
    public List<BaseData> getDataList() {
        return dataList;
    }

    public List<BaseData> getRelatedDataList() {
        return relatedDataList;
    }

    /**
     * Returns the item that later detail loads fill and place at index 1.
     */
    public CommentsGroupData getCommentsData() {
        return commentsData;
    }

    /**
     * Only the field changes; an instance already placed in dataList stays there until
     * videoAddFirst or a detail load adds the new one.
     */
    public void setCommentsData(CommentsGroupData commentsData) {
        this.commentsData = commentsData;
    }

    public VideoListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the same field as bindAdapter.
     */
    public void setAdapter(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the same two-item detail layout as a successful loadVideoData from a video already in
     * hand, but starts no comment or related-video load itself.
     */
    @Override
    public void videoAddFirst(ListVideo it) {
        dataList.clear();
        dataList.add(it);

        // commentsData is filled from this video before it is added, and loading is set to true,
        // so it stays true until loadVideoComments is called and finishes.
        commentsData.circle = it;
        commentsData.setArticleId(it.id);
        commentsData.setTopicId(it.topicId);
        commentsData.setCommentNum(it.commentNum);
        commentsData.setLoading(true);
        dataList.add(commentsData);

        // showLoading runs before the rebind, as in the detail path of loadVideoData.
        if (getView() != null) {
            getView().showLoading();
        }
        // notifyDataSetChanged is needed because the whole list was cleared and rebuilt, so old
        // positions no longer apply.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // The steps of relatedListLoadMore, under the names the shared stream callbacks
    // (ResponseMapper2.VIDEO_LIST, VideoListResultHandler, ConsumerDispatcher) call.
    public static Observable mapVideoList(List list) {
        return Observable.fromIterable(list);
    }

    /** Keeps a video that the related list does not hold yet (by equals). */
    public static boolean isNotInRelatedList(VideolistPresenter presenter, ListVideo video) {
        return !presenter.relatedDataList.contains(video);
    }

    public static void onSubscribed(VideolistPresenter presenter, Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    public static void onRelatedLoadMoreResult(VideolistPresenter presenter, List list, Throwable e) {
        presenter.handleRelatedLoadMore(list, e);
    }
}
