package app.telriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.fentedex.news.AppStartTest;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.britenex.R;
import com.galviza.melnorix.bundle.game.api.TelriRenInfo;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.gameconfig.ServerConfig;
import router.Router;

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
        Files.write(AppStartTest.server.data().toPath().resolve("g1.zip"), bundle("g1"));
        AppStartTest.reply("api/message/snackMessage/getApolloConfigByList", "{\"code\":1,\"body\":{\"game_store_list\":"
                + "\"[{\\\"gameId\\\":\\\"g1\\\",\\\"version\\\":\\\"1.0.1\\\",\\\"url\\\":\\\"http://" + ServerConfig.apiHost + "/g1.zip\\\"}]\"}}");
        Context app = RuntimeEnvironment.getApplication();
        TelriRenManager games = (TelriRenManager) Router.getInstance().navigation(TelriRenManagerService.class);
        games.init(app, null);
        AppStartTest.idleUntil(() -> games.ready);
        games.preload("game_store_list", null);
        AppStartTest.idleUntil(() -> games.getGameInfo("g1") != null && games.getGameInfo("g1").state == TelriRenInfo.InstallState.INSTALLED);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /g1.zip?time=")));

        // The room shows the game in its game page, which opens the installed bundle for this room.
        Intent page = new Intent(app, BaseEmptyActivity.class).putExtra("routerStr", "/game/LudoFragment")
                .putExtra("gameId", "g1").putExtra("ARG_ROOM_ID", 7L).putExtra("ARG_IS_OWNER", true);
        BaseEmptyActivity room = Robolectric.buildActivity(BaseEmptyActivity.class, page).create().start().get();
        assertEquals("file:///" + app.getDir("game_bundles", Context.MODE_PRIVATE) + "/g1/index.html?roomId=7&isRoomOwner=true",
                Shadows.shadowOf((WebView) room.findViewById(R.id.game_webview)).getLastLoadedUrl());
    }
}
