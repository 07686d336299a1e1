/*
 * Shows the reading history in a refreshable RecyclerView, with a multi-select mode for deleting
 * entries. onCreateView registers the inflated layout with a LoadManager whose layout switches
 * between loading, no-content and content states. onViewCreated wires the list, the refresh layout
 * and the select and delete buttons, then calls loadHistories. The histories list is shared by
 * reference with HistoryAdapter and HistoryLoadConsumer, so each change to it is followed by
 * notifyDataSetChanged. Selection lives in selectedHistories, which the adapter fills through
 * updateSelection and the select-all button fills directly, and its size sets the delete button
 * label.
 */
package com.fentedex.news.history;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.HistoryDaos;
import app.dispatch.CallbackDispatcher;
import app.history.handlers.DeleteHistorySubscriber;
import app.more.state.LoadingState;
import app.ui.CustomToast;
import app.ui.reload.ReloadableView;
import app.util4.FormatUtils;
import app.util9.ObservableTransformer;
import app.util9.ResponseTransformer;
import app.callback3.CallbackDispatcher2;

import com.fentedex.common.BaseApp;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.HistoryDao;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import loading.AdapterBuilderHolder;
import loading.LoadManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class HistoryFragment extends NewsBaseFragment implements View.OnClickListener, HistoryAdapter.SelectionCallback, OnLoadMoreListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Built in onCreateView; its loadLayout becomes the fragment root, and it must exist before
     * loadHistories runs because the load result calls showState or showContent on it.
     */
    public LoadManager stateManager;
    public RecyclerView recyclerView;
    public ConstraintLayout operationContainer;
    public TextView selectButton;
    public TextView deleteButton;
    public HistoryAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Entries marked for deletion; an empty list blocks deletion with a toast, and its size sets
     * the delete button label.
     */
    public List<ListHistory> selectedHistories = new ArrayList<>();
    /**
     * The adapter reads this same instance, so loads change its contents in place rather than
     * replacing the list.
     */
    public List<ListHistory> histories = new ArrayList<>();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads another page through CallbackDispatcher2; HistoryLoadConsumer appends the result to
        // histories instead of replacing it.
        Observable.create(new CallbackDispatcher2(this, HistoryDaos.getHistoryDao())).compose(ResponseTransformer.INSTANCE)
                .subscribe(new HistoryLoadConsumer(this));
    }

    @SuppressLint("CheckResult")
    public final void loadHistories() {
        // Cleared first so this load's results are not added on top of entries from an earlier
        // load.
        histories.clear();
        DBManager dbManager = DBManager.getInstance(BaseApp.getAppContext());
        HistoryDao historyDao = dbManager.historyDao();
        // The result arrives as a raw List and is cast here. An empty result switches to the
        // NoContentItemBinder state registered in onCreateView rather than showing an empty list.
        Observable.create(new CallbackDispatcher(historyDao)).compose(ResponseTransformer.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                List listHistories = (List) o;
                if (listHistories.isEmpty()) {
                    stateManager.loadLayout.showState(NoContentItemBinder.class);
                } else {
                    stateManager.showContent();
                    histories.addAll(listHistories);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // A second, independent query delivers an Integer count; it only trims storage and never
        // touches the displayed list.
        Observable.create(new androidx.core.view.a_2(historyDao)).compose(ObservableTransformer.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Integer historyCount = (Integer) o;
                // Trim stored history once it grows beyond 500 entries
                if (historyCount > 500) {
                    DBManager dbManager = DBManager.getInstance(BaseApp.getAppContext());
                    dbManager.historyDao().deleteOffset500();
                }
            }
        });
    }

    @Override
    public void updateSelection(boolean selected, ListHistory todoSomething) {
        if (selected) {
            selectedHistories.add(todoSomething);
        } else {
            selectedHistories.remove(todoSomething);
        }
        updateDeleteButtonText();
    }

    public final void updateDeleteButtonText() {
        // With nothing selected the plain label is shown. Otherwise the count goes into
        // delete_cnt, so three selected entries fill that string with 3.
        if (selectedHistories.size() == 0) {
            deleteButton.setText(getResources().getString(R.string.delete));
        } else {
            deleteButton.setText(FormatUtils.formatResString(getContext(), R.string.delete_cnt, selectedHistories.size()));
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_delete) {
            if (selectedHistories.isEmpty()){
                CustomToast.showNormalToast(
                        getContext(),
                        BaseApp.getAppContext().getString(R.string.no_content_selected),
                        Toast.LENGTH_SHORT
                ).show();
            }else {
                // The selection is copied into an array, so the delete works on a snapshot and
                // this fragment is passed to DeleteHistorySubscriber.
                ListHistory [] listHistories=new ListHistory[selectedHistories.size()];
                selectedHistories.toArray(listHistories);
                Observable.create(new CallbackDispatcher(listHistories)).compose(ResponseTransformer.INSTANCE)
                        .subscribe(new DeleteHistorySubscriber(this));
            }
        } else if (id == R.id.save_select) {
            // Select-all marks every loaded entry checked and makes selectedHistories an exact
            // copy of histories. Only entries loaded so far are included.
            adapter.allSelected = true;
            adapter.notifyDataSetChanged();
            for (ListHistory todoSomething : histories) {
                todoSomething.checked = true;
            }
            selectedHistories.clear();
            selectedHistories.addAll(histories);
            updateDeleteButtonText();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_history, container, false);
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.items.add(new LoadingState());
        builder.items.add(new NoContentItemBinder(0, R.string.no_related_content, 0));
        builder.items.add(new PlaceholderItemBinder());
        // LoadingState is the state shown while loading. Of the three binders added above,
        // NoContentItemBinder is the one loadHistories uses for an empty result.
        builder.loadingClass = LoadingState.class;
        stateManager = builder.build().register(view, new ReloadableView.ReloadListener() {
            @Override
            public void onReload(View view) {
            }
        });
        return stateManager.loadLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.save_recycler);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.B = false;
        refreshLayout.setRefreshFooter(new NewsFooterView(getContext()));
        refreshLayout.z(this);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.H = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryAdapter(this, getActivity(), histories);
        adapter.selectionCallback = this;
        recyclerView.setAdapter(adapter);
        operationContainer = view.findViewById(R.id.operation_container);
        selectButton = view.findViewById(R.id.save_select);
        deleteButton = view.findViewById(R.id.save_delete);
        deleteButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        // Each view creation resets to single-select with nothing selected and the operation bar
        // hidden before loading.
        if (adapter != null) {
            adapter.multiSelect = false;
            adapter.allSelected = false;
            selectedHistories.clear();
            operationContainer.setVisibility(View.GONE);
            loadHistories();
        }
    }

}
