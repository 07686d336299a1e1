/*
 * Article list for the "following" feed, built on ArticleListFragment with a
 * FollowArticleListPresenter as its data source. Besides the base subscriptions, it listens for
 * FlagEvent through UiEventHandler. A follow event marks the presenter as having followed content
 * and updates its divider item. Each finished load shows or hides the new-articles tip and asks
 * MainActivity to show its notification dialog, and exposure data is reported when the fragment is
 * destroyed.
 */
package com.fentedex.news.fragment;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import com.fentedex.news.activity.MainActivity;
import com.galviza.britenex.R;

import app.event.FlagEvent;
import app.event.FollowLabelEvent;
import app.util4.DrawableUtils;
import app.more.state.RefreshEmptyState;
import app.callback3.ArticleListView;
import app.callback3.FollowArticleListPresenter;
import app.config3.ExposureTracker;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.UiEventHandler;

import loading.AdapterBuilderHolder;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class FollowFragment extends ArticleListFragment {
    @Override
    public ArticleListView createListView() {
        return new FollowArticleListPresenter(this, "following");
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        // super runs first so the base class's subscriptions stay in place. The FlagEvent
        // subscription is added to the same disposables.
        disposables.add(EventBus.Holder.INSTANCE
                .observe(FlagEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(
                        new UiEventHandler(this),
                        sr.a_2.e,
                        sr.a_2.c,
                        RequestMax.INSTANCE
                )
        );
    }

    @Override
    public void configureStates(AdapterBuilderHolder.AdapterBuilder builder) {
        // Adds the empty state shown for this feed, which uses the follow_feed_entity text.
        builder.states.add(new RefreshEmptyState(R.string.follow_feed_entity));
    }

    @Override
    public void onRefreshArticleNoData(FollowLabelEvent event) {
        super.onRefreshArticleNoData(event);
        // Acts only on follow events, never on unfollow events. forceHasFollowing is only ever set
        // to true here and never cleared, while updateDividerItem runs on every follow.
        if (listView instanceof FollowArticleListPresenter && event.followed) {
            FollowArticleListPresenter presenter = (FollowArticleListPresenter) listView;
            if (!presenter.forceHasFollowing) {
                presenter.forceHasFollowing = true;
            }
            presenter.updateDividerItem();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.more_fragment_article_list;
    }

    @Override
    public void notifyDataLoaded(boolean isSuccess, int articleCount) {
        // The tip appears only when the load succeeded and returned at least one article. A
        // failure or a load with zero articles hides it.
        if (articleCount > 0 && isSuccess) {
            refreshLayout.p(
                    true,
                    DrawableUtils.tintDrawable(requireContext(), R.drawable.ic_check_white_24dp, Color.WHITE),
                    getString(R.string.update_articles_for_yout),
                    ResourcesCompat.getDrawable(getResources(), R.drawable.bg_new_article_warning, null)
            );
        } else {
            refreshLayout.finishRefresh();
        }
        // The cast assumes the host is MainActivity. A missing or finishing activity skips the
        // dialog, for example when data arrives after the screen has closed.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.showOngoingNotificationDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keyed by this instance's hashCode, so each fragment reports and clears only its own
        // "following" exposures.
        ExposureTracker.Holder.INSTANCE.reportAndClear(hashCode(), "following");
    }
}
