package com.fentedex.news.activity;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.start;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.data.ChannelItem;
import com.fentedex.news.explore.NewsActivity;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.util9.ServiceLocator;

/**
 * Tab adjust, reached from the news link's tab settings: it lists the server's channels, shown and
 * other, adds one and removes one, and the news screen's tabs follow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's sandbox, whose app settings point at its server
@Config(application = AppStartTest.DeviceApp.class)
public class TabAdjustActivityTest {

    @Test
    public void tabAdjustListsAddsAndRemovesChannels() throws Exception {
        reply("api/contentQuery/allChannels", "{\"bizCode\":10000,\"data\":[{\"channelId\":\"nigeria\",\"channelName\":\"Nigeria\",\"show\":true},"
                + "{\"channelId\":\"sports\",\"channelName\":\"Sports\",\"show\":true},{\"channelId\":\"tech\",\"channelName\":\"Tech\",\"show\":false}]}");
        ChannelItem.getChannelItems().clear(); // a new process holds no channels
        View home = start().getWindow().getDecorView();
        idleUntil(() -> shown(home, "Sports") != null);
        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://news", null);
        NewsActivity news = next(NewsActivity.class);
        tap(news.findViewById(R.id.tab_settings));
        TabAdjustActivity tabs = next(TabAdjustActivity.class);
        View root = tabs.getWindow().getDecorView();
        assertNotNull(shown(root, "Nigeria"));
        assertNotNull(shown(root, "More channels"));

        tap(((View) shown(root, "Tech").getParent()).findViewById(R.id.add_channel));
        tap(shown(root, "Edit"));
        settle();
        tap(((View) shown(root, "Sports").getParent()).findViewById(R.id.remove_channel));
        settle();
        tap(tabs.findViewById(R.id.tab_close));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(tabs).getResultCode());

        // The host hands the result back to the news screen.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(news).getNextStartedActivityForResult();
        Shadows.shadowOf(news).receiveResult(asked.intent, Activity.RESULT_OK, null);
        settle();
        View tabStrip = news.findViewById(R.id.tabLayout);
        assertNotNull(shown(tabStrip, "Nigeria"));
        assertNotNull(shown(tabStrip, "Tech"));
        assertNull(shown(tabStrip, "Sports"));
    }
}
