/*
 * Shows a paged list of what one user follows, fetched from ApiService.userFollows twenty items at
 * a time and kept in the shared follows list that the adapter is built over. refreshData restarts
 * from the "first" cursor and replaces the list, while loadData sends the lastId saved by the
 * previous page and appends to it (BaseRefreshFragment also runs it for the first page). Both callbacks then pick a view for loadManager: an empty
 * state, an error state or the list itself. Errors from either path go through handleLoadError,
 * which swaps in an error state when nothing is shown yet and only shows a toast otherwise.
 * onCreate must run first because it fills userId, followType and isSelf from the arguments.
 */
package com.fentedex.news.myfollow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import listener.ReloadAction;
import loading.AdapterBuilderHolder;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.base.BaseRefreshFragment;
import com.fentedex.news.follow.FollowRecommendAdapter;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import app.event.FollowLabelEvent;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import app.more.state.FollowingState;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.ui.CustomToast;

import mr.v_2;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.UiEventHandler;

import or.c_2;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Fragment holding the follow list, its paging cursor and the view states chosen for each load
 * result.
 */
public class MyFollowingFragment extends BaseRefreshFragment {
    public static final int DEFAULT_VALUE = 0;
    public String userId;
    public boolean isSelf;
    public String followType;
    /**
     * Paging cursor sent as the last-id argument of userFollows; loadData resets it to "first" and
     * each non-empty page overwrites it with an item's id.
     */
    public String lastId = "first";

