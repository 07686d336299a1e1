/*
 * Shows the full inbox to a logged-in user and only a message list to a logged-out one, swapping
 * either into fragment_contents. The choice is made once, the first time the page becomes visible,
 * guarded by hasLoaded. After any switch at most one of inboxFragment and messageFragment is set,
 * and refresh, onHiddenChanged and getPageRefer branch on which one it is. An EnabledEvent
 * subscription built in onCreate with an InboxEventHandler on this fragment lives in disposables
 * until onDestroy.
 */
package com.fentedex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.news.chat.ConversationFragment;
import com.galviza.britenex.R;

import account.PageReferUtil;
import account.PageReferable;

import app.event.EnabledEvent;
import app.handler.InboxEventHandler;
import loadstate.LoadManager;
import app.more.state.LoadingState;
import app.util4.TimeUtils2;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;

import java.util.concurrent.ThreadPoolExecutor;

import mr.f_2;

import unnamed.StringBuilders;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class InboxMainFragment extends SmartBaseFragment implements PageReferable {

    public static final int DEFAULT_TAB_INDEX = 0;

    public InboxFragment inboxFragment;
    public MessageFragment messageFragment;
    /**
     * Holds the subscription made in onCreate and is released through EventBus.disposeDisposable
     * in onDestroy, so the handler does not outlive the fragment.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    //已经被加载
    public boolean hasLoaded = false;

    /**
     * Reloads whichever page is visible. With the inbox, page 0 reloads its MessageFragment and
     * page 1 refreshes chat. Without the inbox, the logged-out MessageFragment is reloaded. Before
     * the first switch both fields are null and nothing happens.
     */
    public void refresh() {
        if (inboxFragment != null) {
            ViewPager2 viewPager = inboxFragment.viewPager;
            if (viewPager != null) {
                if (viewPager.getCurrentItem() == 0) {
                    MessageFragment messageFragment = inboxFragment.messageFragment;
                    if (messageFragment != null) {
                        messageFragment.reload();
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    ConversationFragment messageFragment = inboxFragment.conversationFragment;
                    // Skipped when TimeUtils2.isDoubleClick() returns true, or before the chat
                    // view has bound its recycler and refresh layout.
                    if (messageFragment != null && !TimeUtils2.isDoubleClick() && messageFragment.recyclerView != null && messageFragment.refreshLayout != null) {
                        //如果没有数据直接加载
                        int itemCount = messageFragment.adapter.getItemCount();
                        // Example: with 5 rows the list jumps to row 0 and autoRefresh() is called on the
                        // refresh layout. With 0 rows there is nothing to scroll, so LoadingState
                        // is shown on the list helper's layout and loadData runs directly.
                        if (itemCount > 0) {
                            messageFragment.recyclerView.scrollToPosition(0);
                            messageFragment.refreshLayout.autoRefresh();
                        } else {
                            LoadManager loadManager = messageFragment.listHelper;
                            if (loadManager != null) {
                                loadManager.layout.c(LoadingState.class);
                            }
                            messageFragment.loadData();
                        }
                    }
                }
            }
        } else {
            if (messageFragment != null) {
                messageFragment.reload();
            }
        }
    }

    /**
     * Builds a fragment only when the target is not already held and always clears the other
     * reference, so repeating the same flag keeps the current page. commitAllowingStateLoss lets
     * the swap run even after state is saved, though the change may then be lost on restore.
     */
    public final void switchFragment(boolean login) {
        if (login) {
            if (inboxFragment == null) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                inboxFragment = new InboxFragment();
                transaction.replace(R.id.fragment_contents, inboxFragment);
                transaction.commitAllowingStateLoss();
            }
            // Cleared so that refresh and onHiddenChanged act on the inbox rather than a replaced
            // message list.
            messageFragment = null;
        } else {
            if (messageFragment == null) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                messageFragment = new MessageFragment();
                transaction.replace(R.id.fragment_contents, messageFragment);
                transaction.commitAllowingStateLoss();
            }
            inboxFragment = null;
        }
    }

    @Override
    public String getPageRefer() {
        // Login is judged by a non-null userId. Examples: logged in on the chat tab gives
        // inbox_chat, logged in before the inbox exists gives inbox_, and logged out gives
        // inbox_not_login.
        StringBuilder refer = StringBuilders.create("inbox_");
        refer.append(AccountHelper.getInstance().userId != null ? (inboxFragment != null ? inboxFragment.getPageRefer() : "") : "not_login");
        return  refer.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2 events = EventBus.Holder.INSTANCE.observe(EnabledEvent.class);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Subscribing in onCreate rather than onViewCreated makes the subscription span the
        // fragment's whole life, matching its disposal in onDestroy.
        disposables.add(events.a(IoSchedulerTransformer.INSTANCE).f(new InboxEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_main_inbox, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the child currently held is told, matching what switchFragment last placed on
        // screen.
        if (inboxFragment != null) {
            inboxFragment.onParentFragmentHiddenChanged(hidden);
        } else if (messageFragment != null) {
            messageFragment.onParentFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVisibleToUserChanged(boolean visible) {
        // Only the first visible call picks the content; later visibility changes leave it, so the
        // child is not rebuilt each time the page is shown.
        if (visible && !hasLoaded) {
            hasLoaded = true;
            switchFragment(AccountHelper.getInstance().userId != null);
        }
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }
}
