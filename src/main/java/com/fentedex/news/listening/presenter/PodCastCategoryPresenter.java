/*
 * Loads the followed labels that PodCastCategoryActivity lists and keeps them in one list, which
 * the activity's adapter reads through getFollowLabelData. With isPodCast set, it pages a
 * channel's podcast list twenty entries at a time and uses the id of the last loaded entry as the
 * cursor. Otherwise it fetches the user's followed audio labels and flags those updated since they
 * were stored as followed. refresh asks for the opening page and replaces the list, while loadMore
 * appends to it. Every response drives the activity's load layout, refresh layout and toasts, so the view
 * passed in must be a PodCastCategoryActivity or the casts fail.
 */
package com.fentedex.news.listening.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.App;
import com.fentedex.news.listening.activity.PodCastCategoryActivity;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.follow.FollowLabelStore;
import app.podcast.ui.CategoryViewContract;
import app.podcast.ui.FollowLabelProvider;
import app.util9.NetworkUtils;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import loadstate.NoContentItemBinder;
import loadstate.NoNetworkItemBinder;
import loadstate.PlaceholderItemBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Implements FollowLabelProvider so the activity can read the list and trigger refresh and paging
 * without knowing which endpoint backs it.
 */
public class PodCastCategoryPresenter implements FollowLabelProvider {

    /**
     * Sent only with the podcast list request; follow mode never uses it.
     */
    private final String channelId;
    private final CategoryViewContract view;
    /**
     * Chooses the endpoint and whether isNew flags are computed against the stored subscriptions.
     */
    private final boolean isPodCast;
    /**
     * Paging cursor: "first" asks for the opening page, and each non-empty successful load sets it
     * to the id of the last entry in the list, so after ids a, b, c it becomes c.
     */
    private String lastId = "first";
    /**
     * Handed out by reference from getFollowLabelData and changed in place, so the adapter sees
     * new contents once notifyDataSetChanged is called.
     */
    private List<FollowLabelData> followLabelDataList = new ArrayList<>();
    /**
     * Defaults to false and is set to false again after every successful non-empty load.
     */
    private boolean isFirst;

    /**
     * Only stores its arguments; nothing is fetched until refresh or loadMore is called.
     */
    public PodCastCategoryPresenter(CategoryViewContract view, String channelId, boolean isPodCast) {
        this.view = view;
        this.channelId = channelId;
        this.isPodCast = isPodCast;
    }

    // Marks entries among the first 50 whose update time is newer than the stored followed copy.
    private void filterUpdateTimeStatus(@NonNull List<FollowLabelData> data) {
        // Only the first 50 entries are compared; with 80 results, indices 50 to 79 keep whatever
        // isNew they already had.
        int followCount = Math.min(data.size(), 50);
        // Matching is by id against the locally stored subscriptions, each of which holds the
        // update time seen when it was followed.
        List<FollowLabelData> followPodCast = FollowLabelStore.getSubscriptions();
        for (int index = 0; index < followCount; index++) {
            FollowLabelData result = data.get(index);
            for (FollowLabelData pod : followPodCast) {
                if (TextUtils.equals(result.id, pod.id)) {
                    // Only a strictly newer time sets the flag: equal times leave it alone, and
                    // the flag is never set back to false here.
                    if (result.lastUpdateTime > pod.lastUpdateTime) {
                        result.isNew = true;
                    }
                }
            }
        }
    }

