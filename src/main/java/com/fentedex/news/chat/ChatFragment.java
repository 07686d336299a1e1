/*
 * Runs the message pane of a chat. It shows messages through a paged list from ChatViewModel,
 * pulls messages from the server into the local ChatDatabase, and sends text or picked images.
 * loadMessages is the sync path: it requests messages using the last stored message id, saves the
 * reply, updates the conversation, then calls markRead to report the last seen message to the
 * server. While resumed, a timer repeats that sync when Google Play services are unavailable or
 * the configured MCC is 460. userInfo is set by the hosting screen and read when sending.
 */
package com.fentedex.news.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.chat.adapter.ChatAdapter;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.chat.data.Conversation;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.chat.viewmodel.ChatViewModel;
import com.fentedex.news.db.ChatDatabase;
import com.fentedex.news.network.ApiService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.galviza.britenex.R;

import app.callback3.ActionConsumer;
import app.chat.ChatMessageStore;
import app.chat.ChatSender;
import app.dispatch.ApiFactory;
import app.inbox.InboxUnreadManager;
import task.TaskRunnable;
import app.tasks.ChatClickListener;
import app.tasks.ChatFragmentTask;
import app.tasks.ChatInputFocusListener;
import app.tasks.InputTextWatcher;
import app.tasks.MultiTask;
import app.ui.CustomToast;
import app.util9.AppExecutors;
import app.util9.RxUtils;
import app.util9.NetworkUtils;
import app.util9.UiEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import mr.v_2;

import app.permission.PermissionRequester;

