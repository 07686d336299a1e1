package com.fentedex.news.fragment;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.start;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.adapter.holder.ListAdViewHolder;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.widget.TabView;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

import app.util9.PrefsCache;

/**
 * The home feed, from the start: the server's channels as tabs over the For You list, its next
 * page, a pull to refresh, and the error page of a refused load with its retry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's sandbox, whose app settings point at its server
@Config(application = AppStartTest.DeviceApp.class)
public class ArticleListFragmentTest {

    static String article(String id, String title, int showStyle) {
        return "{\"id\":\"" + id + "\",\"showStyle\":" + showStyle + ",\"title\":\"" + title + "\",\"imgUrls\":[\"pic.png\"],"
                + "\"publisher\":{\"name\":\"City Desk\",\"authorId\":\"p1\"},\"postTime\":1797400000000,\"commentNum\":2}";
    }

    static String list(String... articles) {
        return "{\"bizCode\":10000,\"data\":[" + String.join(",", articles) + "]}";
    }

    static List<String> feedRequests() {
        return AppStartTest.server.requests.stream().filter(r -> r.contains("/contentQuery/indexArticles")).collect(Collectors.toList());
    }

    static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedShowsTheServersChannelsLoadsItsNextPageOnceAndRefreshesOnPull() throws Exception {
        // Five articles, the second a picture article; the server's channels, one of them hidden.
        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 0), article("a2", "Market day in pictures", 3),
                article("a3", "Port reopens", 0), article("a4", "Fuel price holds", 0), article("a5", "School year starts", 0)));
        reply("api/contentQuery/allChannels", "{\"bizCode\":10000,\"data\":[{\"channelId\":\"nigeria\",\"channelName\":\"Nigeria\",\"show\":true},"
                + "{\"channelId\":\"sports\",\"channelName\":\"Sports\",\"show\":true},{\"channelId\":\"tech\",\"channelName\":\"Tech\",\"show\":false}]}");
        ChannelItem.getChannelItems().clear(); // a new process holds no channels
        MainActivity main = start();
        AppStartTest.tipAway(main);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Rain in Lagos") != null && shown(root, "Sports") != null);
        settle();
        assertNotNull(shown(root, "Market day in pictures"));
        assertNotNull(shown(root, "Nigeria"));
        assertNotNull(shown(root, "Sports"));
        assertNull(shown(root, "Tech"));
        assertEquals("a finished load loads again", 1, feedRequests().size());
        // At rest the pull header lies above the list, out of sight, not over its first row.
        assertFalse(find(root, R.id.view_header).getGlobalVisibleRect(new Rect()));

        // The end of the list asks for the next page once, and adds it.
        reply("api/contentQuery/indexArticles", list(article("b1", "Night trains added", 0), article("b2", "Derby ends level", 0)));
        RecyclerView list = (RecyclerView) find(root, R.id.article_recycler);
        int rows = list.getAdapter().getItemCount();
        list.scrollToPosition(rows - 1);
        idleUntil(() -> feedRequests().size() == 2);
        settle();
        assertEquals(2, feedRequests().size());
        assertTrue(feedRequests().get(1), feedRequests().get(1).contains("isFirstPage=false"));
        assertEquals(rows + 2, list.getAdapter().getItemCount());

        // Back at the top, a pull down loads the first page again.
        list.scrollToPosition(0);
        settle();
        View refresh = find(root, R.id.refresh_article_list);
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 10, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, 200, 10 + i * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 200, 610, 0));
        idleUntil(() -> feedRequests().size() == 3);
        assertTrue(feedRequests().get(2), feedRequests().get(2).contains("isFirstPage=true"));

        // A channel's tab shows that channel's feed.
        reply("api/contentQuery/indexArticles", list(article("s1", "Eagles win in Uyo", 0)));
        View sports = shown(root, "Sports");
        while (!(sports instanceof TabView)) {
            sports = (View) sports.getParent();
        }
        tap(sports);
        idleUntil(() -> shown(root, "Eagles win in Uyo") != null);
        assertNotNull(shown(root, "Eagles win in Uyo"));
        assertTrue(feedRequests().get(feedRequests().size() - 1).contains("sports"));
    }

    @Test
    public void aRefusedLoadShowsTheErrorPageWhoseRetryLoads() throws Exception {
        reply("api/contentQuery/indexArticles", "{\"bizCode\":10001,\"message\":\"busy\"}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> feedRequests().size() == 1 && shown(root, "Retry") != null);
        View retry = shown(root, "Retry");
        assertNotNull("no error page", retry);

        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 0)));
        tap(retry);
        idleUntil(() -> shown(root, "Rain in Lagos") != null);
        assertNotNull(shown(root, "Rain in Lagos"));
        settle();
        assertEquals(2, feedRequests().size());
    }

    @Test
    public void aFeedAdSlotThatNoNetworkFillsStaysHidden() throws Exception {
        // AdMob first, then Audience Network: the ad stand-ins have no ad.
        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 0), "{\"id\":\"ad1\",\"showStyle\":20,\"ads\":["
                + "{\"type\":0,\"advertisingId\":\"g1\",\"position\":\"forYou\"},{\"type\":1,\"advertisingId\":\"f1\"}]}", article("a2", "Port reopens", 0)));
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Port reopens") != null);
        settle();
        assertNotNull(shown(root, "Rain in Lagos"));
        assertNull("the empty ad slot shows", find(root, R.id.ad_layout));
    }

    /** A user's pull down on the list's top, which loads its first page again. */
    static void pull(View root) {
        View refresh = find(root, R.id.refresh_article_list);
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 10, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, 200, 10 + i * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 200, 610, 0));
    }

    @Test
    public void theServersListAdJoinsTheFeedOnTheNextLoad() throws Exception {
        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 0), article("a2", "Port reopens", 0),
                article("a3", "Fuel price holds", 0)));
        // one spot's ads as a list, the splash spot's as a lone ad
        String ad = "{\"imgUrl\":\"http://127.0.0.1:" + AppStartTest.server.port() + "/ad.png\",\"linkUrl\":\"morebuzz://news_article_detail?id=a1\",\"position\":\"2\"}";
        reply("api/promotion/v1/ads/query", "{\"bizCode\":10000,\"data\":{\"adSpots\":[{\"spotId\":\"foryou_position\",\"ads\":[" + ad + "," + ad + "]},"
                + "{\"spotId\":\"splash_screen\",\"ads\":" + ad + "}]}}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Fuel price holds") != null && PrefsCache.getNewsPrefs().getString("list_ad", null) != null);
        assertNotNull("the server's list ads are not kept", PrefsCache.getNewsPrefs().getString("list_ad", null));
        pull(root);
        idleUntil(() -> feedRequests().size() == 2 && find(root, R.id.list_ad_banner) != null);
        assertNotNull("the list ad is not in the feed", find(root, R.id.list_ad_banner));
    }

    @Test
    public void aListAdRowDrawnAgainAfterItsAdsEndedShowsNoOldBanner() throws Exception {
        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 0), article("a2", "Port reopens", 0),
                article("a3", "Fuel price holds", 0)));
        String ad = "{\"imgUrl\":\"http://127.0.0.1:" + AppStartTest.server.port() + "/ad.png\",\"linkUrl\":\"morebuzz://news_article_detail?id=a1\",\"position\":\"2\"}";
        reply("api/promotion/v1/ads/query", "{\"bizCode\":10000,\"data\":{\"adSpots\":[{\"spotId\":\"foryou_position\",\"ads\":[" + ad + "]}]}}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Fuel price holds") != null && PrefsCache.getNewsPrefs().getString("list_ad", null) != null);
        pull(root);
        idleUntil(() -> find(root, R.id.list_ad_banner) != null);
        RecyclerView list = (RecyclerView) find(root, R.id.article_recycler);
        // The ad's time runs out while the feed is open, and the list draws its rows again.
        ((ListAdViewHolder) list.findContainingViewHolder(find(root, R.id.list_ad_banner))).item.ads.forEach(a -> a.endTime = "1");
        list.getAdapter().notifyDataSetChanged();
        settle();
        assertTrue("the ended ad's banner still shows", ((BannerViewPager<?>) find(root, R.id.list_ad_banner)).getData().isEmpty());
    }

    @Test
    public void aBoutiqueCommentWithoutItsCommentShowsInTheFeed() throws Exception {
        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 8), article("a2", "Port reopens", 0)));
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Port reopens") != null);
        assertNotNull(shown(root, "Rain in Lagos"));
    }

    @Test
    public void aFeedVoteListsItsOptionsAndATapCountsIt() throws Exception {
        String vote = "{\"id\":\"v1\",\"title\":\"Best street food in Lagos?\",\"status\":1,%s\"options\":[{\"optionId\":\"o1\",\"optionDesc\":\"Suya\","
                + "\"count\":%d},{\"optionId\":\"o2\",\"optionDesc\":\"Puff-puff\",\"count\":4}]}";
        reply("api/contentQuery/indexArticles", list("{\"id\":\"v1\",\"showStyle\":600,\"voteVO\":" + String.format(vote, "", 6)
                + ",\"publisher\":{\"name\":\"Food Desk\",\"authorId\":\"u9\"}}"));
        reply("api/contentQuery/vote", "{\"bizCode\":10000,\"data\":" + String.format(vote, "\"isVoted\":true,\"selectId\":\"o1\",", 7) + "}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Puff-puff") != null);
        View option = shown(root, "Suya");
        assertNotNull("the vote's options are not shown", option);
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        tap(option);
        idleUntil(() -> shown(root, "64%") != null);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream()
                .anyMatch(r -> r.startsWith("POST /api/contentQuery/vote") && r.endsWith("{\"voteId\":\"v1\",\"optionId\":\"o1\"}")));
        assertNotNull(shown(root, "36%"));
    }

    @Test
    public void aVideoItemWithNoVideosLeavesTheRestOfTheFeedShown() throws Exception {
        reply("api/contentQuery/indexArticles", list(article("a1", "Rain in Lagos", 0),
                "{\"id\":\"v1\",\"showStyle\":201,\"videos\":[]}", article("a2", "Port reopens", 0)));
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Rain in Lagos") != null);
        assertNotNull(shown(root, "Rain in Lagos"));
        // The rows below the empty video row are drawn too.
        RecyclerView list = (RecyclerView) find(root, R.id.article_recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> shown(root, "Port reopens") != null);
        assertNotNull(shown(root, "Port reopens"));
    }

    @Test
    public void aTribeCardThatLacksItsTribeLeavesTheFeedShown() throws Exception {
        reply("api/contentQuery/indexArticles", list("{\"id\":\"c1\",\"showStyle\":803}", article("a1", "Rain in Lagos", 0)));
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Rain in Lagos") != null);
        assertNotNull(shown(root, "Rain in Lagos"));
    }

    @Test
    public void aTapOnATopicRowThatLacksItsTopicKeepsTheFeed() throws Exception {
        reply("api/contentQuery/indexArticles", list("{\"id\":\"t1\",\"showStyle\":9,\"postTime\":1797400000000,\"commentNum\":7}",
                article("a1", "Rain in Lagos", 0)));
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Rain in Lagos") != null && shown(root, "7") != null);
        View row = shown(root, "7");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        settle();
        assertNotNull(shown(root, "Rain in Lagos"));
    }
}
