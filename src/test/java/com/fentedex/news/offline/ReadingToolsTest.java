package com.fentedex.news.offline;

import static com.fentedex.news.AppStartTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.history.ReadHistoryActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.shortcut.FileCleanerActivity;
import com.galviza.britenex.R;
import com.netease.plugin.webcontainer.activities.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.download2.DownloadUtils;
import app.loader.PlayerServiceConnector;

/**
 * The Me drawer's reading tools from the start: offline reading, the download center, read history
 * and feedback; and the launcher's shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingToolsTest {

    /** Opens the Me tab's drawer, as a user does, and taps its row of that name. */
    private static void drawerRow(MainActivity main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        View me = shown(root, "Me");
        while (!me.hasOnClickListeners()) me = (View) me.getParent();
        tap(me);
        settle();
        tap(root.findViewById(R.id.iv_menu));
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        DrawerLayout drawer = root.findViewById(R.id.main_drawer);
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(Gravity.END); i++) {
            root.draw(new Canvas(frame));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View row = shown(drawer, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void offlineDownloadsTheChannelsArticlesAndShowsThemWithTheirCounts() throws Exception {
        MainActivity main = start();
        drawerRow(main, "Offline");
        View offline = next(OfflineActivity.class).getWindow().getDecorView();
        idleUntil(() -> shown(offline, "Sports") != null);
        assertNotNull("the server's channels are offered", shown(offline, "Nigeria"));

        reply("api/contentQuery/offlineArticles", "{\"bizCode\":500,\"message\":\"busy\"}");
        tap(offline.findViewById(R.id.start_btn_container));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed download", toast());

        StringBuilder articles = new StringBuilder("{\"bizCode\":10000,\"data\":[");
        for (int i = 1; i <= 5; i++) {
            articles.append(i > 1 ? "," : "").append("{\"id\":\"o").append(i).append("\",\"title\":\"Offline ").append(i).append("\",\"body\":\"<p>b</p>\"}");
        }
        reply("api/contentQuery/offlineArticles", articles + "]}");
        tap(offline.findViewById(R.id.start_btn_container));
        idleUntil(() -> toast().startsWith("Successfully"));
        assertEquals("Successfully downloaded 10 articles", toast());
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("offlineArticles?channelId=nigeria&count=10")));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("offlineArticles?channelId=sports&count=10")));
        idleUntil(() -> shown(offline, "Sports") != null);
        assertNotNull(shown(offline, "Nigeria"));
        assertNotNull(shown(offline, "View all 5 articles"));

        // an update whose answer can't be read ends its run with the update button back
        reply("api/contentQuery/offlineArticles", "not json");
        tap(offline.findViewById(R.id.update_btn));
        idleUntil(() -> toast().equals("Failed download"));
        assertTrue("the update button is gone", offline.findViewById(R.id.update_btn).isShown());

        // a channel's View all lists its downloaded articles under the channel's name
        View all = shown(offline, "View all 5 articles");
        while (!all.hasOnClickListeners()) all = (View) all.getParent();
        tap(all);
        OfflineArticleListActivity list = next(OfflineArticleListActivity.class);
        View page = list.getWindow().getDecorView();
        idleUntil(() -> shown(page, "Offline 1") != null);
        int[] title = new int[2];
        int[] first = new int[2];
        list.findViewById(R.id.title).getLocationOnScreen(title);
        shown(page, "Offline 1").getLocationOnScreen(first);
        assertTrue("the channel's name is not over its articles", title[1] < first[1]);
        tap(list.findViewById(R.id.back_icon));
        assertTrue(list.isFinishing());
    }

    @Test
    public void theDownloadCenterListsTheVideosDownloadedFromTheFeed() throws Exception {
        String host = "http://127.0.0.1:" + server.port();
        Path videos = Files.createDirectories(server.data().toPath().resolve("videos"));
        Files.write(videos.resolve("v1.mp4"), new byte[20000]);
        Files.write(videos.resolve("v2.mp4"), new byte[30000]);
        StringBuilder feed = new StringBuilder("{\"bizCode\":10000,\"data\":[");
        String[][] rows = {{"v1", "Goal of the week", "12"}, {"v2", "Rain in Lagos", "20"}};
        for (String[] row : rows) {
            String video = host + "/videos/" + row[0] + ".mp4";
            feed.append(row == rows[0] ? "" : ",").append("{\"id\":\"").append(row[0]).append("\",\"showStyle\":6,\"title\":\"").append(row[1])
                    .append("\",\"publisher\":{\"name\":\"Desk\",\"authorId\":\"p1\"},\"microblogVOS\":[{\"type\":2,\"thumbnail\":\"").append(host)
                    .append("/videos/t.jpg\",\"videoDownloadUrl\":\"").append(video).append("\",\"originUrl\":\"").append(video)
                    .append("\",\"videoTime\":").append(row[2]).append(",\"width\":640,\"height\":360}]}");
        }
        reply("api/contentQuery/indexArticles", feed + "]}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Rain in Lagos") != null);
        androidx.recyclerview.widget.RecyclerView feedList = root.findViewById(R.id.article_recycler);
        for (int i = 0; i < rows.length; i++) {
            feedList.scrollToPosition(i);
            settle();
            View card = shown(root, rows[i][1]);
            while (card.findViewById(R.id.preview_download) == null) card = (View) card.getParent();
            tap(card.findViewById(R.id.preview_download));
        }
        drawerRow(main, "Download");
        View center = next(DownloadCenterActivity.class).getWindow().getDecorView();
        // A finished download shows its video's length.
        idleUntil(() -> shown(center, "00:12") != null && shown(center, "00:20") != null);
        assertNotNull(shown(center, "Goal of the week"));
        assertNotNull(shown(center, "Rain in Lagos"));
        // and counts as downloaded, not as one still under way
        assertTrue(DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(host + "/videos/v1.mp4")));

        // A row's delete asks first, on a card of its own: Cancel keeps the video, Confirm deletes it.
        View row = shown(center, "Goal of the week");
        while (row.findViewById(R.id.iv_delete) == null) row = (View) row.getParent();
        for (String answer : new String[] {"Cancel", "Confirm"}) {
            tap(row.findViewById(R.id.iv_delete));
            settle();
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View card = ask.getWindow().getDecorView();
            readsOnItsGround(shown(card, "Are you sure to delete it"));
            tap(shown(card, answer));
            idleUntil(() -> (shown(center, "Goal of the week") == null) == answer.equals("Confirm"));
            assertTrue(answer, !ask.isShowing() && (shown(center, "Goal of the week") == null) == answer.equals("Confirm"));
        }
        assertNotNull(shown(center, "Rain in Lagos"));
    }

    @Test
    public void readHistoryListsTheArticlesReadNewestFirstAndOpensOne() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Super Eagles name their squad") != null);
        String a2 = "{\"bizCode\":10000,\"data\":{\"id\":\"a2\",\"showStyle\":0,\"title\":\"Super Eagles name their squad\",\"publisher\":{\"name\":\"Sports Desk\"},\"body\":\"<p>The squad.</p>\"}}";
        String[][] reads = {{"Lagos opens its new rail line", null}, {"Super Eagles name their squad", a2},
                {"Lagos opens its new rail line", "{\"bizCode\":404,\"message\":\"gone\"}"}};
        androidx.recyclerview.widget.RecyclerView feedList = root.findViewById(R.id.article_recycler);
        for (String[] read : reads) {
            if (read[1] != null) reply("api/contentQuery/content/static", read[1]);
            feedList.scrollToPosition(read[0].equals(reads[0][0]) ? 0 : 1);
            settle();
            tap((View) shown(root, read[0]).getParent());
            next(NewsDetailActivity.class).finish();
            settle();
        }
        drawerRow(main, "History");
        View history = next(ReadHistoryActivity.class).getWindow().getDecorView();
        idleUntil(() -> shown(history, "Lagos opens its new rail line") != null);
        // The refused read stored nothing: the squad, read later, stays on top.
        TextView newest = shown(history, "Super Eagles name their squad");
        int[] at = new int[2], next = new int[2];
        newest.getLocationOnScreen(at);
        shown(history, "Lagos opens its new rail line").getLocationOnScreen(next);
        assertTrue("newest first", at[1] < next[1]);
        View row = newest;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        assertEquals("a2", next(NewsDetailActivity.class).getIntent().getStringExtra("key_news_id"));
    }

    @Test
    public void readHistoryListsLatestPicAndMultiPicArticlesReadFromTheFeedAndOpensThem() throws Exception {
        String host = "http://127.0.0.1:" + server.port();
        String a3 = "{\"id\":\"a3\",\"showStyle\":3,\"title\":\"Durbar draws crowds in Kano\",\"imgUrls\":[\"" + host
                + "/kano.jpg\"],\"publisher\":{\"name\":\"Culture Desk\"}";
        String a4 = "{\"id\":\"a4\",\"showStyle\":2,\"title\":\"Three days of the Eyo festival\",\"imgUrls\":[\"" + host
                + "/eyo1.jpg\",\"" + host + "/eyo2.jpg\",\"" + host + "/eyo3.jpg\"],\"publisher\":{\"name\":\"Culture Desk\"}";
        reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":[" + a3 + "}," + a4 + "}]}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Durbar draws crowds in Kano") != null);
        androidx.recyclerview.widget.RecyclerView feedList = root.findViewById(R.id.article_recycler);
        String[][] reads = {{a3, "Durbar draws crowds in Kano"}, {a4, "Three days of the Eyo festival"}};
        for (int i = 0; i < reads.length; i++) {
            reply("api/contentQuery/content/static", "{\"bizCode\":10000,\"data\":" + reads[i][0] + ",\"body\":\"<p>Horses.</p>\"}}");
            feedList.scrollToPosition(i);
            settle();
            View row = shown(root, reads[i][1]);
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            tap(row);
            next(NewsDetailActivity.class).finish();
            settle();
        }
        drawerRow(main, "History");
        View history = next(ReadHistoryActivity.class).getWindow().getDecorView();
        idleUntil(() -> shown(history, "Durbar draws crowds in Kano") != null);
        View row = shown(history, "Three days of the Eyo festival");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue("the three pictures show", row.findViewById(R.id.image_3).isShown());
        tap(row);
        assertEquals("a4", next(NewsDetailActivity.class).getIntent().getStringExtra("key_news_id"));
        row = shown(history, "Durbar draws crowds in Kano");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        assertEquals("a3", next(NewsDetailActivity.class).getIntent().getStringExtra("key_news_id"));
    }

    @Test
    public void readHistoryListsAPodcastHeardAndOpensItsPage() throws Exception {
        // The host creates the player service when the app binds it, as Android does.
        Application app = RuntimeEnvironment.getApplication();
        PlayerServiceConnector.instance = null;
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class),
                Robolectric.buildService(AudioPlayerService.class).create().get().onBind(null));
        String p1 = "{\"id\":\"p1\",\"title\":\"Lagos traffic, explained\",\"publisher\":{\"name\":\"Morning Talk\",\"authorId\":\"au1\"}"
                + ",\"audioUrl\":\"http://127.0.0.1:" + server.port() + "/media/p1.mp3\",\"audioTime\":95,\"postTime\":\"1797400000000\"}";
        reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":[{\"id\":\"p1\",\"showStyle\":400,\"audioVO\":" + p1 + "}]}");
        reply("api/contentQuery/audio", "{\"bizCode\":10000,\"data\":" + p1 + "}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Lagos traffic, explained") != null);
        tap((View) shown(root, "Lagos traffic, explained").getParent());
        PodcastDetailActivity heard = next(PodcastDetailActivity.class);
        idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /media/p1.mp3")));
        heard.finish();
        settle();
        drawerRow(main, "History");
        View history = next(ReadHistoryActivity.class).getWindow().getDecorView();
        idleUntil(() -> shown(history, "Lagos traffic, explained") != null);
        View row = shown(history, "Lagos traffic, explained");
        assertNotNull("the podcast's author shows", shown(history, "Morning Talk"));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        AudioVO opened = next(PodcastDetailActivity.class).getIntent().getParcelableExtra("audio_vo");
        assertEquals("p1", opened.id);
    }

    @Test
    public void feedbackOpensTheFeedbackPage() throws Exception {
        drawerRow(start(), "Feedback");
        WebViewActivity page = next(WebViewActivity.class);
        String url = "http://127.0.0.1:" + server.port() + "/feedback?lang=en&country=ng";
        assertEquals(url, page.getIntent().getStringExtra("url"));
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView web = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }

    @Test
    public void theLaunchersShortcutsOpenTheCleanerAndFeedback() throws Exception {
        MainActivity main = start();
        // The phone's settings app, which shows an app's details.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "AppDetails";
        Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(android.net.Uri.parse("package:" + main.getPackageName()));
        Shadows.shadowOf(main.getPackageManager()).addResolveInfoForIntent(details, settings);

        idleUntil(() -> main.getSystemService(ShortcutManager.class).getDynamicShortcuts().size() == 2);
        ShortcutInfo feedback = null, cleaner = null;
        for (ShortcutInfo shortcut : main.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (shortcut.getId().equals("shortcut_cleaner")) cleaner = shortcut; else feedback = shortcut;
        }
        assertEquals("File cleaner", cleaner.getShortLabel().toString());
        RuntimeEnvironment.getApplication().startActivity(cleaner.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity cleanerScreen = next(FileCleanerActivity.class);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(details.getAction(), opened.getAction());
        assertEquals(details.getData(), opened.getData());
        assertTrue(cleanerScreen.isFinishing());

        assertEquals("Feedback", feedback.getShortLabel().toString());
        RuntimeEnvironment.getApplication().startActivity(feedback.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        next(com.fentedex.news.shortcut.FeedBackActivity.class);
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").contains("/feedback?lang=en&country=ng"));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