    /**
     * Every item loaded so far, in display order; only the load callbacks change it, and each
     * change is followed by an adapter notification.
     */
    public final List<FollowLabelData> follows = new ArrayList<>();
    public FollowRecommendAdapter adapter;

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static MyFollowingFragment newInstance(String userId, String followType) {
        MyFollowingFragment fragment = new MyFollowingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_USER_ID", userId);
        bundle.putString("MyFollowType", followType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupLoadManager() {
        AdapterBuilderHolder.AdapterBuilder adapterBuilder = new AdapterBuilderHolder.AdapterBuilder();
        adapterBuilder.states.add(new LoadingState());
        adapterBuilder.states.add(new RefreshEmptyState(0, R.string.no_followings_yet, R.string.retry));
        // followType "People" passes 1 to FollowingState and any other type, null included, passes
        // 0.
        adapterBuilder.states.add(new FollowingState("People".equals(followType) ? 1 : 0, userId));
        adapterBuilder.states.add(new OopsEmptyState());
        adapterBuilder.states.add(new NetworkErrorState());
        adapterBuilder.defaultState = LoadingState.class;
        loadManager = adapterBuilder
                .build()
                .register(refreshLayout, new ReloadAction(this));
    }

    @Override
    public void loadData() {
        // Asks for the next 20 items after lastId, so a second page returns items 21 to 40 when
        // the first page set lastId.
        ApiFactory.getService(ApiService.class).userFollows(userId, followType, null, lastId, 20, null)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A reply that arrives after the fragment is detached is dropped so no
                        // view is touched.
                        if (isDetached()) {
                            return;
                        }
                        // true marks this as a load-more failure, so handleLoadError ends the
                        // load-more gesture and not the refresh.
                        handleLoadError(MyFollowingFragment.this, e, true);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        BaseResponse baseResponse = (BaseResponse) o;
                        if (isDetached()) {
                            return;
                        }
                        // Only bizCode 10000 is treated as success; any other code is turned into
                        // an Exception and sent to onError, so it gets the same handling as a
                        // network failure.
                        if (baseResponse.bizCode == 10000) {
                            List<FollowLabelData> followLabelData = (List<FollowLabelData>) baseResponse.data;
                            // On the viewer's own list every returned item is marked as followed
                            // before it is stored.
                            if (isSelf) {
                                for (FollowLabelData labelData : followLabelData) {
                                    labelData.setFollowed(true);
                                }
                            }
                            // An empty page leaves lastId unchanged.
                            if (!followLabelData.isEmpty()) {
                                lastId = followLabelData.get(followLabelData.size() - 1).id;
                            }
                            // The old size is the insert position: with 20 items held and 20 more
                            // returned, notifyItemRangeInserted(20, 20) covers positions 20 to 39.
                            int lastIndex = follows.size();
                            follows.addAll(followLabelData);
                            if (followLabelData.size() > 0 && adapter != null) {
                                adapter.notifyItemRangeInserted(lastIndex, followLabelData.size());
                            }

                            // When nothing at all has been loaded, Topics lists show
                            // RefreshEmptyState and every other type shows FollowingState.
                            if (follows.isEmpty()) {
                                if ("Topics".equals(followType)){
                                    if (loadManager != null) {
                                        loadManager.layout.c(RefreshEmptyState.class);
                                    }
                                }else {
                                    if (loadManager != null) {
                                        loadManager.layout.c(FollowingState.class);
                                    }
                                }

                            } else if (followLabelData.size()>0){
                                if (loadManager != null) {
                                    loadManager.layout.c(i6.ContentState.class);
                                }
                                refreshLayout.finishLoadMore(true);
                            }else {
                                // An empty page after earlier items means the list is over, so
                                // further load-more is turned off, but only while refreshLayout
                                // exists.
                                if (refreshLayout !=null){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                        } else {
                            onError(new Exception("bizCode=" + baseResponse.bizCode));
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView(View view) {
        // The adapter is created over the same follows list that the load callbacks change in
        // place.
        adapter = new FollowRecommendAdapter(getActivity(), follows, "my_following");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        // "first" is the cursor for the first page, so a pull-to-refresh always starts over from
        // the top.
        ApiFactory.getService(ApiService.class).userFollows(userId, followType, null, "first", 20, null)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isDetached()) {
                            return;
                        }
                        handleLoadError(MyFollowingFragment.this, e, false);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        BaseResponse baseResponse = (BaseResponse) o;
                        if (isDetached()) {
                            return;
                        }
                        if (baseResponse.bizCode == 10000) {
                            List<FollowLabelData> followLabelData = (List<FollowLabelData>) baseResponse.data;
                            if (isSelf) {
                                for (FollowLabelData labelData : followLabelData) {
                                    labelData.setFollowed(true);
                                }
                            }
                            lastId = "first";
                            if (!followLabelData.isEmpty()) {
                                lastId = followLabelData.get(followLabelData.size() - 1).id;
                            }

                            // The list is cleared only after a successful reply arrives, so a
                            // failed refresh keeps the old items and handleLoadError only shows a
                            // toast.
                            follows.clear();
                            follows.addAll(followLabelData);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            // The empty-state choice matches loadMore; a non-empty result shows
                            // the list and ends the refresh.
                            if (follows.isEmpty()) {
                                if ("Topics".equals(followType)){
                                    if (loadManager != null) {
                                        loadManager.layout.c(RefreshEmptyState.class);
                                    }
                                }else {
                                    if (loadManager != null) {
                                        loadManager.layout.c(FollowingState.class);
                                    }
                                }

                            } else {
                                if (loadManager != null) {
                                    loadManager.layout.c(i6.ContentState.class);
                                }
                                refreshLayout.finishRefresh();
                            }

                        } else {
                            onError(new Exception("bizCode=" + baseResponse.bizCode));
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("ARG_USER_ID");
            // isSelf is true when the signed-in account's userId equals the requested one;
            // TextUtils.equals also counts two nulls as equal.
            isSelf = TextUtils.equals(AccountHelper.getInstance().userId, userId);
            followType = getArguments().getString("MyFollowType");
        }
    }

    /**
     * Static helper shared by both load paths; the loadMore flag decides which refresh gesture is
     * finished once the error is handled.
     */
    public static void handleLoadError(MyFollowingFragment fragment, Throwable e, boolean loadMore) {
        // With nothing on screen the whole view switches to a state: NetworkErrorState for a
        // ConnectException and OopsEmptyState for any other error, bizCode failures included.
        if (fragment.follows.isEmpty()) {
            if (e instanceof ConnectException) {
                if (fragment.loadManager != null) {
                    fragment.loadManager.layout.c(NetworkErrorState.class);
                }
            } else {
                if (fragment.loadManager != null) {
                    fragment.loadManager.layout.c(OopsEmptyState.class);
                }
            }
        } else {
            // With items already shown they stay in place and a long toast is shown: the
            // no-connection text for ConnectException and the time-out text for every other error.
            if (e instanceof ConnectException) {
                String message = BaseApp.getAppContext().getString(R.string.no_connect);
                Context context = fragment.getContext();
                // The toast is skipped when the fragment has no context, for example after it is
                // detached.
                if (context != null) {
                    CustomToast.showNormalToast(context, message, Toast.LENGTH_LONG).show();
                }
            } else {
                String message = BaseApp.getAppContext().getString(R.string.time_out);
                Context context = fragment.getContext();
                if (context != null) {
                    CustomToast.showNormalToast(context, message, Toast.LENGTH_LONG).show();
                }
            }
        }

        if (loadMore) {
            fragment.refreshLayout.finishLoadMore(true);

        } else {
            fragment.refreshLayout.finishRefresh();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens for FollowLabelEvent on the event bus and passes each event to UiEventHandler;
        // the subscription goes to addDisposable together with the network calls.
        addDisposable(
            EventBus.Holder.INSTANCE
                .observe(FollowLabelEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
        );
    }
}