    /**
     * The lint check about an ignored call result is suppressed for this method.
     */
    @SuppressLint("CheckResult")
    private void loadData(String cursor) {
        Observable<BaseResponse<List<FollowLabelData>>> observable;
        if (isPodCast) {
            // Podcast mode asks for 20 entries after the cursor in channelId.
            observable = ApiFactory.getService(ApiService.class).getPodCastList(channelId, cursor, 20);
        } else {
            // Follow mode ignores both the cursor and channelId and always asks for the user's
            // follows of type "Audio".
            observable = ApiFactory.getService(ApiService.class).userFollows("Audio", null);
        }
        ThreadPoolExecutor executor = ThreadPools.executor;
        observable.compose(ResponseTransformer.transformer)
                .subscribe(new Observer<BaseResponse<List<FollowLabelData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowLabelData>> response) {
                        // 10000 is the business code treated as success; any other code goes to
                        // the failure branch below.
                        if (10000 == response.bizCode) {
                            // An empty successful page shows the no-content state only when
                            // nothing is loaded yet; otherwise it just stops the refresh spinner
                            // and keeps the old list.
                            if (response.data.isEmpty()) {
                                if (followLabelDataList.isEmpty()) {
                                    ((PodCastCategoryActivity) view).loadService.loadLayout.showCallback(NoContentItemBinder.class);
                                } else {
                                    ((PodCastCategoryActivity) view).refreshLayout.finishRefresh();
                                }
                            } else {
                                // Cleared before adding, so a load here replaces the list rather
                                // than appending to it.
                                followLabelDataList.clear();
                                if (!isPodCast) {
                                    // Flags are set before the entries join the list, so the
                                    // adapter already sees isNew when it rebinds.
                                    filterUpdateTimeStatus(response.data);
                                }
                                followLabelDataList.addAll(response.data);
                                if (!isFirst) {
                                    if (followLabelDataList.size() > 0) {
                                        response.data.size();
                                        ((PodCastCategoryActivity) view).refreshLayout.finishRefresh();
                                    }
                                }
                                ((PodCastCategoryActivity) view).loadService.showContent();
                                ((PodCastCategoryActivity) view).adapter.notifyDataSetChanged();
                                ((PodCastCategoryActivity) view).refreshLayout.finishRefresh();
                                ((PodCastCategoryActivity) view).refreshLayout.finishLoadMore(true);
                                isFirst = false;
                                // The else branch above guarantees the list is non-empty, so
                                // reading its last entry for the next cursor cannot go out of
                                // range.
                                lastId = followLabelDataList.get(followLabelDataList.size() - 1).id;
                            }
                        } else {
                            // With nothing on screen, the whole layout switches to the placeholder
                            // when online or to the no-network state when offline.
                            if (followLabelDataList.isEmpty()) {
                                int flag = App.defaultFlag;
                                ((PodCastCategoryActivity) view).loadService.loadLayout.showCallback(
                                        NetworkUtils.isNetworkConnected(BaseApp.getAppContext())
                                                ? PlaceholderItemBinder.class : NoNetworkItemBinder.class);
                            } else {
                                ((PodCastCategoryActivity) view).refreshLayout.finishRefresh();
                                int flag = App.defaultFlag;
                                // With data already shown the list stays, and a toast explains the
                                // failure; an offline user gets both the no-internet and the
                                // network-failed toast.
                                if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                                    ((PodCastCategoryActivity) view).showToast(R.string.no_internet);
                                }
                                ((PodCastCategoryActivity) view).showToast(R.string.network_failed);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is split the same way as a bad bizCode, but without the
                        // extra no-internet toast.
                        if (followLabelDataList.isEmpty()) {
                            int flag = App.defaultFlag;
                            ((PodCastCategoryActivity) view).loadService.loadLayout.showCallback(
                                    NetworkUtils.isNetworkConnected(BaseApp.getAppContext())
                                            ? PlaceholderItemBinder.class : NoNetworkItemBinder.class);
                        } else {
                            ((PodCastCategoryActivity) view).refreshLayout.finishRefresh();
                            ((PodCastCategoryActivity) view).showToast(R.string.network_failed);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public List<FollowLabelData> getFollowLabelData() {
        // Returns the live list, which this presenter keeps changing, not a copy.
        return followLabelDataList;
    }

    /**
     * Appends the next page after lastId; unlike loadData it never clears the list or switches the
     * load layout, and only touches the refresh layout and toasts.
     */
    @Override
    public void loadMore() {
        Observable<BaseResponse<List<FollowLabelData>>> observable;
        if (isPodCast) {
            observable = ApiFactory.getService(ApiService.class).getPodCastList(channelId, lastId, 20);
        } else {
            observable = ApiFactory.getService(ApiService.class).userFollows("Audio", null);
        }
        ThreadPoolExecutor executor = ThreadPools.executor;
        observable.compose(ResponseTransformer.transformer)
                .subscribe(new Observer<BaseResponse<List<FollowLabelData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowLabelData>> response) {
                        if (10000 == response.bizCode) {
                            // An empty page marks the end, as does follow mode, whose full list
                            // is already loaded, so the refresh layout stops offering load-more.
                            if (response.data.isEmpty() || !isPodCast) {
                                ((PodCastCategoryActivity) view).refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                followLabelDataList.addAll(response.data);
                                // The cursor advances to the newest tail; with 20 entries held and
                                // 20 more arriving, lastId becomes the id at index 39.
                                lastId = followLabelDataList.get(followLabelDataList.size() - 1).id;
                                ((PodCastCategoryActivity) view).adapter.notifyDataSetChanged();
                                ((PodCastCategoryActivity) view).refreshLayout.finishRefresh();
                                ((PodCastCategoryActivity) view).refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            ((PodCastCategoryActivity) view).showToast(R.string.network_failed);
                            ((PodCastCategoryActivity) view).refreshLayout.finishLoadMore(false);
                        }
                    }

                    // Any failure keeps the loaded items and reports the load-more as
                    // unsuccessful.
                    @Override
                    public void onError(Throwable e) {
                        ((PodCastCategoryActivity) view).showToast(R.string.network_failed);
                        ((PodCastCategoryActivity) view).refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void refresh() {
        // The podcast request starts from the opening page; the cursor and the list are replaced
        // only when a non-empty page arrives, so a failed refresh leaves load-more where it was.
        loadData("first");
    }
}
