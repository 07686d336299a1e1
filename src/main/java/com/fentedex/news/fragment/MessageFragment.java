/*
 * The notifications page of the inbox (InboxFragment's first page, and InboxMainFragment's page
 * for signed-out users). Signed in, it lists the user's messages (replies, likes, follows) from
 * ApiService.getMessageList; signed out, it shows a login row followed by a header and follow
 * recommendations. Every row is a Message whose viewType picks its holder in UserMessageAdapter
 * (1 login, 2 recommendation header, 3 recommendation, 0 a message). statusLayout switches between
 * loading, network error, empty and the list; its reload button goes to MessageReloadListener. A
 * login change (EnabledEvent, through ActionConsumer) reloads the page.
 */
package com.fentedex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.UserMessageAdapter;
import com.fentedex.news.data.Message;
import com.fentedex.news.data.MessageResponse;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.DispatchTask;
import app.dispatch.ApiFactory;
import app.dispatch4.ActionConsumer;
import app.event.EnabledEvent;
import app.home.listeners.MessageReloadListener;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.RefreshEmptyState;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class MessageFragment extends SmartBaseFragment {

    public static final int RECOMMEND_COUNT = 10;

    public RecyclerView recyclerView;
    public UserMessageAdapter adapter;
    /**
     * Built in onCreateView around the list; null before that.
     */
    public LoadManager statusLayout;
    /**
     * The rows shown: messages, or the login row and the recommendations.
     */
    public final List<Message> rows = new ArrayList<>();
    public Call<MessageResponse> messageCall;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables.add(EventBus.Holder.INSTANCE.observe(EnabledEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment_message, container, false);
        recyclerView = root.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserMessageAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new NetworkErrorState());
        builder.states.add(new RefreshEmptyState(R.string.no_messages));
        builder.defaultState = LoadingState.class;
        statusLayout = builder.build().bind(root, new MessageReloadListener(this));
        return statusLayout.layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        if (AccountHelper.getInstance().getAccount() == null) {
            loadRecommendFollows();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageCall != null) {
            messageCall.cancel();
        }
        EventBus.disposeDisposable(disposables);
    }

    /**
     * Reloads the page for the current login state and scrolls back to the top.
     */
    public void reload() {
        if (statusLayout != null) {
            statusLayout.layout.c(LoadingState.class);
        }
        loadData();
        if (AccountHelper.getInstance().getAccount() == null) {
            loadRecommendFollows();
        }
        if (recyclerView != null) {
            recyclerView.post(new DispatchTask(this));
        }
    }

    /**
     * A login change: the page is rebuilt only once its view exists.
     */
    public void reload(boolean enabled) {
        if (recyclerView != null) {
            reload();
        }
    }

    /**
     * Signed out, the page is the login row at once; signed in, the first page of messages is
     * requested and shown, or the empty or network-error page in its place.
     */
    public void loadData() {
        if (messageCall != null) {
            messageCall.cancel();
        }
        rows.clear();
        if (AccountHelper.getInstance().getAccount() == null) {
            Message login = new Message();
            login.messageId = "log_in";
            login.viewType = 1;
            rows.add(login);
            showRows();
            return;
        }
        messageCall = ApiFactory.getService(ApiService.class).getMessageList(null);
        messageCall.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(@NonNull Call<MessageResponse> call, @NonNull Response<MessageResponse> response) {
                if (call.isCanceled() || !isAdded()) {
                    return;
                }
                MessageResponse body = response.body();
                if (body == null || body.messages == null) {
                    statusLayout.layout.c(NetworkErrorState.class);
                    return;
                }
                rows.clear();
                for (Message message : body.messages) {
                    message.viewType = 0;
                    rows.add(message);
                }
                if (rows.isEmpty()) {
                    statusLayout.layout.c(RefreshEmptyState.class);
                } else {
                    showRows();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageResponse> call, @NonNull Throwable t) {
                if (!call.isCanceled() && isAdded()) {
                    statusLayout.layout.c(NetworkErrorState.class);
                }
            }
        });
    }

    /**
     * Appends a header and one row per recommended account below the login row; a failed request
     * leaves the login row alone.
     */
    public void loadRecommendFollows() {
        ApiFactory.getService(ApiService.class).recommendFollows(RECOMMEND_COUNT)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new reactive.Observer2<BaseResponse<List<FollowLabelData>>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowLabelData>> response) {
                        if (!isAdded() || response.bizCode != 10000 || response.data == null || response.data.isEmpty()
                                || AccountHelper.getInstance().getAccount() != null) {
                            return;
                        }
                        Message header = new Message();
                        header.messageId = "recommend_header";
                        header.viewType = 2;
                        rows.add(header);
                        for (FollowLabelData data : response.data) {
                            Message row = new Message();
                            row.messageId = data.getId();
                            row.viewType = 3;
                            row.followLabelData = data;
                            rows.add(row);
                        }
                        showRows();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void showRows() {
        adapter.submitList(new ArrayList<>(rows));
        statusLayout.showContent();
    }

    /**
     * The view of this page with that id, or null before the view exists.
     */
    @Nullable
    public View _$_findCachedViewById(int id) {
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }
}
