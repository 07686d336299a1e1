package com.galviza.func.lantaren;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live rooms' "more" screen, as the live card's More opens it: its title over the server's
 * live rooms, and a room's tap enters it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Test
    public void moreListsTheLiveRoomsAndATapEntersOne() throws Exception {
        AppStartTest.reply("api/content/room/list", "{\"code\":1,\"body\":[" + LiveRoomsTest.room(3001, "Lagos Night Talk", "u1")
                + "," + LiveRoomsTest.room(3002, "Abuja Beats", "u2") + "]}");
        AppStartTest.reply("api/content/room/info", "{\"code\":1,\"body\":" + LiveRoomsTest.room(3002, "Abuja Beats", "u2") + "}");
        MainActivity main = AppStartTest.start();
        main.startActivity(new Intent(main, LiveActivity.class));
        LiveActivity lives = AppStartTest.next(LiveActivity.class);
        View root = lives.getWindow().getDecorView();
        assertNotNull("no title", AppStartTest.shown(root, lives.getString(R.string.title_lives)));
        AppStartTest.idleUntil(() -> AppStartTest.shown(root, "Abuja Beats") != null);
        assertNotNull("the live rooms are not listed", AppStartTest.shown(root, "Lagos Night Talk"));
        AppStartTest.tap(LiveRoomsTest.row(root, "Abuja Beats"));
        AppStartTest.next(LantaRenActivity.class);
    }
}
