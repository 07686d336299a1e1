/*
 * Hosts a two-page inbox: notifications at pager position 0 and chat at position 1, with the tabs
 * tied to the pager by a TabLayoutMediator. onViewCreated binds the views, builds the page
 * fragments and adapter, attaches the tabs and registers the page callback. onDestroyView removes
 * that callback again. Selecting the chat page hides the follow entry and sends a report.
 * getPageRefer names the selected tab, and the parent's hidden changes are passed on to the page
 * on screen.
 */
package com.fentedex.news.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.common.base.SmartBaseFragment;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.chat.ConversationFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.britenex.R;

import account.PageReferUtil;
import account.PageReferable;

import app.click3.SwitchClickListener;
import app.home.listeners.InboxPagerAdapter;
import app.home.listeners.LiveDataObserver;
import app.inbox.InboxUnreadManager;
import app.util9.PrefsCache;

public class InboxFragment extends SmartBaseFragment implements PageReferable {

    public static final int DEFAULT_TAB_INDEX = 0;

    public TabLayout tabLayout;
    public ViewGroup followContainer;
    public AppCompatImageView followIcon;
    public AppCompatImageView followRedPoint;
    public ViewPager2 viewPager;
    /**
     * Filled in onViewCreated in pager order (messages then conversation), and
     * onParentFragmentHiddenChanged indexes it by the current pager item, so its order must match
     * the pager's pages.
     */
    public SmartBaseFragment[] fragments;
    //消息
    public MessageFragment messageFragment;
    //聊天
    public ConversationFragment conversationFragment;

    /**
     * Kept in a field so the same instance registered in onViewCreated can be unregistered in
     * onDestroyView.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Position 1 is the chat page. Example: swiping to chat hides followContainer and
            // sends one chat_selected report; swiping back to page 0 shows it again with no
            // report.
            if (position == 1) {
                followContainer.setVisibility(View.GONE);
                Report reportBuilder = new Report.Builder()
                        .action("chat_selected")
                        .build();
                AnalyticsReporter.report(reportBuilder);
            } else {
                followContainer.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Does nothing before tabLayout is bound or for a position outside 0..tabCount-1. A count
     * above zero sets an icon, while zero or a negative count clears it.
     */
    public final void updateTabIcon(int position, int unreadCount) {
        if (tabLayout != null && position >= 0 && position < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                if (unreadCount > 0) {
                    Drawable badgeDrawable = new ColorDrawable(0);
                    tab.setIcon(badgeDrawable);
                } else {
                    tab.setIcon(null); // remove icon if no unread
                }
            }
        }
    }

    @NonNull
    @Override
    public String getPageRefer() {
        // Null before onViewCreated, so an early call returns the empty string. So does any
        // selected position other than 0 or 1, such as -1 when TabLayout has no selection.
        if (tabLayout != null) {
            int pos = tabLayout.getSelectedTabPosition();
            if (pos == 0) {
                return "notify";
            } else if (pos == 1) {
                return "chat";
            }
        }
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_inbox, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback touches followContainer, so it is removed here rather than left attached
        // past the view's lifetime.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onParentFragmentHiddenChanged(boolean hidden) {
        super.onParentFragmentHiddenChanged(hidden);
        // Only the page currently shown is told. Any exception from the lookup or the call, for
        // example an index outside the fragments array, is caught and dropped, so the parent's
        // notification carries on.
        try {
            if (viewPager != null && fragments != null
            ) {
                fragments[viewPager.getCurrentItem()].onParentFragmentHiddenChanged(hidden);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_layout);
        followContainer = view.findViewById(R.id.container_follow);
        followIcon = view.findViewById(R.id.iv_follow);
        followRedPoint = view.findViewById(R.id.iv_follow_red_point);
        viewPager = view.findViewById(R.id.view_pager2);
        //消息
        messageFragment = new MessageFragment();
        //聊天
        conversationFragment = new ConversationFragment();
        // Arguments are set before the adapter can add the fragment, as a fragment's arguments
        // cannot be changed once its state is saved.
        Bundle arguments = new Bundle();
        arguments.putBoolean("ARG_STRANGER", false);
        conversationFragment.setArguments(arguments);
        fragments = new SmartBaseFragment[]{
                messageFragment,conversationFragment
        };
        InboxPagerAdapter adapter = new InboxPagerAdapter(this, this);
        viewPager.setAdapter(adapter);

        // Titles are listed in pager order, so tab 0 is notifications and tab 1 is messages.
        // attach() creates the two tabs that getPageRefer and updateTabIcon read.
        new TabLayoutMediator(tabLayout, viewPager, new androidx.core.view.a_2(new int[]{R.string.notifications, R.string.messages}))
                .attach();
        // Passing the view lifecycle owner ties the observer to this view's lifecycle, so it is
        // dropped when the view is destroyed and re-delivers the current value to new tabs.
        InboxUnreadManager.getInstance().unreadCount.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        //update red point
        boolean followEntranceClick = PrefsCache.getNewsPrefs().getBoolean("sp_key_inbox_follow_entrance_click", false);
        // The red point shows until the stored flag is true. A missing key reads as false, so a
        // first visit shows it.
        followRedPoint.setVisibility(followEntranceClick ? View.GONE : View.VISIBLE);
        followIcon.setOnClickListener(new SwitchClickListener(this));
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }
}
