/*
 * First tab of the BriteNex home: a header with the message button and its unread badge above the
 * news channels as pages under a sliding tab strip, "for you" first. childFragments holds the page
 * fragments in tab order (a ForyouFragment, then one SubHotFragment per visible channel of
 * ChannelItem, which the server's channel list fills when it is empty), and currentIndex follows
 * the page shown, so a second tap on the home tab can refresh the page in view. A login change re-checks the unread messages (UiEventHandler), and the
 * badge follows InboxUnreadManager's counts while the view exists.
 */
package com.fentedex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.chat.data.InboxUnRead;
import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.SlidingTabLayout;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import account.PageReferUtil;
import account.PageReferable;
import app.core2.AppInfo;
import app.dispatch.ApiFactory;
import app.event.LoginEvent;
import app.home.listeners.HomeMessageClickListener;
import app.inbox.InboxUnreadManager;
import app.services.LayoutUtils;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.UiEventHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class HomeArticleListFragment extends NewsBaseFragment implements PageReferable,
        ViewPager.OnPageChangeListener, Observer<List<InboxUnRead>>, SlidingTabLayout.OnTabSelectListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Page fragments in tab order; entry i is the page of channels entry i.
     */
    public final List<ArticleListFragment> childFragments = new ArrayList<>();
    public final List<ChannelData> channels = new ArrayList<>();
    public int currentIndex = DEFAULT_VALUE;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView messageCountView;
    /**
     * The LoginEvent subscription, from onCreate to onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Serves the page fragments built in onViewCreated and hands their channels to the tab strip.
     */
    public class ChannelPagerAdapter extends FragmentPagerAdapter implements SlidingTabLayout.ChannelProvider {
        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public List<ChannelData> getChannels() {
            return channels;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return childFragments.get(position);
        }

        @Override
        public int getCount() {
            return childFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).channelName;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables.add(EventBus.Holder.INSTANCE.observe(LoginEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_home_article_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.news_content);
        messageCountView = view.findViewById(R.id.home_message_count);
        view.findViewById(R.id.home_message).setOnClickListener(new HomeMessageClickListener(this));

        channels.clear();
        childFragments.clear();
        channels.add(LayoutUtils.getForYouChannel());
        childFragments.add(new ForyouFragment());
        addChannelPages();
        // ForyouFragment reads its channel from the arguments like every other page.
        Bundle forYouArgs = new Bundle();
        forYouArgs.putString("channel_id", "for_you");
        childFragments.get(0).setArguments(forYouArgs);

        viewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        viewPager.setCurrentItem(currentIndex < childFragments.size() ? currentIndex : DEFAULT_VALUE);
        if (ChannelItem.getChannelItems().isEmpty()) {
            ApiFactory.getService(ApiService.class).getChannels(AppInfo.getVersionName()).enqueue(new ChannelsCallback());
        }

        InboxUnreadManager.getInstance().unreadCount.observe(getViewLifecycleOwner(), this);
        checkUnreadMessages();
    }

    /**
     * Adds a page after "for you" for each visible channel of ChannelItem, in the stored order;
     * "for_you" is already first and "topic" has no feed page.
     */
    public void addChannelPages() {
        for (ChannelData channel : ChannelItem.getChannelItems()) {
            if (!channel.show || "for_you".equals(channel.channelId) || "topic".equals(channel.channelId)) {
                continue;
            }
            SubHotFragment page = new SubHotFragment();
            Bundle args = new Bundle();
            args.putString("channel_id", channel.channelId);
            page.setArguments(args);
            channels.add(channel);
            childFragments.add(page);
        }
    }

    /**
     * The server's channels (asked for while none are held): kept in ChannelItem, and shown as
     * tabs after "for you".
     */
    public class ChannelsCallback implements Callback<BaseResponse<List<ChannelData>>> {
        @Override
        public void onResponse(Call<BaseResponse<List<ChannelData>>> call, Response<BaseResponse<List<ChannelData>>> response) {
            BaseResponse<List<ChannelData>> body = response.body();
            if (body == null || body.bizCode != 10000 || body.data == null || getView() == null) {
                return;
            }
            ChannelItem.setChannelItems(body.data);
            addChannelPages();
            viewPager.getAdapter().notifyDataSetChanged();
            tabLayout.populateTabs();
        }

        @Override
        public void onFailure(Call<BaseResponse<List<ChannelData>>> call, Throwable t) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    /**
     * Asks for the inbox counts when an account is signed in; without one the badge is hidden.
     */
    public void checkUnreadMessages() {
        if (AccountHelper.getInstance().getAccount() != null) {
            InboxUnreadManager.getInstance().fetchUnreadCount();
        } else if (messageCountView != null) {
            messageCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the sum of the inbox counts on the message button, or hides the badge at zero.
     */
    @Override
    public void onChanged(List<InboxUnRead> unReadList) {
        if (messageCountView == null) {
            return;
        }
        int total = 0;
        if (unReadList != null) {
            for (InboxUnRead unRead : unReadList) {
                if (unRead != null) {
                    total += unRead.count;
                }
            }
        }
        if (total > 0 && AccountHelper.getInstance().getAccount() != null) {
            messageCountView.setText(total > 99 ? "99+" : String.valueOf(total));
            messageCountView.setVisibility(View.VISIBLE);
        } else {
            messageCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
        viewPager.setCurrentItem(position, false);
    }

    /**
     * The channel id of the page in view, or "" before the pages exist.
     */
    @Override
    public String getPageRefer() {
        if (currentIndex >= 0 && currentIndex < channels.size()) {
            return channels.get(currentIndex).channelId;
        }
        return "";
    }

    @Override
    public String getPageId() {
        return PageReferUtil.resolveRefer(this);
    }
}
