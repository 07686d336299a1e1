package com.fentedex.news.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.explore.VideoActivity;
import com.fentedex.news.video.tablayout.VideoTabLayout;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.video.ui.VideoDetailActivity;
import com.galviza.britenex.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.netease.tech.uibus.UIBusService;
import com.news.player.widget.BaseVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.LongSupplier;

import app.player.PlayerManager;
import app.player.VideoUrlLoadTask;
import app.player.listener.PlayViewListener;
import app.player.VideoPlayerController;
import app.util9.ServiceLocator;

/** Videos from the start: the For You feed's video card, its related videos, the detail and full-screen links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class VideoJobTest {

    private static String url(String path) {
        return "http://127.0.0.1:" + AppStartTest.server.port() + path;
    }

    private static String video(String id, String title, String topicId) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"videoUrl\":\"" + url("/v/" + id + ".mp4") + "\",\"topicId\":\"" + topicId
                + "\",\"commentNum\":1,\"showStyle\":\"201\",\"coverUrls\":[\"" + url("/img/" + id + ".jpg") + "\"],\"publisher\":{\"name\":\"Sports Desk\",\"authorId\":\"p2\"}}";
    }

    /** The server's videos: v1 with its related r1 and r2, a comment on v1, and v1 as the feed's video card. */
    private static void serveVideos() throws Exception {
        String v1 = video("v1", "Goal of the week", "t1");
        AppStartTest.reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":[{\"id\":\"a1\",\"showStyle\":201,\"title\":\"Goal of the week\",\"videos\":[" + v1 + "]}]}");
        AppStartTest.reply("api/contentQuery/video", "{\"bizCode\":10000,\"data\":" + v1 + "}");
        AppStartTest.reply("api/contentQuery/video_mix", "{\"bizCode\":10000,\"data\":{\"id\":\"v1\",\"showStyle\":201,\"title\":\"Goal of the week\",\"videos\":[" + v1 + "]}}");
        AppStartTest.reply("api/contentQuery/relatedVideos", "{\"bizCode\":10000,\"data\":["
                + video("r1", "Save of the month", "t2") + "," + video("r2", "Derby highlights", "t3") + "]}");
        AppStartTest.reply("api/quanzi/postInfo", "{\"result\":100,\"post\":{\"commentCount\":\"1\",\"comments\":["
                + "{\"commentId\":\"c1\",\"text\":\"What a strike\",\"replyerNickName\":\"Ada\",\"postId\":\"t1\",\"createTimestamp\":1797400000000}]}}");
        AppStartTest.reply("api/quanzi/newTopComments", "{\"result\":100,\"data\":[]}");
    }

    @Test
    public void aVideoCardPlaysItsVideoWithItsRelatedVideos() throws Exception {
        serveVideos();
        MainActivity main = AppStartTest.start();
        View home = main.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(home, "Goal of the week") != null);
        AppStartTest.tap(row(AppStartTest.shown(home, "Goal of the week")));

        RelatedVideoActivity related = AppStartTest.next(RelatedVideoActivity.class);
        View screen = related.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(screen, "Goal of the week") != null);
        assertNotNull("the video's title", AppStartTest.shown(screen, "Goal of the week"));
        BaseVideoView playView = row(AppStartTest.shown(screen, "Goal of the week")).findViewById(R.id.playView);
        VideoPlayerController player = PlayerManager.getInstance(related).player;
        assertEquals(url("/v/v1.mp4"), player.url);
        assertSame(playView, player.videoView);
        assertSame(player.getPlayer(), playView.playerView.getPlayer());
        RecyclerView list = related.findViewById(R.id.ry);
        assertNotNull("the related videos", scrollTo(list, "Derby highlights"));
        AppStartTest.tap(row(scrollTo(list, "Save of the month")));

        RelatedVideoActivity next = AppStartTest.next(RelatedVideoActivity.class);
        View nextScreen = next.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(nextScreen, "Save of the month") != null);
        assertNotNull("the related video opens", AppStartTest.shown(nextScreen, "Save of the month"));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /api/contentQuery/relatedVideos?videoId=r1")));

        // the server abbreviates the detail's comment count, and its comments still show
        AppStartTest.reply("api/quanzi/postInfo", "{\"result\":100,\"post\":{\"commentCount\":\"1.2k\",\"comments\":["
                + "{\"commentId\":\"c1\",\"text\":\"What a strike\",\"replyerNickName\":\"Ada\",\"postId\":\"t1\",\"createTimestamp\":1797400000000}]}}");
        ServiceLocator.getService(UIBusService.class).openUri(Uri.parse("morebuzz://news_video_detail?id=v1"), null);
        VideoDetailActivity detail = AppStartTest.next(VideoDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        AppStartTest.idleUntil(() -> AppStartTest.shown(rows, "Goal of the week") != null);
        assertNotNull("the video's title", AppStartTest.shown(rows, "Goal of the week"));
        assertEquals(url("/v/v1.mp4"), PlayerManager.getInstance(detail).player.url);
        assertNotNull(scrollTo(rows, "Save of the month"));
        assertNotNull(scrollTo(rows, "Derby highlights"));
        assertNotNull("the video's comment", scrollTo(rows, "What a strike"));

        ServiceLocator.getService(UIBusService.class).openUri(Uri.parse("morebuzz://video_play_list_ab?ab=A&id=v1"), null);
        Activity full = AppStartTest.next(FullScreenVideoActivity.class);
        AppStartTest.idleUntil(() -> AppStartTest.shown(full.getWindow().getDecorView(), "Goal of the week") != null);
        assertNotNull("full screen plays the video", AppStartTest.shown(full.getWindow().getDecorView(), "Goal of the week"));
        View title = AppStartTest.shown(full.getWindow().getDecorView(), "Goal of the week");
        int[] at = new int[2];
        title.getLocationOnScreen(at);
        assertTrue("the title lies below the screen", at[1] + title.getHeight() <= full.getWindow().getDecorView().getHeight());
        assertNotNull("the publisher's name", AppStartTest.shown(full.getWindow().getDecorView(), "Sports Desk"));
        AppStartTest.tap(full.findViewById(R.id.tv_comment));
        java.util.function.BooleanSupplier input = () -> ((FullScreenVideoActivity) full).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommentInputDialogFragment);
        AppStartTest.idleUntil(input);
        assertTrue("the comment bar opens the comment input", input.getAsBoolean());
    }

    @Test
    public void leavingAVideoAuthorsPagePausesTheVideoAndComingBackPlaysIt() throws Exception {
        MainActivity main = AppStartTest.start();
        ActivityController<VideoAuthorActivity> author = Robolectric.buildActivity(VideoAuthorActivity.class,
                new Intent(main, VideoAuthorActivity.class).putExtra("author_id", "p2")).setup();
        SimpleExoPlayer video = PlayerManager.getInstance(main).player.simpleExoPlayer;
        video.setMediaItem(MediaItem.fromUri(url("/v/v1.mp4")));
        video.prepare();
        video.setPlayWhenReady(true);
        author.pause();
        assertFalse("the video plays on behind the page", video.getPlayWhenReady());
        author.resume();
        assertTrue("the video stays paused", video.getPlayWhenReady());
        // the next test is a new process, with a player of its own
        author.pause().stop().destroy();
        PlayerManager.getInstance(main).stop();
        PlayerManager.instance = null;
    }

    @Test
    public void anErrorReplyShowsTheRetryPageWhoseRetryLoadsTheVideo() throws Exception {
        serveVideos();
        AppStartTest.reply("api/contentQuery/video", "{\"bizCode\":500,\"message\":\"busy\"}");
        AppStartTest.server.refused.add("v/v1.mp4");
        AppStartTest.start();
        ServiceLocator.getService(UIBusService.class).openUri(Uri.parse("morebuzz://news_video_detail?id=v1"), null);
        VideoDetailActivity detail = AppStartTest.next(VideoDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(screen, "Retry") != null);
        assertNotNull("the retry page", AppStartTest.shown(screen, "Retry"));

        serveVideos();
        AppStartTest.tap(AppStartTest.shown(screen, "Retry"));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        AppStartTest.idleUntil(() -> AppStartTest.shown(rows, "What a strike") != null);
        assertNotNull("the video's title", AppStartTest.shown(rows, "Goal of the week"));

        // The busy server refuses the clip: the player's own Retry, once it is served, asks for it again.
        View retry = ((View) PlayerManager.getInstance(detail).player.videoView).findViewById(R.id.exo_error_continue_retry);
        AppStartTest.idleUntil(retry::isShown);
        LongSupplier asked = () -> AppStartTest.server.requests.stream().filter(r -> r.startsWith("GET /v/v1.mp4")).count();
        long before = asked.getAsLong();
        AppStartTest.server.refused.remove("v/v1.mp4");
        Files.createDirectories(AppStartTest.server.data().toPath().resolve("v"));
        Files.write(AppStartTest.server.data().toPath().resolve("v/v1.mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AppStartTest.tap(retry);
        AppStartTest.idleUntil(() -> asked.getAsLong() > before);
        assertTrue("Retry does not ask for the clip again", asked.getAsLong() > before);
    }

    @Test
    public void aCommentPageThatIsStillLoadingWhenItsFooterIsDrawnAgainArrives() throws Exception {
        serveVideos();
        StringBuilder comments = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            comments.append(i > 1 ? "," : "").append("{\"commentId\":\"c").append(i).append("\",\"text\":\"Comment ").append(i)
                    .append("\",\"replyerNickName\":\"Ada\",\"postId\":\"t1\",\"createTimestamp\":1797400000000}");
        }
        AppStartTest.reply("api/quanzi/postInfo", "{\"result\":100,\"post\":{\"commentCount\":\"20\",\"comments\":[" + comments + "]}}");
        AppStartTest.start();
        ServiceLocator.getService(UIBusService.class).openUri(Uri.parse("morebuzz://news_video_detail?id=v1"), null);
        VideoDetailActivity detail = AppStartTest.next(VideoDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        AppStartTest.idleUntil(() -> rows.getAdapter().getItemCount() > 20);

        // The next page, the last, answers late, as on a phone's network.
        CountDownLatch late = new CountDownLatch(1);
        AppStartTest.server.held.put("api/quanzi/postInfo", late);
        AppStartTest.reply("api/quanzi/postInfo", "{\"result\":100,\"post\":{\"commentCount\":\"20\",\"comments\":[]}}");
        scrollThrough(rows, 0, rows.getAdapter().getItemCount() - 1);
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.endsWith("lastId=c20")));
        // The user scrolls up and down again while it loads, so the footer is drawn anew.
        scrollThrough(rows, rows.getAdapter().getItemCount() - 1, 0);
        scrollThrough(rows, 0, rows.getAdapter().getItemCount() - 1);
        late.countDown();
        AppStartTest.idleUntil(() -> AppStartTest.shown(rows, "No more comments") != null);
        assertNotNull("the footer's spinner stays", AppStartTest.shown(rows, "No more comments"));
    }

    @Test
    public void fullScreenPagesPastAnAdToTheNextVideo() throws Exception {
        serveVideos();
        // The related videos hold an ad's page (show style 20) before the next video.
        AppStartTest.reply("api/contentQuery/relatedVideos_mix", "{\"bizCode\":10000,\"data\":[{\"id\":\"ad1\",\"showStyle\":20},"
                + "{\"id\":\"r1\",\"showStyle\":201,\"title\":\"Save of the month\",\"videos\":[" + video("r1", "Save of the month", "t2") + "]}]}");
        AppStartTest.start();
        ServiceLocator.getService(UIBusService.class).openUri(Uri.parse("morebuzz://video_play_list_ab?ab=A&id=v1"), null);
        FullScreenVideoActivity full = AppStartTest.next(FullScreenVideoActivity.class);
        RecyclerView pages = full.binding.recyclerView;
        AppStartTest.idleUntil(() -> pages.getAdapter().getItemCount() == 3);
        assertNotNull("the video after the ad", scrollTo(pages, "Save of the month"));
    }

    @Test
    public void aSupersededVideoLinkThatFailsLeavesTheCurrentVideoShown() throws Exception {
        MainActivity main = AppStartTest.start();
        VideoPlayerController player = PlayerManager.getInstance(main).player;
        int[] hidden = {0};
        player.playViewListener = new PlayViewListener() {
            @Override
            public void onPlaybackStarted(boolean isPlaying) {
            }

            @Override
            public void onControlsHidden(int visibility) {
                hidden[0]++;
            }
        };
        // The user moved on to video v2 while the link of v1 was still being looked up; v1's lookup fails.
        player.secondaryUrl = "v2";
        new VideoUrlLoadTask(player, "v1", url("/v/v1.mp4"), new WeakReference<>(null), "202", main).c(null, null);
        assertEquals("v2's controls were hidden for v1's failed link", 0, hidden[0]);
    }

    @Test
    public void tappingAnotherChannelTabShowsThatChannelsPage() throws Exception {
        AppStartTest.start();
        ServiceLocator.getService(UIBusService.class).openUri(Uri.parse("morebuzz://video"), null);
        VideoActivity videos = AppStartTest.next(VideoActivity.class);
        VideoTabLayout tabs = videos.findViewById(R.id.tabLayout);
        AppStartTest.idleUntil(() -> tabs.tabContainer.getChildCount() > 1);
        AppStartTest.tap(tabs.tabContainer.getChildAt(1));
        assertEquals("the tapped channel's page", 1, ((androidx.viewpager.widget.ViewPager) videos.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aMicroBlogVideoInTheFeedOpensTheAuthorsVideoList() throws Exception {
        AppStartTest.reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":[" + clip("m1", "Dance clip") + "]}");
        AppStartTest.reply("api/contentQuery/author/list", "{\"bizCode\":10000,\"data\":[" + clip("m2", "Drum clip") + "," + clip("m3", "Choir clip") + "]}");
        MainActivity main = AppStartTest.start();
        View home = main.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(home, "Dance clip") != null);
        AppStartTest.tap(row(AppStartTest.shown(home, "Dance clip")));

        MicroBlogVideoListActivity list = AppStartTest.next(MicroBlogVideoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.article_recycler);
        assertNotNull("the author's videos", scrollTo(rows, "Choir clip"));
        assertNotNull(scrollTo(rows, "Drum clip"));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /api/contentQuery/author/list?")));
    }

    /** A micro-blog video post of the author's, as the server sends it. */
    private static String clip(String id, String title) {
        return "{\"id\":\"" + id + "\",\"showStyle\":6,\"title\":\"" + title + "\",\"microblogVOS\":[{\"type\":2,\"originUrl\":\"" + url("/v/" + id + ".mp4") + "\"}]}";
    }

    /** The row of the list that holds view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list row by row from one position to another, as a user's finger does. */
    private static void scrollThrough(RecyclerView list, int from, int to) throws InterruptedException {
        int step = from < to ? 1 : -1;
        int[] position = {from};
        AppStartTest.idleUntil(() -> {
            if (position[0] == to + step) {
                return true;
            }
            list.scrollToPosition(position[0]);
            position[0] += step;
            return false;
        });
    }

    /** Scrolls the list row by row until text shows; the text view, or null. */
    private static View scrollTo(RecyclerView list, String text) throws InterruptedException {
        int[] position = {0};
        AppStartTest.idleUntil(() -> {
            if (AppStartTest.shown(list, text) != null) {
                return true;
            }
            list.scrollToPosition(Math.min(position[0]++, list.getAdapter().getItemCount() - 1));
            return false;
        });
        return AppStartTest.shown(list, text);
    }
}
