/*
 * Plain RecyclerView holder that draws a Match as the same card as the feed holder. It inflates
 * more_item_main_matches in its constructor and binds through bindMatch instead of a base bind
 * cycle. The caller supplies the refer source, and channelId comes from whoever sets that public
 * field; both go into the exposure and subscribe reports. The follow button is tagged with the
 * Match and given this holder as its SubscribeCallback. subscribe2 and unsubscribe2 read the match
 * back from the tag, call the football API, and on success update the button, the model and other
 * listeners.
 */
package com.fentedex.news.adapter.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.widget.SubscribeButton2;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import app.analytics2.CompetitionClickListener;
import app.callback3.LayoutInflaterUtils;

public class MatchViewHolder extends RecyclerView.ViewHolder implements SubscribeButton2.SubscribeCallback {
    public static final int TYPE_MATCH = 0;

    public Context context;
    public AppCompatImageView homeLogoView;
    public AppCompatImageView awayLogoView;
    public TextView leagueView;
    public SubscribeButton2 followButton;
    public TextView timeView;
    public TextView homeNameView;
    public TextView awayNameView;

    public String referSource;
    /**
     * Never assigned in this class, so it stays null unless the owner sets it before bindMatch or
     * a subscribe click. It is passed to reports as it is.
     */
    public String channelId;

    public MatchViewHolder(ViewGroup parent, String referSource) {
        super(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_main_matches, parent, false));
        this.referSource = referSource;

        // The parent's context. The follow click listener is installed only when this context is
        // a FragmentActivity.
        this.context = parent.getContext();
        homeLogoView = itemView.findViewById(R.id.iv_home);
        awayLogoView = itemView.findViewById(R.id.iv_away);
        leagueView = itemView.findViewById(R.id.tv_league);
        followButton = itemView.findViewById(R.id.follow);
        timeView = itemView.findViewById(R.id.tv_time);
        homeNameView = itemView.findViewById(R.id.tv_home);
        awayNameView = itemView.findViewById(R.id.tv_away);
    }

    /**
     * There is no title header, and the match is passed in rather than read from a data field.
     * Otherwise the binding follows the same status branches as the main-match card.
     */
    public void bindMatch(final Match match) {

        // 曝光上报
        if (!match.isExposure) {
            // Exposure is marked on the Match object, so rebinding the same instance never reports
            // twice. The report carries the current channelId, which may still be null.
            match.isExposure = true;
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelId)
                    .itemId(match.getMatchId())
                    .action("match_exposure")
                    .refer(referSource)
                    .sourceType("3")
                    .build());
        }

        itemView.setOnClickListener(new ActionClickListener(this, match));

        ImageLoader.loadImageWithPlaceholder(homeLogoView.getContext(), match.getHomeLogo(), homeLogoView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        ImageLoader.loadImageWithPlaceholder(awayLogoView.getContext(), match.getAwayLogo(), awayLogoView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);

        homeNameView.setText(match.getHomeName());
        awayNameView.setText(match.getAwayName());
        leagueView.setText(match.getCompetitionName());

        leagueView.setOnClickListener(new CompetitionClickListener(this, match));

        // The literal-first equals means a null status matches no branch. Any status other than
        // the six handled ones leaves the time label and button as the previous binding left them.
        String matchStatus = match.getMatchStatus();

        // Fixture makes the button a follow toggle. The tag set here is the only way subscribe2
        // and unsubscribe2 learn which match was clicked.
        if ("Fixture".equals(matchStatus)) {
            timeView.setText(match.getStartTimestr());
            followButton.setSubscribe(match.isSubscribe());
            followButton.setTag(match);
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                followButton.setOnClickListener(new SubscribeButton2.SubscribeClickLister(followButton, this, fragmentManager));
            }
        } else if ("Playing".equals(matchStatus)) {
            // Playing and Played turn the button into a home and away score display, with no click
            // listener added here.
            timeView.setText(FormatUtils.buildLiveLabel(match.getPlayingShowTime()));
            followButton.showTeams(match.getHomeScore(), match.getAwayScore());
        } else if ("Played".equals(matchStatus)) {
            followButton.showTeams(match.getHomeScore(), match.getAwayScore());
            timeView.setText(FormatUtils.buildTaggedSpan(timeView.getContext().getResources().getString(R.string.end)));
        } else if ("Uncertain".equals(matchStatus)) {
            // Uncertain and Postponed keep the follow toggle but show a tagged status label
            // instead of a start time.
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
            // A cancelled match blanks both score slots with single spaces and shows a cancelled
            // label.
            followButton.showTeams(" ", " ");
            timeView.setText(FormatUtils.buildTaggedSpan(timeView.getResources().getString(R.string.cancelled)));
        }
    }

    @Override
    public void subscribe2(SubscribeButton2 button) {
        // Returns early when the button carries no Match tag. Otherwise the click is reported with
        // channelId and referSource before the request starts.
        Match match = (Match) button.getTag();
        if (match == null) return;

        // 上报
        AnalyticsReporter.report(
                new Report.Builder()
                        .channelId(channelId)
                        .itemId(match.getMatchId())
                        .action("subscribe_match")
                        .refer(referSource)
                        .sourceType("3")
                        .build()
        );

        // The request is keyed only by the match id. Its result is shaped by ResponseTransformer
        // before reaching the observer.
        Observable observable = ApiFactory.getService(FootballApiService.class)
                .subscribe(match.getMatchId());
        // reads the shared executor; the value itself is not used here
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        observable.compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error reverts the button to unsubscribed. The model was not touched,
                        // so the two stay consistent.
                        button.setSubscribe(false);
                    }

                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                        // The button is reset in onSubscribe, before the result or error callback
                        // sets its final state.
                        button.reset();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // bizCode 10000 is the only success case. The model is updated first, then
                        // the button, then postSubscribeEvent(true, match) is published. Every
                        // other code shows unsubscribed and leaves the model as it was.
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
        // Unfollow counterpart of subscribe2 with no analytics report. Failures restore the button
        // to subscribed, its state before the click.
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
                        // On success the button, then the model, are cleared, and a false event is
                        // posted. A non-success code resets only the button.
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
}
