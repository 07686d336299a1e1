/*
 * The subscribe control of a match row: a SubscribeButton whose click goes to the row
 * (SubscribeCallback), which can also show the score instead. postSubscribeEvent tells the other
 * screens about a changed subscription.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fentedex.news.football.data.Match;

import app.payload.MatchFlagPayload;
import app.util9.EventBus;

public class SubscribeButton2 extends SubscribeButton {

    public SubscribeButton2(Context context) {
        super(context);
    }

    public SubscribeButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the spinner while a request runs.
     */
    public void reset() {
        subscribeView.setVisibility(View.GONE);
        subscribedView.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSubscribe(boolean subscribed) {
        super.setSubscribe(subscribed);
        scoreText.setVisibility(View.GONE);
    }

    /**
     * Shows the two teams' scores, "home - away", in place of the subscribe state.
     */
    public void showTeams(String home, String away) {
        subscribeView.setVisibility(View.GONE);
        subscribedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        scoreText.setVisibility(View.VISIBLE);
        scoreText.setText(home + " - " + away);
    }

    public static void postSubscribeEvent(boolean subscribed, Match match) {
        EventBus.Holder.INSTANCE.subject.onNext(new MatchFlagPayload(subscribed, match));
    }

    public interface SubscribeCallback {
        void subscribe2(SubscribeButton2 button);

        void unsubscribe2(SubscribeButton2 button);
    }

    /**
     * Hands a click to the row: unsubscribe when the button is subscribed, else subscribe.
     */
    public static class SubscribeClickLister implements View.OnClickListener {
        private final SubscribeButton2 button;
        private final SubscribeCallback callback;
        private final FragmentManager fragmentManager;

        public SubscribeClickLister(SubscribeButton2 button, SubscribeCallback callback, FragmentManager fragmentManager) {
            this.button = button;
            this.callback = callback;
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onClick(View v) {
            if (button.subscribed) {
                callback.unsubscribe2(button);
            } else {
                callback.subscribe2(button);
            }
        }
    }
}
