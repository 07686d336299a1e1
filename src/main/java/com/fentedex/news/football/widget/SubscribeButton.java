/*
 * The subscribe control of a match: it shows "subscribe" or "subscribed", a spinner while a request
 * runs, or the score once the match has started. The views are made here; setSubscribe settles the
 * state after a request. SubscribeClickListener (un)subscribes the match in the button's tag.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.football.activity.SubscribeObserver;
import com.fentedex.news.football.activity.UnsubscribeObserver;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;

public class SubscribeButton extends FrameLayout {
    public final TextView subscribeView;
    public final TextView subscribedView;
    public final ProgressBar loadingView;
    public final TextView scoreText;
    public boolean subscribed;

    public SubscribeButton(Context context) {
        this(context, null);
    }

    public SubscribeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        subscribeView = addText(R.string.btn_subscribe);
        subscribedView = addText(R.string.btn_subscribed);
        scoreText = addText(0);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setSubscribe(false);
        scoreText.setVisibility(View.GONE);
    }

    private TextView addText(int text) {
        TextView view = new TextView(getContext());
        if (text != 0) {
            view.setText(text);
        }
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void setSubscribe(boolean subscribed) {
        this.subscribed = subscribed;
        loadingView.setVisibility(View.GONE);
        subscribeView.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        subscribedView.setVisibility(subscribed ? View.VISIBLE : View.GONE);
    }

    public void setTextColor(int color) {
        subscribeView.setTextColor(color);
        subscribedView.setTextColor(color);
        scoreText.setTextColor(color);
    }

    /**
     * The screen that holds a SubscribeButton and takes the (un)subscribe results.
     */
    public interface SubscribeHost {
    }

    /**
     * Subscribes the match in the button's tag, or unsubscribes it when it is subscribed; the
     * observers show the request on the button. A button without a match does nothing.
     */
    public static class SubscribeClickListener implements View.OnClickListener {
        private final SubscribeButton button;
        private final SubscribeHost host;
        private final FragmentManager fragmentManager;

        public SubscribeClickListener(SubscribeButton button, SubscribeHost host, FragmentManager fragmentManager) {
            this.button = button;
            this.host = host;
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onClick(View v) {
            Match match = (Match) button.getTag();
            if (match == null) {
                return;
            }
            FootballApiService service = ApiFactory.getService(FootballApiService.class);
            MatchDetailsActivity activity = (MatchDetailsActivity) host;
            if (button.subscribed) {
                service.unsubscribe(match.getMatchId()).compose(ResponseTransformer.INSTANCE)
                        .subscribe(new UnsubscribeObserver(activity, button, match));
            } else {
                service.subscribe(match.getMatchId()).compose(ResponseTransformer.INSTANCE)
                        .subscribe(new SubscribeObserver(activity, button, match));
            }
        }
    }
}
