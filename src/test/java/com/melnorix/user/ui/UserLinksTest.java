package com.melnorix.user.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.fragment.MeDrawerTest;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.melnorix.user.ui.activity.EmptyHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live app's user lists as a signed-in user reaches them from the start: the live Me page's
 * follow counts open the visitors, following, followers and friends pages, and its settings the
 * block list, each user a row with its action at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLinksTest {
    /** The row that shows the user's name. */
    private static View row(View page, String name) {
        return (View) AppStartTest.shown(page, name).getParent().getParent().getParent();
    }

    /** The live Me page's header opens the user's own profile, which shows the name and follow counts. */
    @Test
    public void theMePagesHeaderOpensTheProfileWithTheNameAndCounts() throws Exception {
        AppStartTest.reply("api/user/snackUser/getUserInfoById", "{\"code\":1,\"body\":{\"userId\":\"me\",\"nickName\":\"Ada\","
                + "\"visitorsNum\":7,\"followingNum\":5,\"followersNum\":3,\"friendsNum\":1}}");
        View me = MeDrawerTest.liveHome("me").getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(me, "Ada") != null);
        View header = AppStartTest.shown(me, "Ada");
        while (!header.isClickable()) {
            header = (View) header.getParent();
        }
        AppStartTest.tap(header);

        View page = AppStartTest.next(EmptyHolderActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Ada") != null);
        assertNotNull(AppStartTest.shown(page, "Ada"));
        assertNotNull(AppStartTest.shown((View) AppStartTest.shown(page, "Followers").getParent(), "3"));
        assertNotNull(AppStartTest.shown((View) AppStartTest.shown(page, "Following").getParent(), "5"));
    }

    @Test
    public void aFollowerIsFollowedBackAndABlockedUserUnblocked() throws Exception {
        AppStartTest.reply("api/user/snackUser/getUserInfoById", "{\"code\":1,\"body\":{\"userId\":\"me\",\"nickName\":\"Ada\","
                + "\"visitorsNum\":0,\"followingNum\":1,\"followersNum\":2,\"friendsNum\":1}}");
        AppStartTest.reply("api/user/snackUser/followerList", "{\"code\":1,\"body\":["
                + "{\"userId\":\"u1\",\"nickName\":\"Bola\",\"gender\":\"1\",\"isFollow\":0},"
                + "{\"userId\":\"u2\",\"nickName\":\"Chi\",\"gender\":\"0\",\"isFollow\":1}]}");
        AppStartTest.reply("api/user/snackUser/followerList?userId=&lastId=u2", "{\"code\":1,\"body\":[]}");
        AppStartTest.reply("api/user/snackUser/follow", "{\"code\":1,\"body\":1}");
        AppStartTest.reply("api/user/snackUser/blacklist", "{\"code\":1,\"body\":["
                + "{\"userId\":\"u3\",\"nickName\":\"Dayo\"},{\"userId\":\"u4\",\"nickName\":\"Efe\"}]}");
        AppStartTest.reply("api/user/snackUser/blacklist?userId=&lastId=u4", "{\"code\":1,\"body\":[]}");
        AppStartTest.reply("api/user/snackUser/blacklist/remove", "{\"code\":1,\"body\":null}");
        AppStartTest.server.refused.add("api/user/snackUser/friendsList");
        View me = MeDrawerTest.liveHome("me").getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(me, "2") != null);
        AppStartTest.tap((View) AppStartTest.shown(me, "Followers").getParent());

        View page = AppStartTest.next(EmptyHolderActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Chi") != null);
        assertNotNull(AppStartTest.shown(page, "Followers(2)"));
        assertNotNull(AppStartTest.shown(row(page, "Chi"), "Following"));
        View bola = row(page, "Bola");
        AppStartTest.tap(AppStartTest.shown(bola, "Follow"));
        AppStartTest.idleUntil(() -> AppStartTest.shown(bola, "Following") != null);
        assertTrue(AppStartTest.server.requests.toString(),
                AppStartTest.server.requests.contains("POST /api/user/snackUser/follow {\"userId\":\"u1\"}"));
        assertNotNull(AppStartTest.shown(bola, "Following"));
        // No visitors: the tab's page says so.
        View visitors = AppStartTest.shown(page, "Visitors");
        while (!visitors.isClickable()) {
            visitors = (View) visitors.getParent();
        }
        AppStartTest.tap(visitors);
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "No visitors yet") != null);
        assertNotNull(AppStartTest.shown(page, "Visitors(0)"));
        assertNotNull(AppStartTest.shown(page, "No visitors yet"));
        // The friends list, which the server refuses, offers a retry instead of saying there are none.
        View friends = AppStartTest.shown(page, "Friends");
        while (!friends.isClickable()) {
            friends = (View) friends.getParent();
        }
        AppStartTest.tap(friends);
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Retry") != null);
        assertNotNull(AppStartTest.shown(page, "Retry"));
        assertNull(AppStartTest.shown(page, "No friends yet"));

        // The block list, from the Me page's settings: a blocked user is unblocked once the user confirms.
        AppStartTest.tap((View) AppStartTest.shown(me, "Settings").getParent());
        View settings = AppStartTest.next(EmptyHolderActivity.class).getWindow().getDecorView();
        AppStartTest.tap((View) AppStartTest.shown(settings, "Blocked list").getParent());
        View blocked = AppStartTest.next(EmptyHolderActivity.class).getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(blocked, "Efe") != null);
        View dayo = row(blocked, "Dayo");
        AppStartTest.tap(AppStartTest.shown(dayo, "Unblock"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.tap(((CommonDialog) ShadowDialog.getLatestDialog()).getOkButton());
        AppStartTest.idleUntil(() -> AppStartTest.shown(dayo, "Block") != null);
        assertTrue(AppStartTest.server.requests.toString(),
                AppStartTest.server.requests.contains("POST /api/user/snackUser/blacklist/remove {\"userId\":\"u3\"}"));
        assertNotNull(AppStartTest.shown(dayo, "Block"));
        assertNotNull(AppStartTest.shown(row(blocked, "Efe"), "Unblock"));
    }
}
