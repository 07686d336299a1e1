/*
 * Fetches one match by id from the football API, passes it through ResponseTransformer.high, and
 * renders it on the MatchView when an item arrives. The subscription handle goes to addDisposable
 * so it is tracked with the presenter's other subscriptions. Rendering happens only when a view is
 * attached, bizCode is 10000 and the data is non-null; in every other case, and on errors, the
 * view is left untouched. The match status string decides which score, label and subscription
 * state the view receives.
 */
package com.fentedex.news.football.presenter;

import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.football.contract.MatchDetailsContract$Presenter;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

import app.follow.view.MatchView;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import app.country.CountryManager;

import app.util4.FormatUtils;

public class MatchDetailsPresenter extends MatchDetailsContract$Presenter {

    public void initData(String matchId) {
        Observable observable = ApiFactory.getService(FootballApiService.class).matchInfo(matchId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        observable
                .compose(ResponseTransformer.high)
                .subscribe(new v_2() {
                    @Override
                    public void onSubscribe(c_2 d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The item is cast to BaseResponse and its data to Match, so any other
                        // payload type throws here.
                        BaseResponse value = (BaseResponse) o;
                        Match match = (Match) value.data;
                        MatchView view = getView();
                        if (view != null && value.bizCode == 10000 && match != null) {
                            // A match whose language is set but differs from
                            // CountryManager.getLanguage3() is not rendered; the view only gets
                            // onDataReady. An empty language is accepted for any locale.
                            if (!TextUtils.isEmpty(match.getLanguage()) && !TextUtils.equals(match.getLanguage(), CountryManager.getLanguage3())) {
                                view.onDataReady();
                                return;
                            }

                            view.showMatchDetail(match);
                            view.showTitle(match.getCompetitionName());
                            view.showLeagueInfo(match.getHomeLogo(), match.getAwayLogo());

                            // Scheduled statuses show the subscription flag plus a time or label,
                            // while playing and played ones show the score instead.
                            String status = match.getMatchStatus();
                            // For a fixture, the content line is the start time formatted by
                            // formatDateWithToday with false as its second argument.
                            if ("Fixture".equals(status)) {
                                view.setRefreshing(match.isSubscribe());
                                view.showContent(FormatUtils.formatDateWithToday(Long.parseLong(match.getStartTime()), false));
                            } else if ("Playing".equals(status)) {
                                view.showMatchDate(match.getHomeScore(), match.getAwayScore());
                                int appState = App.appState;
                                view.showContent(BaseApp.getAppContext().getResources().getString(R.string.live));
                            } else if ("Played".equals(status)) {
                                view.showMatchDate(match.getHomeScore(), match.getAwayScore());
                                int appState = App.appState;
                                view.showContent(BaseApp.getAppContext().getString(R.string.end));
                                // Only a finished match also calls onEmptyMatches.
                                view.onEmptyMatches();
                            } else if ("Uncertain".equals(status)) {
                                view.setRefreshing(match.isSubscribe());
                                int appState = App.appState;
                                view.showContent(BaseApp.getAppContext().getString(R.string.uncertain));
                            } else if ("Postponed".equals(status)) {
                                view.setRefreshing(match.isSubscribe());
                                int appState = App.appState;
                                view.showContent(BaseApp.getAppContext().getString(R.string.postponed));
                            } else if ("Cancel".equals(status)) {
                                // A cancelled match replaces both scores with a single space.
                                view.showMatchDate(" ", " ");
                                int appState = App.appState;
                                view.showContent(BaseApp.getAppContext().getString(R.string.cancelled));
                            }
                            // Team names are shown for every status, including statuses that match
                            // none of the branches above.
                            view.showTeams(match.getHomeName(), match.getAwayName());
                        }
                    }

                    // Errors and completion leave the view as it is.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
