package com.galviza.game.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.fragment.MeDrawerTest;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.britenex.R;
import com.galviza.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;


/**
 * The games as a user signed in to the live app reaches them from the start: the live home's game
 * tab, and a room's game list; then opening a game, and a failed list retried.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterFragmentTest {

    @Before
    public void replies() throws Exception {
        games();
        AppStartTest.reply("openapi/third/web", "{\"code\":1,\"body\":\"http://127.0.0.1:" + AppStartTest.server.port() + "/chess\"}");
    }

    private static void games() throws Exception {
        AppStartTest.reply("api/content/room/gameCenter", "{\"code\":1,\"body\":[{\"displayTabName\":\"Hot\",\"gameList\":["
                + "{\"gameId\":\"g1\",\"name\":\"Ludo\",\"type\":\"0\",\"sizeRate\":\"3:4\"},{\"accesskey\":\"k2\",\"name\":\"Chess\",\"type\":\"1\"}]}]}");
    }

    /** Opens the route in the app's fragment host and waits for its list to show the server's two games. */
    private RecyclerView showGames(String route) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseEmptyActivity.class).putExtra("routerStr", route);
        return showGames(Robolectric.buildActivity(BaseEmptyActivity.class, intent).setup().get());
    }

    private RecyclerView showGames(FragmentActivity host) throws Exception {
        RecyclerView[] list = {null};
        AppStartTest.idleUntil(() -> {
            Fragment page = host.getSupportFragmentManager().getFragments().get(0);
            if (page instanceof GameCenterFragment && !page.getChildFragmentManager().getFragments().isEmpty()) {
                page = page.getChildFragmentManager().getFragments().get(0);
            }
            list[0] = page.getView() == null ? null : page.getView().findViewById(R.id.list);
            return list[0] != null && list[0].getChildCount() == 2;
        });
        assertTrue(list[0].isShown());
        assertEquals(2, list[0].getChildCount());
        assertEquals("Ludo", ((TextView) list[0].getChildAt(0).findViewById(R.id.name)).getText().toString());
        return list[0];
    }

    private static Intent openedBy(android.view.View game) throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppStartTest.tap(game);
        AppStartTest.idleUntil(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theLiveHomesGameTabShowsTheServersGamesAndOpensTheTappedOne() throws Exception {
        com.galviza.audiolive.MainActivity live = MeDrawerTest.liveHome("game");
        RecyclerView games = showGames(live);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("GET /api/content/room/gameCenter?position=1 "));
        // The app's own game opens in the game screen with its id and shape; a third-party game
        // opens the web address that the server gives for its access key.
        Intent game = openedBy(games.getChildAt(0));
        assertEquals("g1", game.getStringExtra("gameId"));
        assertEquals("3:4", game.getStringExtra("ratio"));
        assertEquals("0", game.getStringExtra("IS_ROOM"));

        // A second tap within a second is dropped as a double tap.
        Thread.sleep(1100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent third = openedBy(games.getChildAt(1));
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("GET /openapi/third/web?accessKey=k2 "));
        assertEquals("http://127.0.0.1:" + AppStartTest.server.port() + "/chess", third.getStringExtra("thirdUrl"));
    }

    @Test
    public void roomGameListOpensTheGameAsARoomGame() throws Exception {
        RecyclerView games = showGames("/game_func/GameListDialogFragment");
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("GET /api/content/room/gameCenter?position=0 "));
        Intent game = openedBy(games.getChildAt(0));
        assertEquals("g1", game.getStringExtra("gameId"));
        assertEquals("1", game.getStringExtra("IS_ROOM"));
    }

    @Test
    public void gameTabThatFailedToLoadLoadsAgainFromItsRetryButton() throws Exception {
        AppStartTest.reply("api/content/room/gameCenter", "{\"code\":500}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseEmptyActivity.class)
                .putExtra("routerStr", "/game_func/GameCenterFragment");
        BaseEmptyActivity host = Robolectric.buildActivity(BaseEmptyActivity.class, intent).setup().get();
        AppStartTest.idleUntil(() -> host.findViewById(R.id.retry) != null && host.findViewById(R.id.retry).isShown());
        assertTrue(host.findViewById(R.id.retry).isShown());

        games();
        AppStartTest.tap(host.findViewById(R.id.retry));
        showGames(host);
    }
}
