package com.fentedex.news.search.ui;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.start;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.util9.ServiceLocator;

/**
 * Search from its link: trending words, suggestions for a typed word, and the results screen with
 * its pages; an empty query with no word to fall back on searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's sandbox, whose app settings point at its server
@Config(application = AppStartTest.DeviceApp.class)
public class SearchActivityTest {

    @Test
    public void searchShowsTrendingWordsSuggestionsAndResults() throws Exception {
        reply("api/contentQuery/search/hot", "{\"bizCode\":10000,\"data\":[{\"name\":\"election\"},{\"name\":\"transfer news\"}]}");
        reply("api/contentQuery/search/autoComplete", "{\"bizCode\":10000,\"data\":[{\"name\":\"rain in lagos\",\"type\":1},{\"name\":\"rainfall\",\"type\":1}]}");
        reply("api/contentQuery/search/all", "{\"bizCode\":10000,\"data\":{\"news\":[{\"id\":\"s1\",\"showStyle\":0,\"title\":\"Rain stops play\","
                + "\"publisher\":{\"name\":\"Sports Desk\",\"authorId\":\"p2\"},\"postTime\":1797400000000}]}}");
        reply("api/contentQuery/search/people", "{\"bizCode\":10000,\"data\":[{\"id\":\"u1\",\"name\":\"Rain Okafor\",\"follower\":12}]}");
        start();
        ServiceLocator.getService(UIBusService.class).openUri("morebuzz://search", null);
        SearchActivity search = next(SearchActivity.class);
        View root = search.getWindow().getDecorView();
        idleUntil(() -> shown(root, "transfer news") != null);
        assertNotNull(shown(root, "election"));

        // Nothing typed and no word in the hint: nothing is searched.
        tap(search.findViewById(R.id.search_btn));
        settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("rain");
        idleUntil(() -> shown(root, "rainfall") != null);
        assertNotNull(shown(root, "rain in lagos"));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.contains("/contentQuery/search/autoComplete?q=rain")));

        tap(search.findViewById(R.id.search_btn));
        SearchResultActivity results = next(SearchResultActivity.class);
        View pages = results.getWindow().getDecorView();
        idleUntil(() -> shown(pages, "Rain stops play") != null);
        assertNotNull(shown(pages, "Rain stops play"));
        tap((View) shown(pages, "People").getParent());
        idleUntil(() -> shown(pages, "Rain Okafor") != null);
        assertNotNull(shown(pages, "Rain Okafor"));
    }
}
