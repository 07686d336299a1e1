/*
 * Observes a subscribe request for a match and drives its SubscribeButton. onSubscribe shows
 * loading. A bizCode of 10000 posts MatchFlagPayload(true, match) on the EventBus and marks the
 * button subscribed. Any other code, or an error, puts it back to unsubscribed.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.widget.SubscribeButton;

import app.payload.MatchFlagPayload;

import app.util9.EventBus;

import mr.v_2;

public class SubscribeObserver implements v_2 {
    public final SubscribeButton subscribeButton;
    public final Match match;

    public SubscribeObserver(MatchDetailsActivity activity, SubscribeButton subscribeButton, Match match) {
        this.subscribeButton = subscribeButton;
        this.match = match;
    }

    @Override
    public void onSubscribe(or.c_2 d) {
        // show the loading state while the request runs
        SubscribeButton button = subscribeButton;
        button.subscribeView.setVisibility(View.GONE);
        button.subscribedView.setVisibility(View.GONE);
        button.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Object o) {
        // The event is posted before the button is updated, and only on success.
        if (((BaseResponse) o).bizCode == 10000) {
            EventBus.Holder.INSTANCE.subject.onNext(new MatchFlagPayload(true, match));
            this.subscribeButton.setSubscribe(true);
        } else {
            this.subscribeButton.setSubscribe(false);
        }
    }
    @Override
    public void onError(Throwable e) {
        // A network or stream failure is treated the same as a rejected response.
        this.subscribeButton.setSubscribe(false);
    }

    @Override
    public void onComplete() {

    }
}
