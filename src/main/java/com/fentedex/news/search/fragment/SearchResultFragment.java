/*
 * An article tab of the search results: type 2 is "all" (the first results of every section, each
 * under a sticky section title and closed by a "see all" row), 0 posts and 1 news. The list and
 * its paging come from SearchTabAdapter. A "see all" row switches the result screen to the tab of
 * its section through tabSwitcher; follow and join events update the listed people and tribes.
 */
package com.fentedex.news.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.fragment.ArticleListFragment;

import app.callback3.ArticleListView;
import app.callback3.HeadlineListView;
import app.dispatch6.ConsumerDispatcher;
import app.event.FollowLabelEvent;
import app.search.SearchSubtitleProvider;
import app.search.SearchTabAdapter;
import app.util9.EventBus;
import app.util9.UiEventHandler;
import app.util9.IoSchedulerTransformer;
import app.tribe.TribeJoinEvent;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class SearchResultFragment extends ArticleListFragment implements HeadlineListView {
    public static final int NO_VALUE = 0;
    /**
     * Tab positions of the result screen by "see all" section: 1 posts, 2 people, 3 news, 4
     * topics, 5 tribes.
     */
    public static final int[] SECTION_TABS = {0, 3, 1, 4, 2, 5};

    public String query = "";
    public int type;
    @Nullable
    public TabSwitcher tabSwitcher;

    public static SearchResultFragment newInstance(String query, int type) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("QUERY_STRING", query);
        bundle.putInt("SEARCH_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PositionListener) {
            PositionListener listener = (PositionListener) context;
            tabSwitcher = index -> {
                if (index >= 0 && index < SECTION_TABS.length) {
                    listener.onPositionChanged(SECTION_TABS[index]);
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            query = bundle.getString("QUERY_STRING", "");
            type = bundle.getInt("SEARCH_TYPE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArticleListView createListView() {
        return new SearchTabAdapter(this, query, type);
    }

    @Override
    public void initView(View view) {
        if (type == 2) {
            recyclerView.addItemDecoration(new PowerfulStickyDecoration(new SearchSubtitleProvider(this), null));
        }
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        EventBus bus = EventBus.Holder.INSTANCE;
        IoSchedulerTransformer scheduler = IoSchedulerTransformer.INSTANCE;
        disposables.add(bus.observe(FollowLabelEvent.class)
                .a(scheduler)
                .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        disposables.add(bus.observe(TribeJoinEvent.class)
                .a(scheduler)
                .f(new ConsumerDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    public interface TabSwitcher {
        void switchTab(int index);
    }

    /**
     * The result screen, which shows the tab at a position.
     */
    public interface PositionListener {
        void onPositionChanged(int position);
    }
}
