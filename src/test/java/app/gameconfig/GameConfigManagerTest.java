package app.gameconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentedex.news.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.support.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class GameConfigManagerTest {

    @Test
    public void serverConfigTurnsTheRoomGamesOnAndIsKeptUntilTheServerDropsIt() throws Exception {
        // The app's own start asks for the common config first.
        AppStartTest.settle();
        AppStartTest.reply("api/message/snackMessage/getApolloConfigByList", "{\"code\":1,\"body\":"
                + "{\"game.config.info\":\"{\\\"index\\\":false,\\\"room\\\":true}\",\"online_max_version_android\":\"99\"}}");
        GameConfigManager.gameConfig = null;
        GameConfigManager.maxVersionCode = -1;
        GameConfigManager.requestCommonConfig();
        // The reply is read on a background thread, the version limit last.
        AppStartTest.idleUntil(() -> GameConfigManager.maxVersionCode != -1);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith(
                "POST /api/message/snackMessage/getApolloConfigByList [\"wallet_help_center\"")));
        assertTrue(GameConfigManager.gameConfig.getRoom());
        assertFalse(GameConfigManager.gameConfig.getIndex());
        assertEquals(99, GameConfigManager.maxVersionCode);
        SharedPrefsHelper kept = SharedPrefsHelper.getInstance("apollo");
        assertEquals("{\"index\":false,\"room\":true}", kept.preferences.getString("game.config.info", ""));

        // A reply without the key drops the kept copy; the running app keeps what it has.
        AppStartTest.reply("api/message/snackMessage/getApolloConfigByList", "{\"code\":1,\"body\":{}}");
        GameConfigManager.requestCommonConfig();
        AppStartTest.idleUntil(() -> !kept.preferences.contains("game.config.info"));
        assertFalse(kept.preferences.contains("game.config.info"));
        assertTrue(GameConfigManager.gameConfig.getRoom());
    }
}
