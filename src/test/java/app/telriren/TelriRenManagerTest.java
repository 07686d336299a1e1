package app.telriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import com.galviza.melnorix.bundle.game.api.TelriRenInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.gameconfig.ServerConfig;
import network.LocalApiServer;

/** The app's own games: the server's game list names each game's bundle, which is downloaded and opened in a room. */
@RunWith(RobolectricTestRunner.class)
public class TelriRenManagerTest {

    private static byte[] bundle(String gameId) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(gameId + "/"));
            zip.putNextEntry(new ZipEntry(gameId + "/config.json"));
            zip.write(("{\"gameId\":\"" + gameId + "\",\"version\":\"1.0.1\"}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry(gameId + "/index.html"));
            zip.write("<html></html>".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    @Test
    public void downloadsTheGamesTheServerListsAndOpensOneInARoom() throws Exception {
        String[] list = {null};
        try (LocalApiServer server = new LocalApiServer(path -> "{\"code\":1,\"body\":"
                + (path.endsWith("/getApolloConfigByList") ? "{\"game_store_list\":" + list[0] + "}" : "null") + "}")) {
            server.files.put("/g1.zip", bundle("g1"));
            list[0] = "\"[{\\\"gameId\\\":\\\"g1\\\",\\\"version\\\":\\\"1.0.1\\\",\\\"url\\\":\\\"http://" + ServerConfig.apiHost + "/g1.zip\\\"}]\"";
            Context app = RuntimeEnvironment.getApplication();
            TelriRenManager games = new TelriRenManager();
            games.init(app, null);
            LocalApiServer.idleUntil(() -> games.ready);
            WebView web = new WebView(app);
            assertFalse(games.openGame(web, "g1", 7L, true));

            games.preload("game_store_list", null);
            LocalApiServer.idleUntil(() -> games.getGameInfo("g1") != null && games.getGameInfo("g1").state == TelriRenInfo.InstallState.INSTALLED);
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /g1.zip?time=")));
            assertEquals(TelriRenInfo.InstallState.INSTALLED, games.getGameInfo("g1").state);
            assertTrue(games.openGame(web, "g1", 7L, true));
            assertEquals("file:///" + app.getDir("game_bundles", Context.MODE_PRIVATE) + "/g1/index.html?roomId=7&isRoomOwner=true",
                    Shadows.shadowOf(web).getLastLoadedUrl());
        }
    }
}
