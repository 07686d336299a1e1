/*
 * Hosts the listening home list. It loads the author list and the channel configuration through
 * the presenter, shows them through ListenHomeAdapter, and switches between loading, empty,
 * network-error and oops states. A pull to refresh reaches onRefresh, which repeats both requests.
 * FollowLabelEvent and ErrorEvent posts are observed from initView until onDestroy disposes them,
 * and the presenter's tip is hidden whenever the fragment leaves the screen, whether by hiding or
 * by stopping.
 */
package com.fentedex.news.listening.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.mvpbase.BaseFragment;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.listening.adapter.ListenHomeAdapter;
import com.fentedex.news.listening.model.ListenHomeModel;
import com.fentedex.news.listening.presenter.ListenHomePagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import helper.StateHelper;

import app.ui.reload.ReloadableView;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.UiEventHandler;

import app.event.ErrorEvent;
import app.event.FollowLabelEvent;

import app.dispatch4.ActionConsumer;

import listener.ReloadAction;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.podcast.ui.ChannelView;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class ListenHomeFragment extends BaseFragment<ListenHomePagePresenter, ListenHomeModel> implements OnRefreshListener, ChannelView {

    public static final int DEFAULT_TAB = 0;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public ListenHomeAdapter adapter;

    /**
     * Stays null until initView builds it, which is why navigateTo checks it first.
     */
    public LoadManager fragmentSwitcher;

    /**
     * Holds the event-bus subscriptions made in initView so that onDestroy can dispose them
     * together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void showContent() {
        // The adapter was given the presenter, which holds the data list, so a full notify redraws
        // from the latest results.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateTo(Class<? extends ReloadableView> clazz) {
        if (fragmentSwitcher != null) {
            fragmentSwitcher.layout.c(clazz);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh runs the same two requests as the first load.
        loadData();
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        NewsHeader headerView = new NewsHeader(getContext(), null);
        headerView.setLoadingText(getString(R.string.refresh));
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(false);
        // j0 is given this fragment, the OnRefreshListener whose onRefresh reloads on a pull.
        refreshLayout.j0 = this;

        // The adapter takes the presenter, so its rows come from the presenter's data list and not
        // from a copy kept here.
        adapter = new ListenHomeAdapter(getActivity(), this, mPresenter);
        recyclerView.setAdapter(adapter);

        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        builder.states.add(loadingState);
        RefreshEmptyState emptyState = new RefreshEmptyState(R.string.no_related_content);
        builder.states.add(emptyState);
        NetworkErrorState networkErrorState = new NetworkErrorState();
        OopsEmptyState oopsState = StateHelper.addAndCreateOops(builder.states, networkErrorState);
        builder.states.add(oopsState);
        // LoadingState is the starting state, and ReloadAction receives this fragment so that a
        // retry from the error states can reach it.
        builder.defaultState = LoadingState.class;
        fragmentSwitcher = builder.build().bind(refreshLayout, new ReloadAction(this));

        // Follow changes are handled by UiEventHandler and errors by ActionConsumer, and both pass
        // through IoSchedulerTransformer before reaching this fragment.
        disposables.add(EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                        .a(IoSchedulerTransformer.INSTANCE)
                        .f(new UiEventHandler(this),
                                sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(EventBus.Holder.INSTANCE.observe(ErrorEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this),
                        sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        // The first onResume comes before the window is attached, when isVisible() is still false.
        view.post(this::checkVisibleToUser);
    }

    @Override
    public void loadData() {
        // Both requests are issued together on every first load and every refresh.
        mPresenter.getListenAuthors();
        mPresenter.getListenChannelConfig();
    }

    @Override
    public void showAll() {
        refreshLayout.finishRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_listen_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mPresenter.hideTipView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A hidden fragment has already hidden its tip in onHiddenChanged, so only a visible one
        // does it on stop.
        if (!isHidden()) {
            mPresenter.hideTipView();
        }
    }
}
