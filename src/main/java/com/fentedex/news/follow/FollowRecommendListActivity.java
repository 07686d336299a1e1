/*
 * Shows a full-page list of recommended accounts to follow, optionally based on another user's id
 * from the launching intent. It sets up loading, empty, error and network-error states, then
 * requests the recommendations. On a successful reply, the shared list is refilled in place and
 * the adapter is told to redraw. It also subscribes to FollowLabelEvent through an event bus and
 * disposes of that subscription on destroy. After destroy, it may open GetAddressActivity one
 * second later.
 */
package com.fentedex.news.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.App;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.fcm.GetAddressActivity;
import com.fentedex.news.network.ApiService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.tasks.IntentUtils;
import app.tasks.ListUtils;

import app.dispatch.ApiFactory;

import app.event.FollowLabelEvent;

import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;
import app.more.state.NetworkErrorState;
import app.more.state.RefreshEmptyState;

import app.util4.ContactsPromptPolicy;

import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;
import app.util9.IoSchedulerTransformer;

import app.click3.SwitchClickListener;

import listener.ReloadAction;

import loadstate.LoadManager;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mr.v_2;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class FollowRecommendListActivity extends NewsBaseActivity {

    public static final int DEFAULT_FLAG=0;
    public String followId;
    public LoadManager loadManager;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FollowRecommendAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so it must only ever be cleared and
     * refilled, never replaced.
     */
    public List<FollowLabelData> followList = new ArrayList<>();
    public ApiService apiService = ApiFactory.getService(ApiService.class);

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Callers outside an activity get FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
     * activity from a non-activity context.
     */
    public static void start(Context context, String followId) {
        Intent intent = IntentUtils.createIntent(context, FollowRecommendListActivity.class, "KEY_FOLLOW_ID", followId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followId = getIntent().getStringExtra("KEY_FOLLOW_ID");
        setContentView(R.layout.more_activity_follow_recommend_list);
        findViewById(R.id.btn_back).setOnClickListener(new SwitchClickListener(this));
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.B = false;
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.H = true;
        refreshLayout.setEnableAutoLoadMore(true);

        String refer;
        // The referrer is "people_related" when no follow id was given or it is the signed-in
        // user's own id, and "people_recommended" when it is someone else's id.
        if (TextUtils.isEmpty(followId) || TextUtils.equals(AccountHelper.getInstance().userId, followId)) {
            refer = "people_related";
        } else {
            refer = "people_recommended";
        }
        adapter = new FollowRecommendAdapter(this, followList, refer);
        recyclerView.setAdapter(adapter);
        loadstate.AdapterBuilderHolder.AdapterBuilder builder = new loadstate.AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        builder.states.add(loadingState);
        RefreshEmptyState emptyState = new RefreshEmptyState(R.string.no_related_content);
        builder.states.add(emptyState);
        OopsEmptyState oopsState = new OopsEmptyState();
        NetworkErrorState networkErrorState = ListUtils.addItem(builder.states, oopsState);
        builder.states.add(networkErrorState);
        builder.defaultState = LoadingState.class;
        loadManager = builder.build()
                .bind(refreshLayout, new ReloadAction(this));

        // The request starts after the adapter and load states exist, because its callbacks use
        // both.
        loadRecommendations();
        ThreadPoolExecutor executor = ThreadPools.DEFAULT_EXECUTOR;
        // Adding the subscription to disposables lets onDestroy end it in one call.
        disposables.add(
                EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                        .a(IoSchedulerTransformer.INSTANCE)
                        .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    public final void loadRecommendations() {
        ThreadPoolExecutor executor = ThreadPools.DEFAULT_EXECUTOR;
        apiService.recommendFollows(2, 50, followId, null)
                .compose(ResponseTransformer.transformer)
                .subscribe(new v_2() {
                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse listBaseResponse = (BaseResponse) o;
                        // A reply that arrives after the activity has started finishing is
                        // ignored, so views are not updated on a closing screen.
                        if (isFinishing()) {
                            return;
                        }
                        // Only bizCode 10000 with non-null data counts as success. Any other reply
                        // takes the error path with no throwable and so ends in the oops state.
                        if (listBaseResponse.bizCode == 10000
                                && listBaseResponse.data != null) {
                            // The old contents are dropped before the new ones are added, so a
                            // reload replaces rather than appends.
                            List list = (List) listBaseResponse.data;
                            followList.clear();
                            followList.addAll(list);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (followList.isEmpty()) {
                                if (loadManager != null) {
                                    loadManager.layout.c(RefreshEmptyState.class);
                                }
                            } else {
                                if (loadManager != null) {
                                    loadManager.layout.c(i6.ContentState.class);
                                }
                            }
                        } else {
                            handleLoadError(FollowRecommendListActivity.this, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) {
                            return;
                        }
                        handleLoadError(FollowRecommendListActivity.this, e);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * The state is changed only when the list is empty, so a failed reload keeps rows already
     * shown. A ConnectException shows the network-error state, and any other error, null included,
     * shows the oops state.
     */
    public static void handleLoadError(FollowRecommendListActivity activity, Throwable throwable) {
        if (activity.followList.isEmpty()) {
            if (throwable instanceof ConnectException) {
                if (activity.loadManager != null) {
                    activity.loadManager.layout.c(NetworkErrorState.class);
                }
            } else {
                if (activity.loadManager != null) {
                    activity.loadManager.layout.c(OopsEmptyState.class);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event subscription is disposed here so events don't reach a destroyed activity.
        EventBus.disposeDisposable(disposables);
        if (ContactsPromptPolicy.shouldShowContactsPrompt()) {
            // The launch is posted with a 1000 ms delay and uses the application context with
            // FLAG_ACTIVITY_NEW_TASK, because this activity is already being destroyed.
            AppUtilHolder.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    int defaultFlag = App.defaultFlag;
                    Context context = BaseApp.getAppContext();
                    Intent intent = new Intent(context, GetAddressActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.getAppContext().startActivity(intent);
                }
            }, 1000L);
        }
    }

}
