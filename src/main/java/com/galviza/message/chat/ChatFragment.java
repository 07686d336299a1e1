/*
 * Shows a paged chat message list. onCreate reads the chat id and type from the arguments, and the
 * lazily built ChatViewModel factory reads those same fields. onCreate also attaches the lazily
 * created ChatMessageListAdapter to the list inside the lazily inflated binding. It then launches
 * three collector coroutines (ChatLoadStateCollector, ChatPagingCollector,
 * ChatScrollToTopCollector) on the lifecycle scope. Because onCreate already touches the binding,
 * the view tree exists before onCreateView, which only returns that same root. onViewCreated then
 * registers the list with LoadSir and hooks the send button.
 */
package com.galviza.message.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.message.databinding.FragmentChatBinding;
import com.galviza.britenex.R;

import app.chat.fragment.ChatLoadStateCollector;
import app.chat.fragment.ChatPagingCollector;
import app.chat.fragment.ChatScrollToTopCollector;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import ui.handlers.ViewClickHandler;

@Route(path = "/message/ChatFragment")
public final class ChatFragment extends BaseFragment {

    /**
     * The factory lambda reads chatId and chatType only when the ViewModel is first requested, so
     * it must not be resolved before onCreate has filled them. The store comes from this fragment
     * through FragmentProvider.
     */
    public final Lazy viewModel$delegate =
            FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ChatViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            new Function0() {
                public Object invoke() {
                    return new ChatViewModel.Factory(ChatFragment.this.chatId, ChatFragment.this.chatType, ChatFragment.this);
                }
            });

    /**
     * Built by ChatListAdapterFactory on first access; the list and adapterOf then share this one
     * instance.
     */
    public final Lazy adapter$delegate =
            LazyKt.lazy(
                    ChatListAdapterFactory.INSTANCE);

    /**
     * Looks up each required child in turn and records its id in i, so a missing view is named in
     * the thrown exception. For example, if R.id.list is absent, i still holds R.id.list when the
     * throw runs.
     */
    public final Lazy binding$delegate =
            LazyKt.lazy(new Function0() {
                public Object invoke() {
                    View inflate = ChatFragment.this.getLayoutInflater().inflate(R.layout.fragment_chat, null, false);
                    int i = R.id.back;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.back);
                    if (appCompatImageView != null) {
                        i = R.id.iv_menu;
                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_menu);
                        if (appCompatImageView2 != null) {
                            i = R.id.list;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.list);
                            if (recyclerView != null) {
                                i = com.appsflyer.R.id.title;
                                TextView textView = ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.title);
                                if (textView != null) {
                                    return new FragmentChatBinding((LinearLayout) inflate, appCompatImageView, appCompatImageView2, recyclerView, textView);
                                }
                            }
                        }
                    }
                    String resourceName = inflate.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            });

    public String chatId;

    public Integer chatType;

    
    public static final int CONSTANT_ZERO = 0;


    /**
     * Static accessor that resolves the lazy adapter for callers outside this instance, creating
     * the adapter on first use.
     */
    public static final ChatMessageListAdapter adapterOf(ChatFragment chatFragment) {
        return (ChatMessageListAdapter)chatFragment.adapter$delegate.getValue();
    }

    public final FragmentChatBinding getBinding (){
        return (FragmentChatBinding)binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.chatId = arguments.getString("ARG_CHAT_ID");
            // A missing ARG_CHAT_TYPE gives 0, not null.
            this.chatType = Integer.valueOf(arguments.getInt("ARG_CHAT_TYPE", 0));
        }
        // The first getBinding call here inflates the layout, before onCreateView runs.
        getBinding().messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().messageList.setAdapter((ChatMessageListAdapter) adapter$delegate.getValue());
        // launchWhenCreated starts each block once the lifecycle reaches CREATED, and the scope
        // cancels the blocks when the fragment is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ChatLoadStateCollector(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ChatPagingCollector(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ChatScrollToTopCollector(this, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayout root = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Wraps the message list with LoadSir and stores the resulting load service. Clearing the
        // item animator stops RecyclerView from animating item updates.
        setLoadService(LoadSir.getDefault().register(getBinding().messageList));
        getBinding().messageList
                .setItemAnimator(null);
        getBinding().sendButton.setOnClickListener(new ViewClickHandler(this));
    }


}
