/*
 * Article list screen that uses FootballPresenter as its list view and, after the base initial
 * load, also listens for FollowLabelEvent and MatchFlagPayload events. It keeps those
 * subscriptions in the inherited disposables. Returning with request code 100 reloads football
 * data through the presenter.
 */
package com.fentedex.news.fragment;

import android.content.Intent;

import app.payload.MatchFlagPayload;

import app.event.FollowLabelEvent;

import app.dispatch4.ActionConsumer;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;

import app.callback3.ArticleListView;
import app.callback3.FootballPresenter;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class FootballTabFragment extends ArticleListFragment {
    @Override
    public ArticleListView createListView() {
        return new FootballPresenter(this);
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Each call to subscribeEvents adds two more subscriptions to disposables, so repeated
        // calls stack up listeners.
        disposables.add(EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new UiEventHandler(this), sr.a_2.e,
                        sr.a_2.c, RequestMax.INSTANCE));
        disposables.add(EventBus.Holder.INSTANCE.observe(MatchFlagPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this), sr.a_2.e,
                        sr.a_2.c, RequestMax.INSTANCE));
    }

    public static final int defaultPosition = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked and resultCode is ignored; the cast throws
        // ClassCastException if listView is not a FootballPresenter.
        if (requestCode == 100) {
            ((FootballPresenter) listView).loadFootballData();
        }
    }

}
