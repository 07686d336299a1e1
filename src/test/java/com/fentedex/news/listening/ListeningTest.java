package com.fentedex.news.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.explore.ListenActivity;
import com.fentedex.news.listening.activity.ListenChannelActivity;
import com.fentedex.news.listening.activity.PodCastCategoryActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.fentedex.news.listening.widget.PlayerControlView;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.loader.PlayerServiceConnector;
import app.util9.ServiceLocator;

/**
 * Listening from the start: a podcast in the For You feed opens its page, which plays it, and the
 * main screen's player bar shows it; the listening home lists its channels, and a channel its items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class ListeningTest {

    private static final String PUBLISHER = "{\"name\":\"Morning Talk\",\"authorId\":\"au1\"}";

    private static String episode(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"publisher\":" + PUBLISHER
                + ",\"audioUrl\":\"http://127.0.0.1:" + AppStartTest.server.port() + "/media/" + id + ".mp3\""
                + ",\"audioTime\":95,\"duration\":\"1:35\",\"audioSize\":6.8,\"postTime\":\"1797400000000\",\"description\":\"Why the city moves slowly.\"}";
    }

    @Before
    public void hostBindsThePlayerService() {
        // The host creates the player service when the app binds it, as Android does.
        Application app = RuntimeEnvironment.getApplication();
        PlayerServiceConnector.instance = null;
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class),
                Robolectric.buildService(AudioPlayerService.class).create().get().onBind(null));
    }

    @Test
    public void aPodcastInTheFeedOpensItsPageAndPlays() throws Exception {
        AppStartTest.reply("api/contentQuery/indexArticles", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"p1\",\"showStyle\":400,\"audioVO\":" + episode("p1", "Lagos traffic, explained") + "}]}");
        AppStartTest.reply("api/contentQuery/audio", "{\"bizCode\":10000,\"data\":" + episode("p1", "Lagos traffic, explained") + "}");
        AppStartTest.reply("api/contentQuery/recommendPodcasts", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"au2\",\"name\":\"Football Hour\",\"viewNum\":1200},{\"id\":\"au3\",\"name\":\"Market Watch\",\"viewNum\":40}]}");
        AppStartTest.reply("api/contentQuery/author", "{\"bizCode\":10000,\"data\":{\"id\":\"au1\",\"name\":\"Morning Talk\",\"followType\":\"Audio\"}}");
        AppStartTest.reply("api/contentQuery/authorAudios", "{\"bizCode\":10000,\"data\":{\"totalNum\":2,\"audios\":["
                + episode("p1", "Lagos traffic, explained") + "," + episode("p2", "Rain in Abuja") + "]}}");

        MainActivity main = AppStartTest.start();
        View root = main.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(root, "Lagos traffic, explained") != null);
        View item = AppStartTest.shown(root, "Lagos traffic, explained");
        assertNotNull("the podcast is not in the feed", item);
        AppStartTest.tap((View) item.getParent());

        PodcastDetailActivity detail = AppStartTest.next(PodcastDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Football Hour") != null);
        assertNotNull(AppStartTest.shown(page, "Lagos traffic, explained"));
        assertNotNull(AppStartTest.shown(page, "Morning Talk"));
        assertNotNull(AppStartTest.shown(page, "Subscribe"));
        assertNotNull(AppStartTest.shown(page, "Market Watch"));

        // The page plays the episode: the player asks for its URL, with the author's next episode queued.
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /media/p1.mp3")));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /media/p1.mp3")));
        assertEquals("p1", PlayerServiceConnector.getInstance().service.getCurrentArticle().id);
        assertTrue(PlayerServiceConnector.getInstance().service.hasNext());

        // The player's size and duration read under its controls.
        AppStartTest.readsOnItsGround(AppStartTest.shown(page, "6.8M"));
        AppStartTest.readsOnItsGround(AppStartTest.shown(page, "1:35"));
        // Its playlist opens on a ground of its own, and its close closes it.
        AppStartTest.tap(((PlayerControlView) detail.findViewById(R.id.playerControl)).getPlayListView());
        AppStartTest.settle();
        Dialog playlist = ShadowDialog.getLatestDialog();
        View list = playlist.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(list, "Rain in Abuja") != null);
        AppStartTest.readsOnItsGround(AppStartTest.shown(list, "Lagos traffic, explained"));
        AppStartTest.readsOnItsGround(AppStartTest.shown(list, "Rain in Abuja"));
        AppStartTest.tap(list.findViewById(R.id.iv_close));
        AppStartTest.settle();
        assertFalse(playlist.isShowing());

        // The main screen's player bar shows it, and its tap opens the playing episode's page.
        View bar = main.findViewById(R.id.container);
        assertTrue("the player bar is not shown", bar != null && bar.isShown());
        AppStartTest.tap(bar);
        PodcastDetailActivity again = AppStartTest.next(PodcastDetailActivity.class);
        assertNotNull(AppStartTest.shown(again.getWindow().getDecorView(), "Lagos traffic, explained"));

        // The author's name opens the author's page, with the author's episodes.
        AppStartTest.tap(AppStartTest.shown(page, "Morning Talk"));
        PodcastAuthorActivity author = AppStartTest.next(PodcastAuthorActivity.class);
        View authorPage = author.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(authorPage, "Lagos traffic, explained") != null);
        assertNotNull(AppStartTest.shown(authorPage, "Morning Talk"));
        assertNotNull(AppStartTest.shown(authorPage, "Lagos traffic, explained"));
    }

    @Test
    public void theListeningHomeListsChannelsAndAChannelItsItems() throws Exception {
        AppStartTest.reply("api/contentQuery/listening/authors", "{\"bizCode\":10000,\"data\":{\"recommendFollows\":["
                + "{\"id\":\"au1\",\"name\":\"Morning Talk\",\"viewNum\":300}]}}");
        AppStartTest.reply("api/contentQuery/listening/top", "{\"bizCode\":500,\"message\":\"busy\"}");
        AppStartTest.reply("api/contentQuery/listening/list", "{\"bizCode\":500,\"message\":\"busy\"}");
        AppStartTest.start();
        // The channels come from the app's config (written after the start, whose own config queries share the path).
        AppStartTest.reply("api/common/config/query", "{\"bizCode\":10000,\"data\":[{\"configKey\":\"app_channel_listening_en\","
                + "\"configValue\":\"{\\\"listening\\\":[{\\\"name\\\":\\\"news\\\",\\\"displayName\\\":\\\"Daily news\\\"},"
                + "{\\\"name\\\":\\\"sports\\\",\\\"displayName\\\":\\\"Sports\\\"}]}\"}]}");

        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://podcast", null);
        ListenActivity home = AppStartTest.next(ListenActivity.class);
        View page = home.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Daily news") != null);
        assertNotNull("the listening home shows no channel", AppStartTest.shown(page, "Daily news"));
        assertNotNull(AppStartTest.shown(page, "Sports"));
        assertNotNull(AppStartTest.shown(page, "Morning Talk"));

        AppStartTest.tap((View) AppStartTest.shown(page, "Daily news").getParent());
        ListenChannelActivity channel = AppStartTest.next(ListenChannelActivity.class);
        View list = channel.getWindow().getDecorView();
        // the server is busy: the error page's Retry loads the channel once it answers
        AppStartTest.idleUntil(() -> AppStartTest.shown(list, "Retry") != null);
        AppStartTest.reply("api/contentQuery/listening/top", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"p1\",\"showStyle\":400,\"title\":\"Lagos traffic, explained\",\"publisher\":" + PUBLISHER
                + ",\"audioVO\":" + episode("p1", "Lagos traffic, explained") + "}]}");
        AppStartTest.reply("api/contentQuery/listening/list", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"p2\",\"showStyle\":400,\"title\":\"Rain in Abuja\",\"publisher\":" + PUBLISHER
                + ",\"audioVO\":" + episode("p2", "Rain in Abuja") + "}]}");
        AppStartTest.tap((View) AppStartTest.shown(list, "Retry").getParent());
        AppStartTest.idleUntil(() -> AppStartTest.shown(list, "Lagos traffic, explained") != null);
        assertNotNull("the channel shows no item", AppStartTest.shown(list, "Lagos traffic, explained"));
        // Its top item comes first, then its list: a user scrolls to the next one.
        ((RecyclerView) list.findViewById(R.id.article_recycler)).scrollToPosition(1);
        AppStartTest.settle();
        assertNotNull(AppStartTest.shown(list, "Rain in Abuja"));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /api/contentQuery/listening/list?channel=news")));
    }

    @Test
    public void aChannelWhoseListAnswersNoDataShowsItsTopItem() throws Exception {
        AppStartTest.reply("api/contentQuery/listening/authors", "{\"bizCode\":10000,\"data\":{\"recommendFollows\":["
                + "{\"id\":\"au1\",\"name\":\"Morning Talk\",\"viewNum\":300}]}}");
        AppStartTest.reply("api/contentQuery/listening/top", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"p1\",\"showStyle\":400,\"title\":\"Lagos traffic, explained\",\"publisher\":" + PUBLISHER
                + ",\"audioVO\":" + episode("p1", "Lagos traffic, explained") + "}]}");
        AppStartTest.reply("api/contentQuery/listening/list", "{\"bizCode\":10000}");
        AppStartTest.start();
        AppStartTest.reply("api/common/config/query", "{\"bizCode\":10000,\"data\":[{\"configKey\":\"app_channel_listening_en\","
                + "\"configValue\":\"{\\\"listening\\\":[{\\\"name\\\":\\\"news\\\",\\\"displayName\\\":\\\"Daily news\\\"}]}\"}]}");

        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://podcast", null);
        View page = AppStartTest.next(ListenActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Daily news") != null);
        AppStartTest.tap((View) AppStartTest.shown(page, "Daily news").getParent());
        View list = AppStartTest.next(ListenChannelActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(list, "Lagos traffic, explained") != null);
        assertNotNull("the channel shows no item", AppStartTest.shown(list, "Lagos traffic, explained"));
    }

    @Test
    public void theSubscribedPageListsEachSubscriptionOnceAfterALoadMore() throws Exception {
        StringBuilder follows = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            follows.append(i > 1 ? "," : "").append("{\"id\":\"au").append(i).append("\",\"name\":\"Show ").append(i).append("\"}");
        }
        AppStartTest.reply("api/contentQuery/listening/authors", "{\"bizCode\":10000,\"data\":{\"userFollows\":[" + follows + "]}}");
        AppStartTest.reply("api/contentQuery/userFollows", "{\"bizCode\":10000,\"data\":[" + follows + "]}");
        AppStartTest.start();

        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://podcast", null);
        View page = AppStartTest.next(ListenActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Show 1") != null);
        RecyclerView row = (RecyclerView) AppStartTest.shown(page, "Show 1").getParent().getParent();
        row.scrollToPosition(6);
        AppStartTest.settle();
        AppStartTest.tap((View) AppStartTest.shown(page, "View all").getParent());
        PodCastCategoryActivity subscribed = AppStartTest.next(PodCastCategoryActivity.class);
        RecyclerView list = subscribed.findViewById(R.id.ry_pod_cast);
        AppStartTest.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // the user pulls up at the end of the list
        ((SmartRefreshLayout) subscribed.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppStartTest.settle();
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
