package com.fentedex.news;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.server;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.fragment.MeDrawerTest;
import com.fentedex.news.offline.OfflineActivity;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import app.favorite.FavoriteManager;

/**
 * Saved articles from the Me tab's drawer: signed out the page asks to log in; signed in it lists
 * the server's saved articles, and Edit lets a ticked one be deleted, which the app's next start
 * no longer holds as saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedArticlesTest {

    @Test
    public void theSavedPageListsTheSavedArticlesAndDeletesATickedOne() throws Exception {
        reply("api/contentQuery/favoriteContents", CommunityTest.OK + "["
                + "{\"id\":\"s1\",\"title\":\"Fuel price falls in Kano\",\"contentType\":0,\"postTime\":1797400000000},"
                + "{\"id\":\"s2\",\"title\":\"Super Eagles name their squad\",\"contentType\":0,\"postTime\":1797400600000}]}");
        reply("api/patron/favorite/contentIds", CommunityTest.OK + "[\"s1\",\"s2\"]}");
        MainActivity main = AppStartTest.start();
        View root = main.getWindow().getDecorView();
        tap((View) shown(root, "Me").getParent().getParent());
        settle();
        MeDrawerTest.openDrawer(root);
        tap(root.findViewById(R.id.saved_container));
        OfflineActivity page = next(OfflineActivity.class);
        View saved = page.getWindow().getDecorView();
        idleUntil(() -> shown(saved, page.getString(R.string.log_in)) != null);
        tap(shown(saved, page.getString(R.string.log_in)));
        CommunityTest.signIn();

        idleUntil(() -> shown(saved, "Super Eagles name their squad") != null);
        assertNotNull("the saved articles are not listed", shown(saved, "Fuel price falls in Kano"));
        tap(saved.findViewById(R.id.edit));
        settle();
        tap((View) shown(saved, "Super Eagles name their squad").getParent());
        tap(saved.findViewById(R.id.save_delete));
        idleUntil(() -> shown(saved, "Super Eagles name their squad") == null);
        assertTrue("the ticked article is not deleted", server.requests.stream()
                .anyMatch(r -> r.startsWith("DELETE /api/patron/favorite/contentIds") && r.contains("s2") && !r.contains("s1")));
        assertNull(shown(saved, "Super Eagles name their squad"));
        assertNotNull(shown(saved, "Fuel price falls in Kano"));

        // The app's next start refreshes the saved ids that an article's menu reads: s2 is saved no more.
        reply("api/patron/favorite/contentIds", CommunityTest.OK + "[\"s1\"]}");
        AppStartTest.start();
        idleUntil(() -> !FavoriteManager.getInstance().favoriteIds.contains("s2"));
        assertEquals(Set.of("s1"), FavoriteManager.getInstance().favoriteIds);
    }
}
