/*
 * Base for pull-to-refresh list screens. It inflates a shared layout, then in onViewCreated finds
 * the SmartRefreshLayout and RecyclerView and installs a NewsHeader and a NewsFooterView.
 * Subclasses build their views in initView, refresh in refreshData when the user pulls down, and
 * fetch more in loadData, which also serves the first load. That first loadData waits until the
 * fragment first becomes visible. Rx disposables added by subclasses are kept until onDestroyView.
 */
package com.fentedex.news.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import loading.AdapterBuilderHolder;
import loading.LoadManager;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.util9.RxUtils;
import listener.ReloadAction;

import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galviza.britenex.R;

import io.reactivex.disposables.CompositeDisposable;
import or.c_2;

/**
 * 基础下拉刷新列表页
 *
 */
public abstract class BaseRefreshFragment extends SmartBaseFragment implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public NewsFooterView footerView;

    public abstract void initView(View rootView);

    public abstract void refreshData();

    public abstract void loadData();

    public CompositeDisposable disposables;

    public LoadManager<?> loadManager;

    /**
     * Stays true until the fragment first becomes visible and is never set back, so the
     * visibility-triggered load happens once per instance.
     */
    public boolean pendingLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_my_follower, container, false);
        return view;
    }

    /**
     * 所需的基础配置
     **/
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        //刷新头部设置
        NewsHeader header = new NewsHeader(getContext(), null);
        header.setLoadingText(getString(R.string.refresh));
        refreshLayout.setRefreshHeader(header);

        //刷新尾部设置
        footerView = new NewsFooterView(getContext());
        footerView.setNoMoreDataText(getString(R.string.no_more_info));
        refreshLayout.setRefreshFooter(footerView);

        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(true);

        refreshLayout.H = true;
        refreshLayout.setEnableAutoLoadMore(true);

        //下拉刷新时监听事件
        refreshLayout.A(this);

        // initView runs before setupLoadManager, so subclass setup cannot use loadManager yet.
        initView(view);
        setupLoadManager();
    }

    /**
     * Adds four states, loading, refresh-empty with no_related_content, oops-empty and network
     * error, with loading as the default. It attaches them to refreshLayout with a ReloadAction
     * built on this fragment.
     */
    public void setupLoadManager() {
        AdapterBuilderHolder.AdapterBuilder adapterBuilder = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        adapterBuilder.states.add(loadingState);
        RefreshEmptyState refreshEmptyState = new RefreshEmptyState(R.string.no_related_content);
        adapterBuilder.states.add(refreshEmptyState);
        OopsEmptyState oopsEmptyState = new OopsEmptyState();
        adapterBuilder.states.add(oopsEmptyState);
        NetworkErrorState errorState = new NetworkErrorState();
        adapterBuilder.states.add(errorState);
        adapterBuilder.defaultState = LoadingState.class;
        AdapterBuilderHolder adapterBuilderHolder = adapterBuilder.build();

        loadManager = adapterBuilderHolder.register(refreshLayout, new ReloadAction(this));
    }

    /**
     * Creates the container lazily, so the first add after construction or after onDestroyView
     * gets a fresh one; returns the container's add result.
     */
    public boolean addDisposable(@NonNull c_2 disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables.add(disposable);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more and the first visible load both arrive in loadData, so one subclass method
        // serves both.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.disposeDisposable(disposables);
        // Nulling after disposal makes the next addDisposable, for a recreated view, start a new
        // container.
        disposables = null;
    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        if (visibleToUser && pendingLoad) {
            pendingLoad = false;
            loadData();
        }
    }
}
