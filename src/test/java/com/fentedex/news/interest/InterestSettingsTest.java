package com.fentedex.news.interest;

import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Interests, opened as the full-screen player opens them once the server's hobby list is in: a
 * gender lets Next go on, the server's hobbies show as chips, and Done sends the picks.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestSettingsTest {

    @Test
    public void genderThenHobbiesAreSent() throws Exception {
        AppStartTest.reply("api/common/config/query", "{\"bizCode\":10000,\"data\":[{\"configKey\":\"user_hobby_config\","
                + "\"configValue\":\"[{\\\"id\\\":\\\"h1\\\",\\\"name\\\":\\\"Football\\\",\\\"type\\\":\\\"1\\\"},"
                + "{\\\"id\\\":\\\"h2\\\",\\\"name\\\":\\\"Afrobeats\\\",\\\"type\\\":\\\"1\\\"}]\"}]}");
        AppStartTest.reply("api/contentQuery/updateUserHobbies", "{\"bizCode\":10000}");
        MainActivity main = AppStartTest.start();
        main.startActivity(new Intent(main, InterestSettingsActivity.class));
        InterestSettingsActivity page = AppStartTest.next(InterestSettingsActivity.class);
        View root = page.getWindow().getDecorView();

        View next = root.findViewById(R.id.tv_next_step);
        assertFalse("Next goes on without a gender", next.isEnabled());
        tap(root.findViewById(R.id.gender_female_circle_view));
        assertTrue("a gender does not enable Next", next.isEnabled());
        tap(next);
        AppStartTest.idleUntil(() -> AppStartTest.shown(root, "Afrobeats") != null);
        assertNotNull("the server's hobbies are not offered", AppStartTest.shown(root, "Football"));
        View done = root.findViewById(R.id.tv_commit);
        assertFalse("Done goes on without a hobby", done.isEnabled());
        tap(AppStartTest.shown(root, "Afrobeats"));
        assertTrue(done.isEnabled());
        tap(done);
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream()
                .anyMatch(r -> r.startsWith("POST /api/contentQuery/updateUserHobbies") && r.contains("h2")));
        assertTrue("the picked hobby is not sent", AppStartTest.server.requests.stream()
                .anyMatch(r -> r.startsWith("POST /api/contentQuery/updateUserHobbies") && r.contains("h2") && !r.contains("h1")));
        assertTrue(page.isFinishing());
    }
}
