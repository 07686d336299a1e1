/*
 * Article list of the topics a user follows, loaded by a FollowTopicListAdapter presenter for the
 * "my_topics" channel and shown through MyTopicAdapter. Load results only end the pull-to-refresh.
 * On the viewer's own list it also listens for FollowLabelEvent until the fragment is destroyed.
 */
package com.fentedex.news.mytopic;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.fragment.ArticleListFragment;

import app.event.FollowLabelEvent;

import app.more.state.NoFollowingsState;
import loading.AdapterBuilderHolder;

import io.reactivex.disposables.CompositeDisposable;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import app.callback3.ArticleListView;

import app.topic.FollowTopicListAdapter;

import app.dispatch4.ActionConsumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class MyTopicFragment extends ArticleListFragment {
    public static final int DEFAULT_VALUE = 0;
    public String userId;
    public boolean isSelf;
    /**
     * Holds the event-bus subscription made in onCreate; onDestroy releases it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void showLoadResult(boolean success, int retCode, boolean hasHistory) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void configureStates(AdapterBuilderHolder.AdapterBuilder builder) {
        builder.states.add(new NoFollowingsState());
    }

    @Override
    public ArticleListView createListView() {
        // The presenter is given userId, so it sees the value that onCreate set from the
        // arguments.
        return new FollowTopicListAdapter(this, "my_topics", userId);
    }

    @Override
    @NonNull
    public ArticleListAdapter createAdapter() {
        ArticleListAdapter adapter = new MyTopicAdapter(this, getActivity(), listView);
        return adapter;
    }

    @Override
    public void showLoading() {
        // Gives loadManager NoFollowingsState in place of a loading view.
        loadManager.stateHolder.show(NoFollowingsState.class);
    }

    @Override
    public void notifyDataLoaded(boolean success, int count) {
        // Success and item count are ignored; every result just ends the refresh gesture.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("ARG_USER_ID");
        }
        // Computed even when there are no arguments, in which case userId stays null.
        isSelf = TextUtils.equals(AccountHelper.getInstance().userId, userId);
        // Follow events are subscribed to only on the viewer's own list and are handled by
        // ActionConsumer.
        if(isSelf){
            disposables.add(
                    EventBus.Holder.INSTANCE
                            .observe(FollowLabelEvent.class)
                            .a(IoSchedulerTransformer.INSTANCE)
                            .f(new ActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE)
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }
}
