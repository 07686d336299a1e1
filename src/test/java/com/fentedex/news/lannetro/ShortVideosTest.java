package com.fentedex.news.lannetro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.explore.LannetroActivity;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import app.util9.ServiceLocator;

/**
 * Short videos from the start: the short-video link opens their list, a tap plays that video in
 * the vertical feed, its comment button lists its comments, and a video's link opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideosTest {

    private static String video(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"topicId\":\"t" + id + "\",\"commentNum\":2,\"likeNum\":5,"
                + "\"videoUrl\":\"http://127.0.0.1:" + AppStartTest.server.port() + "/media/" + id + ".mp4\","
                + "\"coverUrls\":[\"http://127.0.0.1:" + AppStartTest.server.port() + "/media/" + id + ".jpg\"],"
                + "\"publisher\":{\"name\":\"Lagos Daily\",\"authorId\":\"au1\"}}";
    }

    @Test
    public void theListOpensAVideoAndALinkItsPage() throws Exception {
        AppStartTest.start();
        AppStartTest.reply("api/contentQuery/lannetroVideos", "{\"bizCode\":10000,\"data\":["
                + video("v1", "Dancers at the Eyo festival") + "," + video("v2", "Rain over Third Mainland Bridge") + "]}");
        AppStartTest.reply("api/contentQuery/video", "{\"bizCode\":10000,\"data\":" + video("v2", "Rain over Third Mainland Bridge") + "}");

        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://lannetro", null);
        LannetroActivity list = AppStartTest.next(LannetroActivity.class);
        View page = list.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Rain over Third Mainland Bridge") != null);
        assertNotNull("the short videos are not listed", AppStartTest.shown(page, "Dancers at the Eyo festival"));
        View second = AppStartTest.shown(page, "Rain over Third Mainland Bridge");
        assertNotNull(second);
        View card = second;
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        AppStartTest.tap(card);

        LannetroDetailsActivity feed = AppStartTest.next(LannetroDetailsActivity.class);
        View videos = feed.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(videos, "Rain over Third Mainland Bridge") != null);
        assertNotNull("the tapped video is not shown", AppStartTest.shown(videos, "Rain over Third Mainland Bridge"));
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /media/v2.mp4")));
        assertTrue("the video does not play", AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /media/v2.mp4")));

        // its comment button lists the video's comments, which arrive after the sheet's first frame, as on a phone's network
        CountDownLatch late = new CountDownLatch(1);
        AppStartTest.server.held.put("api/quanzi/postInfo", late);
        AppStartTest.reply("api/quanzi/postInfo", "{\"result\":100,\"post\":{\"commentCount\":\"2\",\"comments\":["
                + "{\"commentId\":\"c1\",\"text\":\"Lagos in the rain\",\"replyerNickName\":\"Ada\",\"postId\":\"tv2\",\"createTimestamp\":1797400000000},"
                + "{\"commentId\":\"c2\",\"text\":\"Drive safely\",\"replyerNickName\":\"Bola\",\"postId\":\"tv2\",\"createTimestamp\":1797400600000}]}}");
        AppStartTest.reply("api/quanzi/newTopComments", "{\"result\":100,\"data\":[]}");
        View row = AppStartTest.shown(videos, "Rain over Third Mainland Bridge");
        while (row.findViewById(R.id.lannetro_comment) == null) row = (View) row.getParent();
        AppStartTest.tap(row.findViewById(R.id.lannetro_comment));
        AppStartTest.settle();
        late.countDown();
        View comments = feed.getSupportFragmentManager().findFragmentByTag("vskitcommentdialog").getView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(comments, "Drive safely") != null);
        assertNotNull("the video's comments are not listed", AppStartTest.shown(comments, "Lagos in the rain"));
        View last = AppStartTest.shown(comments, "Drive safely");
        while (last.findViewById(R.id.reply_btn) == null) last = (View) last.getParent();
        AppStartTest.tap(last.findViewById(R.id.reply_btn));
        AppStartTest.settle();
        assertTrue("a comment's Reply opens the reply's input", feed.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommentInputDialogFragment));

        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://news_lannetro_detail?id=v2", null);
        LannetroDetailsActivity linked = AppStartTest.next(LannetroDetailsActivity.class);
        View linkedPage = linked.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(linkedPage, "Rain over Third Mainland Bridge") != null);
        assertNotNull("the linked video is not shown", AppStartTest.shown(linkedPage, "Rain over Third Mainland Bridge"));
    }

    @Test
    public void aReplyWithNoVideosShowsTheListsNoContentState() throws Exception {
        AppStartTest.start();
        AppStartTest.reply("api/contentQuery/lannetroVideos", "{\"bizCode\":10000}");
        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://lannetro", null);
        View page = AppStartTest.next(LannetroActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "No related content") != null);
        assertNotNull("the list without videos shows no no-content state", AppStartTest.shown(page, "No related content"));
    }

    @Test
    public void theFeedsVideoStripShowsItsVideosAndATapPlaysOne() throws Exception {
        AppStartTest.reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":[{\"id\":\"s1\",\"showStyle\":200,\"videos\":["
                + video("v1", "Dancers at the Eyo festival") + "," + video("v2", "Rain over Third Mainland Bridge") + "," + video("v3", "Night market in Yaba") + "]}]}");
        View page = AppStartTest.start().getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Rain over Third Mainland Bridge") != null
                && AppStartTest.shown(page, "Dancers at the Eyo festival") != null);
        assertNotNull("the strip's videos are not shown", AppStartTest.shown(page, "Dancers at the Eyo festival"));
        View card = AppStartTest.shown(page, "Rain over Third Mainland Bridge");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        AppStartTest.tap(card);

        LannetroDetailsActivity feed = AppStartTest.next(LannetroDetailsActivity.class);
        AppStartTest.idleUntil(() -> AppStartTest.shown(feed.getWindow().getDecorView(), "Rain over Third Mainland Bridge") != null);
        assertNotNull("the tapped video is not shown", AppStartTest.shown(feed.getWindow().getDecorView(), "Rain over Third Mainland Bridge"));
    }
}
