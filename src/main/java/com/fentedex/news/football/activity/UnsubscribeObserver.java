/*
 * Observes an unsubscribe request for a match and drives a SubscribeButton through loading, result
 * and failure. On success it takes the server's subscribe flag for the button and posts
 * MatchFlagPayload(false, match) on the shared EventBus. Any other business code, or an error,
 * puts the button back to subscribed.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.data.SubscribeResult;
import com.fentedex.news.football.widget.SubscribeButton;

import app.payload.MatchFlagPayload;

import app.util9.EventBus;

import mr.v_2;

public class UnsubscribeObserver implements v_2 {
    public final SubscribeButton subscribeButton;
    public final Match match;

    public UnsubscribeObserver(MatchDetailsActivity activity, SubscribeButton subscribeButton, Match match) {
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
        BaseResponse response = (BaseResponse) o;
        // Only bizCode 10000 counts as success, and SubscribeObserver uses the same rule.
        if (response.bizCode == 10000) {
            boolean isSubscribed = ((SubscribeResult) response.data).isSubscribe();
            EventBus.Holder.INSTANCE.subject.onNext(new MatchFlagPayload(false, match));
            this.subscribeButton.setSubscribe(isSubscribed);
        } else {
            // A rejected unsubscribe shows the button as subscribed again, which is the state it
            // had before the request.
            this.subscribeButton.setSubscribe(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.subscribeButton.setSubscribe(true);
    }

    @Override
    public void onComplete() {

    }
}
