package com.galviza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import router.RouterStart;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void thirdPartyGameShowsItsWebPageAndAnOwnGameNotYetDownloadedCloses() throws Exception {
        RouterStart.start();
        GameActivity third = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("thirdUrl", "http://127.0.0.1:9/chess")).setup().get();
        assertEquals("http://127.0.0.1:9/chess", Shadows.shadowOf(third.binding.webView).getLastLoadedUrl());
        assertFalse(third.isFinishing());

        GameActivity own = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("gameId", "g1")
                .putExtra("ratio", "3:4").putExtra("IS_ROOM", "1")).setup().get();
        assertTrue(own.isFinishing());
    }
}
