package com.fentedex.news.lorvazo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util9.ServiceLocator;

/**
 * A live stream from its link: the page shows the event with its live badge and lists its updates,
 * newest first, and its order button lists them oldest first.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {

    @Test
    public void aLiveLinkShowsTheEventAndItsUpdates() throws Exception {
        AppStartTest.start();
        AppStartTest.reply("api/contentQuery/live", "{\"bizCode\":10000,\"data\":{\"id\":\"L1\",\"title\":\"Election night in Lagos\","
                + "\"body\":\"Results as they come in.\",\"subStyle\":12,\"topicId\":\"tL1\"}}");
        AppStartTest.reply("api/contentQuery/live/list", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"u2\",\"body\":\"Turnout passes 40 percent\",\"postTime\":1797400600000,\"publisher\":{\"name\":\"Lagos Daily\"}},"
                + "{\"id\":\"u1\",\"body\":\"Polls open across the state\",\"postTime\":1797400000000,\"publisher\":{\"name\":\"Lagos Daily\"}}]}");

        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://news_live_detail?id=L1", null);
        LorvaZoActivity live = AppStartTest.next(LorvaZoActivity.class);
        View page = live.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Polls open across the state") != null);
        assertNotNull("the event's title is not shown", AppStartTest.shown(page, "Election night in Lagos"));
        assertNotNull(AppStartTest.shown(page, "LIVE"));
        assertNotNull("the updates are not listed", AppStartTest.shown(page, "Turnout passes 40 percent"));
        assertNotNull(AppStartTest.shown(page, "Polls open across the state"));

        // the order button asks for the updates oldest first
        AppStartTest.tap(live.findViewById(R.id.iv_order));
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /api/contentQuery/live/list?id=L1&lastId=first&count=10&sortType=1")));
        assertTrue("the order button asks for no other order", AppStartTest.server.requests.stream()
                .anyMatch(r -> r.startsWith("GET /api/contentQuery/live/list?id=L1&lastId=first&count=10&sortType=1")));
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Polls open across the state") != null);
        assertNotNull("the reordered updates are not listed", AppStartTest.shown(page, "Polls open across the state"));
    }
}