import io.reactivex.disposables.CompositeDisposable;
import or.c_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends NewsBaseFragment implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    public String userId;
    public UserInfo userInfo;
    public RecyclerView recyclerView;
    public TextView emptyDescView;
    public AppCompatEditText inputView;
    public AppCompatImageView sendButton;
    public AppCompatImageView photoButton;
    public ChatAdapter adapter;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The work runs on the cached thread pool, so the database lookup happens off the calling
     * thread. The id of the last stored message for this user is sent with getChatMessageList, or
     * 0 when none is stored. A successful non-empty reply is inserted into the database, its first
     * message goes to ChatMessageStore.updateConversation, and markRead follows; errors and empty
     * replies are ignored.
     */
    public static void loadMessages(String userId) {
        AppExecutors.getInstance().cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                ChatMessage lastMessage = ChatDatabase.getInstance(BaseApp.getAppContext2())
                        .chatMessageDao().getLatestReceivedMessage(userId);
                long id = 0;
                if (lastMessage != null) {
                    id = lastMessage.getMessageId();
                }
                ApiFactory.getService(ApiService.class)
                        .getChatMessageList(userId, id)
                        .subscribe(new v_2() {
                            @Override
                            public void onSubscribe(c_2 d) {

                            }

                            @Override
                            public void onNext(Object value) {
                                CircleBaseResponse<List<ChatMessage>> response = (CircleBaseResponse<List<ChatMessage>>) value;

                                if(response.isSuccessful()) {
                                    List<ChatMessage> chatMessages = response.data;
                                    if (chatMessages != null && !chatMessages.isEmpty()) {
                                        if(chatMessages.size() > 0) {
                                            ChatDatabase.getInstance(BaseApp.getAppContext2())
                                                    .chatMessageDao().insert(chatMessages);
                                            ChatMessageStore.updateConversation(chatMessages.get(0));
                                        }
                                        // Passing null makes markRead look up the last stored
                                        // message, which now includes the batch just inserted.
                                        markRead(userId, null);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Picks the id to report as read. It uses the conversation's message when that was received
     * rather than sent by me, otherwise the last stored message for the user. -1 marks no message,
     * and then no request is made. Example: a conversation whose message isSendByMe falls back to
     * the database, and an empty database leaves -1. A successful reply refreshes the inbox unread
     * count, and failures are ignored. The database read runs on the calling thread.
     */
    public static void markRead(String userId, @Nullable Conversation conversation) {
        long msgId = -1;
        if (conversation != null && conversation.getMessage() != null && !conversation.getMessage().isSendByMe()) {
            msgId = conversation.getMessage().getMessageId();
        }
        if (msgId == -1) {
            ChatDatabase db = ChatDatabase.getInstance(BaseApp.getAppContext2());
            ChatMessage message = db.chatMessageDao().getLatestReceivedMessage(userId);
            if (message != null) {
                msgId = message.getMessageId();
            }
        }

        if (msgId != -1) {
            ApiFactory.getService(ApiService.class)
                    .setChatRead(userId, msgId)
                    .enqueue(new Callback<CircleBaseResponse<Boolean>>() {
                        @Override
                        public void onResponse(Call<CircleBaseResponse<Boolean>> call, Response<CircleBaseResponse<Boolean>> response) {
                            if (response.isSuccessful()) {
                                InboxUnreadManager.getInstance().fetchUnreadCount();
                            }
                        }

                        @Override
                        public void onFailure(Call<CircleBaseResponse<Boolean>> call, Throwable t) {
                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyDescView = view.findViewById(R.id.tv_empty_des);
        inputView = view.findViewById(R.id.et_input);
        sendButton = view.findViewById(R.id.iv_send);
        photoButton = view.findViewById(R.id.iv_photo);

        sendButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);

        adapter = new ChatAdapter();
        recyclerView.setAdapter(adapter);
        inputView.setOnFocusChangeListener(new ChatInputFocusListener(this));
        inputView.setOnClickListener(new ChatClickListener(this));
        inputView.addTextChangedListener(new InputTextWatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("arg_user_id");
            ChatViewModel viewModel = new ViewModelProvider(this, new ChatViewModel.Factory(userId)).get(ChatViewModel.class);
            viewModel.messages.observe(this, new Observer<PagedList<ChatMessage>>() {
                @Override
                public void onChanged(PagedList<ChatMessage> chatMessages) {
                    // The observer is registered in onCreate, before onViewCreated creates the
                    // adapter, so any emission before that point is skipped.
                    if (adapter == null) {
                        return;
                    }

                    // extra is 1 when the top message is newer than the previous top, or when its
                    // time is 0. Example: with lastMessageTime 1000, a top message at 1500 gives
                    // 1, and the same list delivered again gives 0. Since the field starts at 0,
                    // the first non-empty list counts as new. An empty list keeps the old time,
                    // and a null top item resets it to 0.
                    int extra = 0;
                    if (chatMessages.size() > 0) {
                        ChatMessage message = chatMessages.get(0);
                        if (message != null) {
                            long time = message.getTime();
                            if (time == 0 || time > lastMessageTime) {
                                extra = 1;//有新消息加入
                            }
                            lastMessageTime = time;
                        } else {
                            lastMessageTime = 0;
                        }
                    }
                    // submitList runs MultiTask once the new list is committed, passing the list
                    // and whether a new message arrived.
                    adapter.submitList(chatMessages, new MultiTask(ChatFragment.this, chatMessages, extra > 0));
                }
            });

            // Syncs once when the fragment is created, independent of the polling timer.
            loadMessages(userId);
            AppExecutors.getInstance().cachedThreadPool.execute(new ChatFragmentTask(this, 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Poll for messages when Google Play services are unavailable or the MCC is 460
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) != ConnectionResult.SUCCESS
                || BaseApp.getAppContext2().getResources().getConfiguration().mcc == 460) {
            // The null check keeps a second timer from starting if onResume runs again without
            // onPause. The first sync fires after 2 seconds and then every 10 seconds, on the
            // timer's own thread.
            if(refreshTimer == null) {
                refreshTimer = new Timer();
                refreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadMessages(userId);
                    }
                }, 2000, 10000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling and clearing the field stops polling while paused. It also lets the next
        // onResume build a fresh timer, since a cancelled Timer cannot schedule new tasks.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public Timer refreshTimer;

    /**
     * Time of the top message in the last list the observer saw, starting at 0.
     */
    public long lastMessageTime;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_photo) {
            // The storage permission result goes to UiEventHandler. The subscription is handed to
            // disposables, which onDetach passes to RxUtils.disposeDisposable.
            Observable<Boolean> request = new PermissionRequester(ChatFragment.this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Disposable disposable = request.subscribe(
                    new UiEventHandler(ChatFragment.this), ActionConsumer.PRINT_ERROR);
            disposables.add(disposable);
            return;
        }

        if (id == R.id.iv_send) {
            // Checks run in order: network, then empty text, then length. A text of 1025 or more
            // characters is refused with a toast, while 1024 passes. The input is cleared only
            // after every check succeeds, so refused text stays in the box.
            String content = "";
            if(inputView.getText() != null) {
                content = inputView.getText().toString();
            }
            if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
                CustomToast.showNormalToast(BaseApp.getAppContext2(), this.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                return;
            }

            if(TextUtils.isEmpty(content)) {
                return;
            }

            if(content.length() > 1024) {
                CustomToast.showNormalToast(BaseApp.getAppContext2(), this.getString(R.string.text_too_long), Toast.LENGTH_LONG).show();
                return;
            }

            inputView.setText("");

            // Before the host has bound a profile, the receiver is a UserInfo carrying only the
            // id.
            UserInfo userInfo = this.userInfo;
            if (userInfo == null) {
                userInfo = new UserInfo(userId);
            }

            if (!TextUtils.isEmpty(userInfo.getUserId()) && !TextUtils.isEmpty(content)) {
                //用户自己发送消息
                ChatMessage chatMessage = new ChatMessage(new UserInfo(AccountHelper.getInstance().userId), userInfo,
                        content, 1, true);
                // The message goes out through ChatSender.enqueueSend with the signed-in account
                // as sender and the chat partner as receiver; this fragment does not add it to the
                // list itself.
                ChatSender.enqueueSend(chatMessage);
                return;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposes the permission subscriptions collected in onClick.
        RxUtils.disposeDisposable(disposables);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives after the fragment lost its activity is ignored.
        if(isDetached() || getActivity() == null) {
            return;
        }

        // Handles only request code 123 when the picker returned RESULT_OK with data. The selected
        // URIs are read from extra_result_selection and copied into a new list.
        if(requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>(data.getParcelableArrayListExtra("extra_result_selection"));

            UserInfo userInfo = this.userInfo;
            if (userInfo == null) {
                userInfo = new UserInfo(userId);
            }

            // Images are sent on the cached thread pool through TaskRunnable, with the URIs and
            // receiver, and only when there is a receiver id and at least one URI.
            if(!TextUtils.isEmpty(userInfo.getUserId()) && !uris.isEmpty()) {

                //用户自己发送消息
                AppExecutors.getInstance().cachedThreadPool.execute(new TaskRunnable(uris, userInfo));
            }
        }
    }

}
