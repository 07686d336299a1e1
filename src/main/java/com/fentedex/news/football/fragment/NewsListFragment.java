/*
 * Article list whose data source, layout and analytics all follow the integer NEWS_LIST_TYPE
 * argument, with follow, team, subtitle and tribe-tab ids read from the same bundle.
 * createListView picks the FollowListAdapter constructor per type, initView and configureStates
 * set paging, headers, padding and empty views, and subscribeEvents listens to bus events for some
 * types. Visibility changes time how long the list stayed on screen and report it per type, and
 * the first finished refresh sends one page view report for types 0, 6 and 7.
 */
package com.fentedex.news.football.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import app.dispatch4.ActionConsumer;
import ad.base.LegacyAdLoader;
import compat.drawable.ResourceUtils;
import app.callback3.ArticleListView;
import app.payload.ArticleListPayload;
import app.payload.ChannelIdPayload;
import app.football.handlers.NewsHeaderProvider;
import listener.FollowListCallback;
import app.follow.league.FollowListAdapter;
import app.more.state.GenericEmptyState;
import loading.AdapterBuilderHolder;
import app.more.state.UserCenterViewHolder2;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.UiEventHandler;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public class NewsListFragment extends ArticleListFragment {
    public int listType = -1;
    public String followId;
    public String awayFollowId;
    public String homeFollowId;
    public String subtitleId;
    public boolean reported;
    public boolean firstShow = true;
    public boolean isFollow;
    public static final int DEFAULT_INT = 0;
    public long visibleStartTime = -1;
    public FollowListCallback callback;
    public TribeInfo tribeInfo;

    /**
     * Only listType and follow_id are packed; the other keys read in onCreate are then absent,
     * giving null ids and tribeInfo and false for is_follow.
     */
    public static NewsListFragment newInstance(String followId, int listType) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("NEWS_LIST_TYPE", listType);
        bundle.putString("follow_id", followId);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the base class sees the fields set; a bundle without
        // NEWS_LIST_TYPE gives 0 from getInt.
        Bundle arguments = getArguments();
        if (arguments != null) {
            listType = arguments.getInt("NEWS_LIST_TYPE");
            followId = arguments.getString("follow_id");
            homeFollowId = arguments.getString("HOMEFOLLOW_ID");
            awayFollowId = arguments.getString("AWAYFOLLOW_ID");
            subtitleId = getArguments().getString("subtitle_id");
            isFollow = getArguments().getBoolean("is_follow", false);
            tribeInfo = arguments.getParcelable("tab_info");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The layout flag is set true only for types 3, 4, 8, 9, 10 and 12.
        boolean loadMore = listType == 8 || listType == 10 || listType == 9 || listType == 4 || listType == 3 || listType == 12;
        refreshLayout.B = loadMore;
        newsHeader.loadingText = getString(R.string.refresh);
        headerShadow.setVisibility(View.GONE);
        // Type 8 is the only type with pull-to-refresh turned off.
        refreshLayout.setEnableOverScrollBounce(listType != 8);

        // Type 8 groups rows under 44dp sticky headers from NewsHeaderProvider, drawn in the
        // divider grey.
        if (listType == 8) {
            PowerfulStickyDecoration powerfulStickyDecoration = new PowerfulStickyDecoration(new NewsHeaderProvider(this, context), null);
            int groupColor = powerfulStickyDecoration.groupBackground = ResourceUtils.getColor(BaseApp.getAppContext(), R.color.grey_divider);
            powerfulStickyDecoration.groupPaint.setColor(groupColor);
            powerfulStickyDecoration.headerHeight = DensityUtils.dp2px(context, 44);
            powerfulStickyDecoration.viewCache.enabled = true;
            powerfulStickyDecoration.bottomPadding = false;
            recyclerView.addItemDecoration(powerfulStickyDecoration);
        }

        if (listType == 9 || listType == 10 || listType == 12) {
            recyclerView.setClipToPadding(false);
            // 48dp converted by hand with rounding: at density 1.33, 48 × 1.33 = 63.84, plus 0.5
            // gives 64.34, cut to 64 px instead of 63.
            int bottom = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottom);
        }
    }

    @Override
    public void configureStates(AdapterBuilderHolder.AdapterBuilder builder) {
        // Only type 1 shows a retry button on the empty view.
        GenericEmptyState genericEmptyState = new GenericEmptyState(0, R.string.no_recent_articles, listType == 1 ? R.string.retry : 0);
        builder.states.add(genericEmptyState);
        // Type 8 also registers a user-center empty view built with followId, which showEmptyRes
        // uses in place of the generic one.
        if (listType == 8) {
            UserCenterViewHolder2 userCenterViewHolder = new UserCenterViewHolder2(followId);
            builder.states.add(userCenterViewHolder);
        }
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        // Type 8 counts as the user's own list when followId equals the signed-in user id; that
        // case and types 4 and 10 listen for ArticleListPayload and ChannelIdPayload events.
        boolean isMy = listType == 8 && TextUtils.equals(AccountHelper.getInstance().userId, followId);
        if (listType == 4 || listType == 10 || isMy) {
            disposables.add(EventBus.Holder.INSTANCE.observe(ArticleListPayload.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(new ActionConsumer(NewsListFragment.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            disposables.add(EventBus.Holder.INSTANCE.observe(ChannelIdPayload.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(new UiEventHandler(NewsListFragment.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }
    }

    @Override
    public void showEmptyRes(int contentId) {
        if (listType == 8) {
            loadManager.stateHolder.show(UserCenterViewHolder2.class);
        } else {
            loadManager.stateHolder.show(GenericEmptyState.class);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh of type 8 posts a new LegacyAdLoader onto the event bus subject.
        if (listType == 8) {
            LegacyAdLoader legacyAdLoader = new LegacyAdLoader();
            EventBus.Holder.INSTANCE.subject.onNext(legacyAdLoader);
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            // Start of the visible span; it stays -1 until the list is first shown.
            visibleStartTime = System.currentTimeMillis();
        } else {
            long visibleEndTime = System.currentTimeMillis();
            long visibleDuration = visibleEndTime - visibleStartTime;
            // Skips the report when the list was never shown (start -1), the span is not positive,
            // or followId is empty. Example: shown at 10,000 ms and hidden at 13,500 ms reports
            // 3,500.
            if (visibleDuration <= 0 || visibleStartTime <= 0 || TextUtils.isEmpty(followId)) {
                return;
            }
            switch (listType) {
                case 3:
                    AnalyticsReporter.report(new Report.Builder().itemId(followId)
                            .action("03")
                            .refer("follow_page_hot")
                            .intervalTime(visibleDuration)
                            .build());
                    break;

                case 4:
                    AnalyticsReporter.report(new Report.Builder().itemId(followId)
                            .action("03")
                            .refer("follow_page_latest")
                            .intervalTime(visibleDuration)
                            .build());
                    break;

                case 9:
                    AnalyticsReporter.report(new Report.Builder().itemId(followId)
                            .action("03")
                            .refer("tribe_page_hot")
                            .intervalTime(visibleDuration)
                            .build());
                    break;
                case 10:
                    AnalyticsReporter.report(new Report.Builder().itemId(followId)
                            .action("03")
                            .refer("tribe_page_latest")
                            .intervalTime(visibleDuration)
                            .build());
                    break;
                // Type 12 reads the tab name from tribeInfo, so it needs the tab_info argument.
                case 12:
                    AnalyticsReporter.report(new Report.Builder().itemId(followId)
                            .action("03")
                            .actionParam(tribeInfo.extraTabName)
                            .refer("dispose")
                            .intervalTime(visibleDuration)
                            .build());
                    break;
            }
        }
    }

    @Override
    public void finishRefreshing() {
        // Only while attached: the list jumps to the top, then the first refresh of type 8 posts a
        // task given this fragment to run after 3 s, while every other refresh runs
        // itemTracker.check at once.
        if (getActivity() != null) {
            recyclerView.scrollToPosition(0);
            if (firstShow && listType == 8) {
                recyclerView.postDelayed(() -> exposureHelper.check(recyclerView), 3000L);
            } else {
                exposureHelper.check(recyclerView);
            }
            onRefreshDone();
            // Cleared after the first attached refresh, so the delayed path runs once per
            // fragment.
            firstShow = false;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FollowListCallback) {
            callback = (FollowListCallback) context;
        }
    }

    @Override
    public ArticleListView createListView() {
        // Types with no case, such as the default -1, return null.
        FollowListAdapter adapter = null;
        switch (listType) {
            case 0:
                // Type 0 is built from the home and away follow ids instead of followId.
                adapter = new FollowListAdapter(this, homeFollowId, awayFollowId);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
                adapter = new FollowListAdapter(this, followId, listType);
                break;
            case 5:
                adapter = new FollowListAdapter(this, followId, subtitleId, listType);
                break;
            case 8:
                adapter = new FollowListAdapter(this, followId, listType, isFollow);
                break;
            case 12:
                adapter = new FollowListAdapter(this, followId, listType, tribeInfo);
                break;
            default:
                break;
        }
        return adapter;
    }

    /** A refresh has ended: the host FollowListCallback is asked to refresh too. */
    private void onRefreshDone() {
        if (callback != null) {
            callback.refresh();
        }

        // reported makes the page view report go out once per fragment instance, on the first
        // finished load; only types 0, 6 and 7 send one, each with its own refer value.
        if (!reported) {
            reported = true;
            if (listType == 0) {
                AnalyticsReporter.report(new Report.Builder().itemId(followId).channelId("news")
                        .action("03")
                        .refer("match_detail")
                        .sourceType("3")
                        .build());
            } else if (listType == 6) {
                AnalyticsReporter.report(new Report.Builder().itemId(followId).channelId("news")
                        .action("03")
                        .refer("league_detail")
                        .sourceType("3")
                        .build());
            } else if (listType == 7) {
                AnalyticsReporter.report(new Report.Builder().itemId(followId).channelId("news")
                        .action("03")
                        .refer("team_detail")
                        .sourceType("3")
                        .build());
            }
        }
    }
}
