package com.galviza.func.lantaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.fentedex.news.AppStartTest;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.server.sample.CoreService;
import com.galviza.server.sample.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A room owner's music list: "upload from a PC" opens the server sample's screen, whose web server
 * answers a browser on this machine: its upload page, the /user pages from the request (a signed-in
 * visitor's session among them), and an uploaded song, which joins the music list.
 */
@RunWith(RobolectricTestRunner.class)
public class PcUploadTest {

    private String cookie;

    @Before
    public void newProcess() {
        new LiveRoomsTest().newProcess();
    }

    /** The answer to a request to the sample server: the status, then the body. */
    private String call(String method, String path, String type, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        connection.setRequestMethod(method);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        if (connection.getHeaderField("Set-Cookie") != null) {
            cookie = connection.getHeaderField("Set-Cookie").split(";")[0];
        }
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(read);
        }
        return status + " " + read.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void pcUploadStartsTheServerWhoseUploadReachesTheMusicList() throws Exception {
        // the phone knows mp3 files, as its media store does
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        LantaRenActivity room = LiveRoomsTest.enterListedRoom(LiveRoomsTest.room(1009, "Ada's Den", "u42"), "Ada's Den");
        AppStartTest.tap(room.getBinding().btnEffect);
        AppStartTest.settle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomEffectFragment) {
                AppStartTest.tap(((RoomEffectFragment) fragment).getBinding().llMusic);
            }
        }
        MusicListActivity music = AppStartTest.next(MusicListActivity.class);
        AppStartTest.tap(music.getBinding().pcUpload);
        MainActivity page = AppStartTest.next(MainActivity.class);

        // the host runs the service that the screen started; the phone is on Wi-Fi
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        while (started.getComponent() == null || !CoreService.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        CoreService service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1).get();
        try {
            AppStartTest.idleUntil(() -> service.server.isRunning() && !ShadowDialog.getLatestDialog().isShowing());
            assertFalse("the loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
            ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            page.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            AppStartTest.settle();
            assertNotNull(AppStartTest.shown(page.getWindow().getDecorView(), "Open a pc browser and enter the above address"));

            assertTrue(call("GET", "/", null, null).contains("action=\"/user/upload\""));
            assertEquals("200 {\"isSuccess\":true,\"errorCode\":0,\"data\":\"42\"}", call("GET", "/user/get/42", null, null));
            assertEquals("200 {\"isSuccess\":true,\"errorCode\":0,\"data\":\"Ada\"}", call("GET", "/user/getName?name=Ada", null, null));
            assertTrue(call("GET", "/user/userInfo", null, null).startsWith("401 "));
            String ada = "{\"isSuccess\":true,\"errorCode\":0,\"data\":{\"userId\":\"7\",\"userName\":\"Ada\"}}";
            assertEquals("200 " + ada, call("POST", "/user/login", "application/x-www-form-urlencoded", "userId=7&userName=Ada".getBytes()));
            assertEquals("the session keeps the sign-in", "200 " + ada, call("GET", "/user/userInfo", null, null));

            String upload = "--b1\r\nContent-Disposition: form-data; name=\"file\"; filename=\"Highlife.mp3\"\r\n"
                    + "Content-Type: audio/mpeg\r\n\r\nID3abc\r\n--b1--\r\n";
            assertEquals("200 {\"isSuccess\":true,\"errorCode\":0,\"data\":\"success\"}",
                    call("POST", "/user/upload", "multipart/form-data; boundary=b1", upload.getBytes()));
            AppStartTest.idleUntil(() -> music.getBinding().list.getChildCount() > 0);
            assertNotNull(AppStartTest.shown(music.getBinding().list, "Highlife.mp3"));
        } finally {
            service.onDestroy();
        }
    }
}
