/*
 * Declares the Retrofit GET endpoints for football data: match subscriptions, live match details,
 * team and competition listings, standings and match votes. Every parameter is sent as a query
 * string, and most methods return an Observable of BaseResponse wrapping the payload type. The two
 * exceptions are getTimeline, which returns a Retrofit Call for the same timeline endpoint, and
 * matchVote, whose Vote body is not wrapped in BaseResponse.
 */
package com.fentedex.news.football.net;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.Competition;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.FootballStandings;
import com.fentedex.news.football.data.H2HBean;
import com.fentedex.news.football.data.LeaguePlayer;
import com.fentedex.news.football.data.LinesupBean;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.data.StatisticsBean;
import com.fentedex.news.football.data.SubscribeMatch;
import com.fentedex.news.football.data.SubscribeResult;
import com.fentedex.news.football.data.TeamPlayer;
import com.fentedex.news.football.data.TimelineModel;
import com.fentedex.news.football.data.Vote;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FootballApiService {
    /**
     * Pages through subscribed matches using lastId from the previous page plus a count.
     */
    @GET("contentQuery/football/subscribe")
    Observable<BaseResponse<SubscribeMatch>> querySubscribe(@Query("lastId") String lastId, @Query("count") int count);

    /**
     * Subscribe and unsubscribe both take only a matchId and return the same SubscribeResult type.
     */
    @GET("msg/football/subscribe")
    Observable<BaseResponse<SubscribeResult>> subscribe(@Query("matchId") String matchId);

    @GET("msg/football/unsubscribe")
    Observable<BaseResponse<SubscribeResult>> unsubscribe(@Query("matchId") String matchId);

    @GET("contentQuery/football/match/main")
    Observable<BaseResponse<List<Match>>> mainMatches();

    @GET("contentQuery/football/match/timeline")
    Observable<BaseResponse<TimelineModel>> timeline(@Query("matchId") String matchId);

    /**
     * Same path as timeline above, but returned as a Call so callers can execute or enqueue it
     * directly.
     */
    @GET("contentQuery/football/match/timeline")
    Call<BaseResponse<TimelineModel>> getTimeline(@Query("matchId") String matchId);

    @GET("contentQuery/football/match/h2h")
    Observable<BaseResponse<H2HBean>> h2h(@Query("matchId") String matchId);

    @GET("contentQuery/football/match/lineups")
    Observable<BaseResponse<LinesupBean>> lineups(@Query("matchId") String matchId);

    @GET("contentQuery/football/match/statistics")
    Observable<BaseResponse<StatisticsBean>> statistics(@Query("matchId") String matchId);

    /**
     * Articles for a match are selected by both teams' follow ids rather than by a matchId, with
     * the same lastId and count paging.
     */
    @GET("contentQuery/football/match/articles")
    Observable<BaseResponse<List<ListArticle>>> matchArticles(@Query("homeFollowId") String homeFollowId, @Query("awayFollowId") String awayFollowId, @Query("lastId") String lastId, @Query("count") int count);

    @GET("contentQuery/football/standings")
    Observable<BaseResponse<FootballStandings>> standings(@Query("followId") String followId, @Query("type") String type);

    @GET("contentQuery/football/match/info")
    Observable<BaseResponse<Match>> matchInfo(@Query("matchId") String matchId);

    @GET("contentQuery/football/team/players")
    Observable<BaseResponse<List<TeamPlayer>>> teamPlayers(@Query("followId") String followId);

    @GET("contentQuery/football/team/fixture")
    Observable<BaseResponse<List<Match>>> teamFixture(@Query("followId") String followId, @Query("lastId") String lastId, @Query("type") String type, @Query("count") int count);

    /**
     * Several competition ids travel in one string parameter, so the caller must join them into
     * the format the server expects.
     */
    @GET("contentQuery/football/competition/teams")
    Observable<BaseResponse<List<Competition>>> teams(@Query("competitionIds") String competitionIds);

    @GET("contentQuery/football/competition/fixture")
    Observable<BaseResponse<List<Match>>> leagueFixture(@Query("followId") String followId, @Query("lastId") String lastId, @Query("type") String type, @Query("count") int count);

    @GET("contentQuery/football/competition/players")
    Observable<BaseResponse<List<LeaguePlayer>>> competitionPlayers(@Query("followId") String followId);

    /**
     * Unlike the fixture calls, which filter by a type string, this filters by an int matchStatus.
     */
    @GET("contentQuery/football/competition/matches")
    Observable<BaseResponse<List<Match>>> matches(@Query("followId") String followId, @Query("lastId") String lastId, @Query("matchStatus") int matchStatus, @Query("count") int count);

    /**
     * Takes a postId and the selected option; the Vote result is the whole response body.
     */
    @GET("quanzi/matchVote")
    Observable<Vote> matchVote(@Query("postId") String postId, @Query("selectType") String selectType);
}
