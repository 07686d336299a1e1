/*
 * Shows the results for one query as six tabbed pages. onCreate reads the query, builds the page
 * fragments each holding that query, and hands them to a ViewPager2 whose adapter serves them by
 * index. A tab mediator is attached inline to keep the TabLayout and the pager in step in both
 * directions. The activity also listens for tab selection to send a report keyed by position, and
 * result fragments can move the pager through onPositionChanged. The fragment list, the titles
 * list and tabKeys are matched only by index.
 */
package com.fentedex.news.search.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.task.ReportActions;
import app.click.TabTitleConfigurator;
import collection.CollectionUtils;
import app.history.handlers.HistoryClickHandler;
import app.tasks.IntentUtils;
import collections.ListUtils;
import app.callback3.ReferReporter;
import app.search3.SearchResultClickListener;
import com.google.android.material.tabs.TabLayoutMediator;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.search.fragment.SearchPeopleFragment;
import com.fentedex.news.search.fragment.SearchResultFragment;
import com.fentedex.news.search.fragment.SearchTopicsFragment;
import com.fentedex.news.search.fragment.SearchTribeFragment;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the results for a search query in tabs: all, people, topics, posts, news and tribes.
 */
public final class SearchResultActivity extends NewsBaseActivity implements TabLayout.OnTabSelectedListener,
        SearchResultFragment.PositionListener {
    public static final int DEFAULT_POSITION;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Indexed by the selected tab position in onTabSelected; a position past the sixth entry
     * yields a null key.
     */
    public final ArrayList<String> tabKeys = CollectionUtils.newArrayListOf(new String[]{"search_all", "search_people",
            "search_topics", "search_post", "search_news", "search_tribes"});
    /**
     * Never null after onCreate, because a missing extra becomes the empty string.
     */
    public String queryStr;

    static {
        DEFAULT_POSITION = 0;
    }

    public static final class Companion {
        /**
         * A null or empty query launches nothing.
         */
        public static final void start(Context context, String q) {
            if (q == null || q.length() == 0) {
                return;
            }
            Intent intent = IntentUtils.createIntent(context, SearchResultActivity.class, "searchText", q);
            if (context instanceof Activity) {
                // An Activity context adds a scene transition so the fades set in onCreate play.
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(0x10000000);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Requested before super.onCreate and setContentView for the same window-feature reason as
        // on the search screen; the fade timings match it too.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Window window = getWindow();
        Fade exitTransition = new Fade(Fade.OUT);
        exitTransition.setDuration(100L);
        window.setReturnTransition(exitTransition);
        Window enterTransition = getWindow();
        Fade fade = new Fade(Fade.IN);
        fade.setDuration(200L);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.setInterpolator(new FastOutSlowInInterpolator());
        enterTransition.setEnterTransition(fade);
        super.onCreate(bundle);
        setContentView(R.layout.more_activity_search_result);
        String stringExtra = getIntent().getStringExtra("searchText");
        queryStr = stringExtra == null ? "" : stringExtra;
        ((TextView) findCachedView(R.id.tv_search)).setText(queryStr);
        ((TextView) findCachedView(R.id.tv_search)).setOnClickListener(new SearchResultClickListener(this, 0));
        ((AppCompatImageView) findCachedView(R.id.btn_back)).setOnClickListener(new HistoryClickHandler(this));
        ((ImageView) findCachedView(R.id.clear_text)).setOnClickListener(new SearchResultClickListener(this, 1));

        // Page order is all, people, topics, then two more SearchResultFragment pages, then
        // tribes. Each index must line up with the title at the same index in titles below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(SearchResultFragment.newInstance(queryStr, 2));
        Fragment peopleFragment = new SearchPeopleFragment();
        // The people, topics and tribe pages take the query from a QUERY_STRING argument; the
        // SearchResultFragment pages get it through newInstance.
        Bundle peopleArguments = new Bundle();
        peopleArguments.putString("QUERY_STRING", queryStr);
        peopleFragment.setArguments(peopleArguments);
        fragments.add(peopleFragment);
        Fragment topicsFragment = new SearchTopicsFragment();
        Bundle topicsArguments = new Bundle();
        topicsArguments.putString("QUERY_STRING", queryStr);
        topicsFragment.setArguments(topicsArguments);
        fragments.add(topicsFragment);
        fragments.add(SearchResultFragment.newInstance(queryStr, 0));
        fragments.add(SearchResultFragment.newInstance(queryStr, 1));
        Fragment tribeFragment = new SearchTribeFragment();
        Bundle tribeArguments = new Bundle();
        tribeArguments.putString("QUERY_STRING", queryStr);
        tribeFragment.setArguments(tribeArguments);
        fragments.add(tribeFragment);
        // The adapter hands out these already created instances rather than building new ones per
        // position.
        TabPagerAdapter adapter = new TabPagerAdapter(this, fragments);

        ((ViewPager2) findCachedView(R.id.viewPager)).setOffscreenPageLimit(10);
        ((ViewPager2) findCachedView(R.id.viewPager)).setAdapter(adapter);

        // Titles follow the fragment order, with posts at index 3 and news at index 4.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.search_all));
        titles.add(getString(R.string.search_people));
        titles.add(getString(R.string.search_topics));
        titles.add(getString(R.string.search_posts));
        titles.add(getString(R.string.search_news));
        titles.add(getString(R.string.search_tribes));

        ((TabLayout) findCachedView(R.id.tab)).addOnTabSelectedListener(this);
        TabLayout layout = (TabLayout) findCachedView(R.id.tab);
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.viewPager);
        TabLayoutMediator mediator = new TabLayoutMediator(layout, pager, new TabTitleConfigurator(titles, 2));
        // attach the mediator so that tabs and pages stay in sync: page swipes move the tab
        // indicator, tab taps move the pager, and adapter data changes repopulate the tabs. It
        // throws when already attached or when the pager has no adapter yet.
        mediator.attach();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab reports as position 0.
        int position = tab == null ? 0 : tab.getPosition();
        // getOrNull gives a null key for any position outside tabKeys, and the report is still
        // sent.
        ReferReporter.report(ReportActions.newActionBuilder("button_click"), ListUtils.getOrNull(tabKeys, position));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPositionChanged(int position) {
        ((ViewPager2) findCachedView(R.id.viewPager)).setCurrentItem(position, false);
    }

    /**
     * Uses the same id-keyed cache as the search screen: null lookups are not stored and are
     * retried.
     */
    public View findCachedView(int index) {
        Map<Integer, View> viewCache = this.viewCache;
        View cacheViewContent = viewCache.get(index);
        if (cacheViewContent == null) {
            cacheViewContent = findViewById(index);
            if (cacheViewContent != null) {
                viewCache.put(index, cacheViewContent);
            }
        }
        return cacheViewContent;
    }

    /**
     * Serves the prebuilt fragment list by position; the item count is the list size, which is six
     * here.
     */
    public static final class TabPagerAdapter extends FragmentStateAdapter {
        public List<? extends Fragment> fragments;

        public TabPagerAdapter(FragmentActivity activity, List<? extends Fragment> fragments) {
            super(activity);
            this.fragments = fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
