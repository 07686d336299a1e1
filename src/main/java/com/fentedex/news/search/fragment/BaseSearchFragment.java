/*
 * One paged tab of the search results (people, topics or tribes). The query comes in the
 * QUERY_STRING argument; the subclass names the view model that loads the pages and the adapter
 * that shows them. The page starts in the loading state: SwitchingObserver turns the load states
 * into the adapter's footer and, while nothing is listed, into the empty or error placeholder,
 * whose reload asks the view model for the pages again. An item that a follow or join event
 * changes arrives through the view model's loadState and redraws its row.
 */
package com.fentedex.news.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.search.viewmodel.BaseSearchViewModel;
import com.galviza.britenex.R;

import app.callbacks.SwitchingObserver;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import app.ui.reload.ReloadableView;
import loading.AdapterBuilderHolder;
import loading.LoadManager;

public abstract class BaseSearchFragment<T> extends Fragment {
    public String query = "";
    public BaseSearchViewModel<T> viewModel;
    public AbstractLoadingAdapter<T> adapter;
    @Nullable
    public LoadManager<?> loadService;

    public abstract BaseSearchViewModel<T> createViewModel(String query);

    public abstract AbstractLoadingAdapter<T> createAdapter();

    /**
     * Copies the follow or join state of an item that an event changed onto the listed item with
     * the same id; returns false when the listed item is not that one.
     */
    public abstract boolean applyUpdate(T listed, T updated);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            query = arguments.getString("QUERY_STRING", "");
        }
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
                return (VM) createViewModel(query);
            }
        }).get(BaseSearchViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_search_people_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(0, R.string.no_related_content, 0));
        builder.states.add(new OopsEmptyState());
        builder.states.add(new NetworkErrorState());
        builder.defaultState = LoadingState.class;
        loadService = builder.build().register(view, new ReloadableView.ReloadListener() {
            @Override
            public void onReload(View v) {
                if (loadService != null) {
                    loadService.layout.showState(LoadingState.class);
                }
                viewModel.refresh();
            }
        });
        return loadService.layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getPagedList().observe(getViewLifecycleOwner(), list -> adapter.submitList(list));
        SwitchingObserver stateObserver = new SwitchingObserver(adapter, this);
        viewModel.getSearchResult().refreshState.observe(getViewLifecycleOwner(), stateObserver);
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), stateObserver);
        viewModel.getLoadState().observe(getViewLifecycleOwner(), this::onItemUpdated);
    }

    public void onItemUpdated(T updated) {
        PagedList<T> list = adapter.getCurrentList();
        if (list == null || updated == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            T listed = list.get(i);
            if (listed != null && applyUpdate(listed, updated)) {
                adapter.notifyItemChanged(i, "follow");
            }
        }
    }
}
