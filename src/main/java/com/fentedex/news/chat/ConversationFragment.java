/*
 * Shows a conversation list, in a main mode or in the stranger mode chosen by ARG_STRANGER.
 * onCreate registers ConversationViewModel observers, and applyList stores a new list in
 * conversations and submits it to the adapter. loadData runs on every onStart and on pull to
 * refresh; it requests the chat list, hands a non-empty result to NotificationTask and calls
 * finishRefresh. finishRefresh picks the empty or content state from the list last applied.
 * loadData also refreshes the inbox unread count, and onVisibleToUserChanged logs how long the
 * list stayed visible.
 */
package com.fentedex.news.chat;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.chat.adapter.ConversationAdapter;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.chat.viewmodel.ConversationViewModel;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.network.ApiService;
import com.pelvitix.caipiao.dcsdk.event.Event;
import com.pelvitix.caipiao.dcsdk.event.EventCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.inbox.InboxUnreadManager;
import listener.ReloadAction;
import app.britenex.ConversationEmptyLayoutProvider;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.tasks.ConversationCountObserver;
import app.tasks.ConversationObserver;
import app.tasks.ConversationRestoreTask;
import app.tasks.ListUtils;
import app.tasks.NotificationTask;
import app.util9.AppExecutors;
import app.util9.RxUtils;
import app.util9.ResponseTransformer;

import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

import java.util.List;

import mr.v_2;

import io.reactivex.disposables.CompositeDisposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

//消息列表
public class ConversationFragment extends SmartBaseFragment implements OnRefreshListener {
    public static final int DEFAULT_STATE = 0;
    
    /**
     * Read once from ARG_STRANGER in onCreate; it selects which view-model streams are observed
     * and is passed to the adapter.
     */
    public boolean isStranger;

    public ConversationViewModel viewModel;
    public PagedList<Conversation> conversations;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ConversationAdapter adapter;
    public LoadManager listHelper;
    public Parcelable listState;
    public int pendingPosition = -1;
    public int pendingOffset = -1;
    public CompositeDisposable disposables = new CompositeDisposable();
    public long visibleSince = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            isStranger = getArguments().getBoolean("ARG_STRANGER", false);
        }
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        // Stranger mode observes only otherConversations; the main mode observes the stranger
        // unread total, the overall unread total and its conversations. All observers are bound to
        // the fragment lifecycle.
        if(isStranger) {
            viewModel.otherConversations.observe(this, new ConversationCountObserver(this, 0));
        } else {
            viewModel.strangerUnreadTotal.observe(this, new ConversationObserver(this, 0));
            viewModel.unreadTotal.observe(this, new ConversationCountObserver(this, 1));
            viewModel.conversations.observe(this, new ConversationObserver(this, 1));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart means each return to the screen queries the server again.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        NewsHeader header = new NewsHeader(getContext(), null);
        header.setLoadingText(getString(R.string.refresh));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.B = true;
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.H = true;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.j0 = this;

        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new ConversationAdapter(isStranger);
        recyclerView.setAdapter(adapter);

        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new ConversationEmptyLayoutProvider());
        NetworkErrorState errorState = ListUtils.addItem(builder.states, new OopsEmptyState());
        builder.states.add(errorState);
        builder.defaultState = LoadingState.class;
        // The helper wraps refreshLayout with loading, empty-conversation and error states, and
        // gets a ReloadAction bound to this fragment.
        listHelper = builder.build().bind(refreshLayout, new ReloadAction(this));
    }

    public void loadData() {
        // The reply is not put on screen here. A non-empty successful list only goes to
        // NotificationTask on the thread pool, and rows reach the adapter through applyList.
        ApiFactory.getService(ApiService.class).getChatList().compose(ResponseTransformer.transformer).subscribe(new v_2() {
            @Override
            public void onSubscribe(or.c_2 d) {
                // Adding the subscription to disposables lets onDetach dispose a request still in
                // flight.
                disposables.add(d);
            }

            @Override
            public void onNext(Object value) {
                CircleBaseResponse<List<Conversation>> response = (CircleBaseResponse<List<Conversation>>)value;
                if(response.isSuccessful()) {
                    List<Conversation> list = response.data;
                    if(list != null && !list.isEmpty()) {
                        AppExecutors.getInstance().cachedThreadPool.execute(new NotificationTask(list, 0));
                    }
                }
                // finishRefresh is called on success and on error alike, so a failed request still
                // reaches it; onComplete needs nothing more.
                finishRefresh(ConversationFragment.this);
            }

            @Override
            public void onError(Throwable e) {
                finishRefresh(ConversationFragment.this);
            }

            @Override
            public void onComplete() {

            }
        });

        // Runs at once, alongside the chat-list request rather than after it.
        InboxUnreadManager.getInstance().fetchUnreadCount();
    }

    /**
     * Decides the screen state from conversations, the list last given to applyList, not from the
     * server reply. Null or empty selects ConversationEmptyLayoutProvider, and anything else
     * selects i6.ContentState. The helper and layout are null-checked because the view may not exist yet.
     */
    public static void finishRefresh(ConversationFragment fragment) {
        if (fragment.conversations == null || fragment.conversations.size() == 0) {
            if(fragment.listHelper != null) {
                fragment.listHelper.layout.c(ConversationEmptyLayoutProvider.class);
            }
        } else {
            if(fragment.listHelper != null) {
                fragment.listHelper.layout.c(i6.ContentState.class);
            }
        }

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
    }

    /**
     * listState is read from the layout manager before submitList replaces the rows, while it
     * still describes the old list. ConversationRestoreTask runs once the new list is committed.
     * conversations is updated even when the adapter does not exist yet.
     */
    public static void applyList(ConversationFragment fragment, PagedList<Conversation> list) {
        fragment.conversations = list;
        if (fragment.adapter != null) {
            if (fragment.recyclerView.getLayoutManager() != null) {
                fragment.listState = fragment.recyclerView.getLayoutManager().onSaveInstanceState();
            }
            fragment.adapter.submitList(list, new ConversationRestoreTask(fragment));
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser) {
        // Example: shown at 10000 ms and hidden at 25000 ms, the list logs 15000 ms. visibleSince
        // is then reset to 0, so a second hide without a show logs nothing.
        super.onVisibleToUserChanged(visibleToUser);
        if(visibleToUser) {
            visibleSince = System.currentTimeMillis();
            EventCache.getInstance().add(Event.fromFragmentVisible(this));
        } else if(visibleSince > 0) {
            EventCache.getInstance().add(Event.fromFragmentUnVisible(this, System.currentTimeMillis() - visibleSince));
            visibleSince = 0;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxUtils.disposeDisposable(disposables);
    }
}
