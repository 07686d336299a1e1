package com.fentedex.news.football;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.explore.FootballActivity;
import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.football.activity.MatchListActivity;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.widget.TabView;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util5.ServiceLocator;
import app.util9.PrefsCache;

/**
 * Football from the start: the For You match cards open a match's page; the football channel's
 * "More" opens the match list, which shows the followed leagues' chips over the matches; the
 * football link opens the football screen with its main match and the strip of followed leagues,
 * and the team picker, whose pick is sent and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballTest {
    private static final String PLAYED = "{\"matchId\":\"m1\",\"competitionName\":\"Premier League\",\"homeName\":\"Arsenal\","
            + "\"homeFollowId\":\"t1\",\"homeScore\":\"2\",\"awayName\":\"Chelsea\",\"awayFollowId\":\"t2\",\"awayScore\":\"1\","
            + "\"matchStatus\":\"Played\",\"startTime\":\"1797400000000\",\"postId\":\"pm1\"}";
    private static final String FIXTURE = "{\"matchId\":\"m2\",\"competitionName\":\"Premier League\",\"homeName\":\"Liverpool\","
            + "\"homeFollowId\":\"t3\",\"awayName\":\"Everton\",\"awayFollowId\":\"t4\",\"matchStatus\":\"Fixture\","
            + "\"startTime\":\"1797500000000\",\"postId\":\"pm2\"}";

    @Test
    public void matchesOpenTheirPageAndTheFootballScreenListsThemAndKeepsAPickedTeam() throws Exception {
        reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":[{\"id\":\"m1\",\"showStyle\":100,\"footballMatch\":"
                + PLAYED + "},{\"id\":\"m2\",\"showStyle\":100,\"footballMatch\":" + FIXTURE + "}]}");
        reply("api/contentQuery/football/match/info", "{\"bizCode\":10000,\"data\":" + PLAYED + "}");
        reply("api/contentQuery/userFollows", "{\"bizCode\":10000,\"data\":[{\"id\":\"l2\",\"displayName\":\"La Liga\"}]}");
        reply("api/contentQuery/football/competition/matches", "{\"bizCode\":10000,\"data\":[" + PLAYED + "," + FIXTURE + "]}");
        reply("api/contentQuery/football/competition/teams", "{\"bizCode\":10000,\"data\":[{\"competitionName\":\"Premier League\","
                + "\"teams\":[{\"followId\":\"t1\",\"teamName\":\"Arsenal\"},{\"followId\":\"t2\",\"teamName\":\"Chelsea\"}]}]}");
        reply("api/contentQuery/follows/withType", "{\"bizCode\":10000}");
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").commit();
        AccountManager.get(context).addAccountExplicitly(new Account("me", context.getString(R.string.account_type)), null, null);

        reply("api/contentQuery/allChannels", "{\"bizCode\":10000,\"data\":[{\"channelId\":\"football\",\"channelName\":\"Football\",\"show\":true}]}");
        ChannelItem.getChannelItems().clear(); // a new process holds no channels
        MainActivity main = AppStartTest.start();
        AppStartTest.tipAway(main);
        View feed = main.getWindow().getDecorView();
        idleUntil(() -> shown(feed, "Liverpool") != null);
        assertNotNull("the second match card is not shown", shown(feed, "Liverpool"));
        tap(shown(feed, "Arsenal"));
        MatchDetailsActivity details = next(MatchDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        idleUntil(() -> shown(page, "Chelsea") != null);
        assertNotNull(shown(page, "Arsenal"));
        assertNotNull("no score", shown(page, "2 - 1"));
        AppStartTest.tap((View) shown(page, "Comments").getParent());
        assertEquals(1, details.viewPager.getCurrentItem());
        details.finish();

        // the football channel's tab: its strip of the schedule and the followed leagues, and its
        // recommended matches with their "More"
        View channel = shown(feed, "Football");
        while (!(channel instanceof TabView)) {
            channel = (View) channel.getParent();
        }
        AppStartTest.tap(channel);
        idleUntil(() -> shown(feed, "More") != null);
        View more = shown(feed, "More");
        RecyclerView strip = ((View) more.getParent().getParent().getParent()).findViewById(R.id.ry);
        assertEquals("the strip shows the schedule and La Liga", 2, strip.getChildCount());
        tap(more);
        MatchListActivity list = next(MatchListActivity.class);
        View matches = list.getWindow().getDecorView();
        idleUntil(() -> shown(matches, "Liverpool") != null);
        View leagues = list.findViewById(R.id.list_league);
        // the chips are the followed leagues that the channel loaded
        assertNotNull("no league chips", shown(leagues, "La Liga"));
        assertNotNull(shown(leagues, "Recommended"));
        assertNotNull("the Matches tab is empty", shown(matches, "Everton"));
        list.finish();

        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri("morebuzz://football", null);
        FootballActivity football = next(FootballActivity.class);
        View screen = football.getWindow().getDecorView();
        idleUntil(() -> shown(screen, "Arsenal") != null);
        assertNotNull("no main match", shown(screen, "Arsenal"));
        assertNotNull("no strip of followed leagues", shown(screen, "La Liga"));

        SelectTeamActivity teams = next(SelectTeamActivity.class);
        View picker = teams.getWindow().getDecorView();
        idleUntil(() -> shown(picker, "Chelsea") != null);
        tap(shown(picker, "Arsenal"));
        tap(teams.findViewById(R.id.ok));
        idleUntil(teams::isFinishing);
        assertTrue("the picker stays open", teams.isFinishing());
        assertTrue(AppStartTest.server.requests.contains("POST /api/contentQuery/follows/withType?country=ng&lang=en [{\"id\":\"t1\"}]"));
        // the pick is kept until the next feed request hands the user's teams to the server
        BooleanSupplier kept = () -> "[{\"id\":\"t1\"}]".equals(PrefsCache.getNewsPrefs().getString("like_team", ""))
                || feedExtras().contains("\"football_team\":[{\"id\":\"t1\"}]");
        idleUntil(kept);
        assertTrue("the pick is not kept", kept.getAsBoolean());
    }

    @Test
    public void thePickerClosesWhenTheServerRefusesToFollowThePickedTeam() throws Exception {
        reply("api/contentQuery/football/competition/teams", "{\"bizCode\":10000,\"data\":[{\"competitionName\":\"Premier League\","
                + "\"teams\":[{\"followId\":\"t1\",\"teamName\":\"Arsenal\"},{\"followId\":\"t2\",\"teamName\":\"Chelsea\"}]}]}");
        AppStartTest.server.refused.add("api/contentQuery/follows/withType");
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("accountHelper", Context.MODE_PRIVATE).edit().putString("userId", "me").commit();
        AccountManager.get(context).addAccountExplicitly(new Account("me", context.getString(R.string.account_type)), null, null);
        AppStartTest.start();
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri("morebuzz://football", null);
        next(FootballActivity.class);
        SelectTeamActivity teams = next(SelectTeamActivity.class);
        idleUntil(() -> shown(teams.getWindow().getDecorView(), "Chelsea") != null);
        tap(shown(teams.getWindow().getDecorView(), "Arsenal"));
        tap(teams.findViewById(R.id.ok));
        idleUntil(teams::isFinishing);
        assertTrue("the picker stays open after the follow failed", teams.isFinishing());
    }

    @Test
    public void aMatchOpenedByItsLinkTakesVoteAndCommentTapsBeforeItsDataComes() throws Exception {
        AppStartTest.start();
        // a match notification's link carries only the id, and the server has no data for it
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri("morebuzz://football_match_detail?id=m9", null);
        MatchDetailsActivity details = next(MatchDetailsActivity.class);
        AppStartTest.tap(details.findViewById(R.id.vote_home));
        AppStartTest.tap(details.findViewById(R.id.vote_away));
        AppStartTest.tap(details.findViewById(R.id.write_btn));
        assertFalse("the match page closed", details.isFinishing());
    }

    /** The extra messages of the feed requests that the server got, decoded. */
    private static String feedExtras() {
        StringBuilder extras = new StringBuilder();
        for (String request : AppStartTest.server.requests) {
            Matcher extra = Pattern.compile("indexArticles\\?.*extraMsg=([^&]*)").matcher(request);
            if (extra.find()) {
                extras.append(new String(Base64.getMimeDecoder().decode(URLDecoder.decode(extra.group(1), StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            }
        }
        return extras.toString();
    }

    /** A user's tap on the row or button that shows the view. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppStartTest.tap(view);
    }
}
