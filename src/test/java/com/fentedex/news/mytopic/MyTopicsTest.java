package com.fentedex.news.mytopic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My topics, opened as the explore page's "more" opens it for a user: the topics that user follows,
 * from the server; back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTopicsTest {

    @Test
    public void myTopicsListsTheFollowedTopics() throws Exception {
        AppStartTest.reply("api/contentQuery/userFollows", "{\"bizCode\":10000,\"data\":["
                + "{\"id\":\"tp1\",\"name\":\"Nollywood\",\"followerCount\":120,\"followType\":2},"
                + "{\"id\":\"tp2\",\"name\":\"Lagos traffic\",\"followerCount\":45,\"followType\":2}]}");
        MainActivity main = AppStartTest.start();
        Intent intent = new Intent(main, MyTopicActivity.class);
        intent.putExtra("KEY_USER_ID", "u-1");
        main.startActivity(intent);
        MyTopicActivity page = AppStartTest.next(MyTopicActivity.class);
        View root = page.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(root, "#Lagos traffic") != null);
        assertNotNull("the followed topics are not listed", AppStartTest.shown(root, "#Nollywood"));
        assertNotNull(AppStartTest.shown(root, "#Lagos traffic"));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /api/contentQuery/userFollows?") && r.contains("u-1")));
        AppStartTest.tap(page.findViewById(com.galviza.britenex.R.id.btn_back));
        assertTrue("back does not close the page", page.isFinishing());
    }
}
