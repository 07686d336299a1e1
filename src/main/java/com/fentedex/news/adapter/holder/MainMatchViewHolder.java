/*
 * Binds one MatchData row to a football match card: team logos and names, the competition label,
 * and a time label and follow button that depend on the match status. bind() reads data.match,
 * sends a one-time exposure report, wires the row and competition clicks, then branches on the
 * status string. For fixtures and uncertain or postponed matches, the button is tagged with the
 * Match and given this holder as its SubscribeCallback. subscribe2 and unsubscribe2 later read the
 * match back from that tag, call the football API, and update the button and the model.
 * partialBind refreshes only the button from the model.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.MatchData;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.SubscribeButton2;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import app.callback3.ArticleListView;
import app.analytics2.CompetitionClickListener;

public class MainMatchViewHolder extends BaseViewHolder<MatchData> implements SubscribeButton2.SubscribeCallback {
    public static final int TYPE_MAIN = 0;
    public AppCompatImageView homeLogoView;
    public AppCompatImageView awayLogoView;
    public TextView leagueView;
    public SubscribeButton2 followButton;
    public TextView timeView;
    public TextView homeNameView;
    public TextView awayNameView;
    public TextView titleView;

    /**
     * Sent as the refer value on exposure and subscribe reports. initViews fixes it to main_match,
     * so it is null until initViews has run.
     */
    public String referSource;
    /**
     * Taken from the item view in initViews. The follow click listener is installed only when this
     * is a FragmentActivity, because its support FragmentManager is taken from it.
     */
    public Context context;

    public MainMatchViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,@NonNull View view) {
        super(activity, fragment, view);
    }

    @Override
    public void initViews(@NonNull View view) {
        referSource = "main_match";

        context = view.getContext();
        homeLogoView = view.findViewById(R.id.iv_home);
        titleView = view.findViewById(com.appsflyer.R.id.title);
        awayLogoView = view.findViewById(R.id.iv_away);
        leagueView = view.findViewById(R.id.tv_league);
        followButton = view.findViewById(R.id.follow);
        timeView = view.findViewById(R.id.tv_time);
        homeNameView = view.findViewById(R.id.tv_home);
        awayNameView = view.findViewById(R.id.tv_away);
    }

    @Override
    public void bindData() {
        Match match = item.match;
        // data.selected shows or hides the title header. Both branches set visibility, so a
        // recycled holder never keeps the previous row's header state.
        if (item.selected) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 曝光上报
        if (!match.isExposure) {
            // The flag lives on the Match object, so the exposure is reported once per Match
            // instance. Binding the same row again after scrolling sends nothing, but a new Match
            // object for the same match would report again.
            match.isExposure = true;
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(null)
                    .itemId(match.getMatchId())
                    .action("match_exposure")
                    .refer(referSource)
                    .sourceType("3")
                    .build());
        }
        itemView.setOnClickListener(new ActionClickListener(this, match));

        ImageLoader.loadImageWithPlaceholder(homeLogoView.getContext(), match.getHomeLogo(), homeLogoView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        ImageLoader.loadImageWithPlaceholder(awayLogoView.getContext(), match.getAwayLogo(), awayLogoView,  R.drawable.ic_follow_default, R.drawable.ic_follow_default);

        homeNameView.setText(match.getHomeName());
        awayNameView.setText(match.getAwayName());
        leagueView.setText(match.getCompetitionName());

        leagueView.setOnClickListener(new CompetitionClickListener(this, match));

        // Each status is compared with the literal first, so a null status matches no branch
        // instead of throwing. Any status other than the six handled here leaves timeView and
        // followButton exactly as they were last set.
        String matchStatus = match.getMatchStatus();

        // Fixture shows the scheduled start text and turns the button into a follow toggle. The
        // tag must be set here, because subscribe2 and unsubscribe2 find the match only through
        // the button tag.
        if ("Fixture".equals(matchStatus)) {
            timeView.setText(match.getStartTimestr());
            followButton.setSubscribe(match.isSubscribe());
            followButton.setTag(match);
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                followButton.setOnClickListener(new SubscribeButton2.SubscribeClickLister(followButton, this, fragmentManager));
            }
        } else if ("Playing".equals(matchStatus)) {
            timeView.setText(FormatUtils.buildLiveLabel(match.getPlayingShowTime()));
            followButton.showTeams(match.getHomeScore(), match.getAwayScore());
        } else if ("Played".equals(matchStatus)) {
            followButton.showTeams(match.getHomeScore(), match.getAwayScore());
            timeView.setText(FormatUtils.buildTaggedSpan(timeView.getContext().getResources().getString(R.string.end)));
        } else if ("Uncertain".equals(matchStatus)) {
            // Uncertain and Postponed keep the follow toggle, as Fixture does, but show a tagged
            // status label instead of the start time.
            followButton.setSubscribe(match.isSubscribe());
            followButton.setTag(match);
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                followButton.setOnClickListener(new SubscribeButton2.SubscribeClickLister(followButton, this, fragmentManager));
            }

            timeView.setText(FormatUtils.buildTaggedSpan(timeView.getContext().getResources().getString(R.string.uncertain)));
        } else if ("Postponed".equals(matchStatus)) {
            followButton.setSubscribe(match.isSubscribe());
            followButton.setTag(match);
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                followButton.setOnClickListener(new SubscribeButton2.SubscribeClickLister(followButton, this, fragmentManager));
            }
            timeView.setText(FormatUtils.buildTaggedSpan(timeView.getResources().getString(R.string.postponed)));
        } else if ("Cancel".equals(matchStatus)) {
            // A cancelled match shows single spaces in both score slots, with a cancelled label.
            followButton.showTeams(" ", " ");
            timeView.setText(FormatUtils.buildTaggedSpan(timeView.getResources().getString(R.string.cancelled)));
        }
    }

    @Override
    public void subscribe2(SubscribeButton2 button) {
        // The match comes from the button tag set in bind(), not from data, so the request targets
        // whichever match the button was last bound to. An untagged button does nothing. The click
        // is reported before the request is sent, so it is logged even when the request later
        // fails.
        Match match = (Match) button.getTag();
        if (match == null) return;

        // 上报
        AnalyticsReporter.report(
                new Report.Builder()
                        .channelId(null)
                        .itemId(match.getMatchId())
                        .action("subscribe_match")
                        .refer(referSource)
                        .sourceType("3")
                        .build()
        );

        // Subscribe request for this match id. Its result passes through ResponseTransformer
        // before the observer below handles it.
        Observable observable = ApiFactory.getService(FootballApiService.class)
                .subscribe(match.getMatchId());
        // reads the shared executor; the value itself is not used here
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        observable.compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error only the button goes back to unsubscribed. The Match model was
                        // never changed on this path, so it still agrees with the button.
                        button.setSubscribe(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        // The button is reset in onSubscribe, before any result or error callback
                        // for this request updates it.
                        button.reset();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only bizCode 10000 counts as success. On success the model is marked
                        // subscribed, then the button, and postSubscribeEvent publishes the change
                        // with the match. Any other code leaves the model untouched and shows
                        // unsubscribed.
                        if (baseResponse.bizCode == 10000) {
                            match.setSubscribe(true);
                            button.setSubscribe(true);
                            SubscribeButton2.postSubscribeEvent(true, match);
                        } else {
                            button.setSubscribe(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void unsubscribe2(SubscribeButton2 button) {
        // Same flow as subscribe2 for unfollowing, but no analytics report is sent. Every failure
        // path sets the button back to subscribed, the state it had before the click.
        Match match = (Match) button.getTag();
        if (match == null) return;

        Observable observable = ApiFactory.getService(FootballApiService.class)
                .unsubscribe(match.getMatchId());
        // reads the shared executor; the value itself is not used here
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        observable.compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        button.setSubscribe(true);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success clears the subscribed state on both button and model and posts a
                        // false event. A non-success code changes only the button.
                        if (baseResponse.bizCode == 10000) {
                            button.setSubscribe(false);
                            match.setSubscribe(false);
                            SubscribeButton2.postSubscribeEvent(false, match);

                        } else {
                            button.setSubscribe(true);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        button.reset();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void bindPayloads(int position, ArticleListView listView, List<Object> payloads) {
        // A payload update only resyncs the follow button from data.match.isSubscribe(). It
        // ignores position, listView and payloads, and does not redraw the rest of the card.
        followButton.setSubscribe(item.match.isSubscribe());
    }
}
