package com.galviza.game;

import static com.fentedex.news.AppStartTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fentedex.news.AppStartTest;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.jsbridge.NativePlugin;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void thirdPartyGameShowsItsWebPageAndAnOwnGameNotYetDownloadedCloses() throws Exception {
        GameActivity third = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("thirdUrl", "http://127.0.0.1:9/chess")).setup().get();
        assertEquals("http://127.0.0.1:9/chess", Shadows.shadowOf(third.binding.webView).getLastLoadedUrl());
        assertFalse(third.isFinishing());

        GameActivity own = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("gameId", "g1")
                .putExtra("ratio", "3:4").putExtra("IS_ROOM", "1")).setup().get();
        assertTrue(own.isFinishing());
    }

    @Test
    public void theGamePageTurnsAndClosesItsScreenThroughTheGameBridge() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("thirdUrl", "http://127.0.0.1:9/chess")).setup().get();
        LDJSCallbackContext page = new LDJSCallbackContext(game.binding.webView, "1");
        assertTrue(new GameJsPlugin().execute("setOrientation", new LDJSParams(new JSONObject("{\"orientation\":0}")), page));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        new GameJsPlugin().execute("closeGame", new LDJSParams(new JSONObject()), page);
        assertTrue(game.isFinishing());
    }

    @Test
    public void thePagesRequestCommandHandsItsCallbackTheBodyThatTheUrlAnswers() throws Exception {
        AppStartTest.reply("game/score", "{\"a\":1}");
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("thirdUrl", "http://127.0.0.1:9/chess")).setup().get();
        new NativePlugin().execute("request", new LDJSParams(new JSONObject().put("url",
                "http://127.0.0.1:" + AppStartTest.server.port() + "/game/score")), new LDJSCallbackContext(game.binding.webView, "1"));
        ShadowWebView page = Shadows.shadowOf(game.binding.webView);
        idleUntil(() -> page.getLastEvaluatedJavascript() != null);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().endsWith("(\"1\",true," + JSONObject.quote("{\"a\":1}") + ");"));
    }
}
