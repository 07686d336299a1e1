/*
 * Article list for one micro blog, set up by a NEWS_LIST_TYPE argument; only type 0 gets a
 * list (MicroBlogRecommendAdapter), a padded list and a TimedFlagPayload subscription. The list
 * does not page (load-more is off), and each finished refresh asks the host's FollowListCallback
 * to refresh.
 */
package com.fentedex.news.football.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.fragment.ArticleListFragment;
import com.galviza.britenex.R;

import app.callback3.ArticleListView;
import loading.AdapterBuilderHolder;
import app.payload.TimedFlagPayload;
import listener.FollowListCallback;
import app.follow.league.MicroBlogRecommendAdapter;
import app.more.state.GenericEmptyState;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.UiEventHandler;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public class MicroBlogListFragment extends ArticleListFragment {
    public int listType = -1;
    public String microId;
    public ListArticle article;
    public static final int DEFAULT_INT = 0;

    public FollowListCallback callback;
    public boolean hasRefreshed;
    public RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so the base class sees listType, microId and
        // article already set. If a bundle exists but lacks NEWS_LIST_TYPE, getInt gives 0, which
        // selects type 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            listType = arguments.getInt("NEWS_LIST_TYPE");
            microId = arguments.getString("MICRO_ID");
            arguments.getString("author_id");
            article = arguments.getParcelable("ARTICLE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        if (listType == 0) {
            recyclerView.setFocusable(false);
            // 48dp top and 96dp bottom padding with clipToPadding off lets rows scroll through the
            // padded area.
            recyclerView.setClipToPadding(false);
            Context context = getContext();
            if (context != null) {
                int paddingTop = DensityUtils.dp2px(context, 48);
                int paddingBottom = DensityUtils.dp2px(context, 96);
                recyclerView.setPadding(0, paddingTop, 0, paddingBottom);
            }
        }
        // The listener must be assigned before initView runs, or it is never attached.
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }

        refreshLayout.B = false;
        newsHeader.loadingText = getString(R.string.refresh);
        headerShadow.setVisibility(View.GONE);
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        if (listType == 0) {
            disposables.add(EventBus.Holder.INSTANCE.observe(TimedFlagPayload.class).subscribe(new UiEventHandler(MicroBlogListFragment.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }
    }

    @Override
    public void configureStates(AdapterBuilderHolder.AdapterBuilder builder) {
        builder.states.add(new GenericEmptyState(0, R.string.no_related_content, 0));
    }

    @Override
    public ArticleListView createListView() {
        switch (listType) {
            case 0:
                // Any listType other than 0 gets a null presenter.
                return new MicroBlogRecommendAdapter(this, microId, listType, article);
            default:
                return null;
        }
    }

    /**
     * A refresh (not a load-more) has ended: the host callback, which onAttach sets when the
     * context implements FollowListCallback, is asked to refresh too.
     */
    @Override
    public void finishRefreshing() {
        super.finishRefreshing();
        if (callback != null) {
            callback.refresh();
        }
        hasRefreshed = true;
    }

    @Override
    public void showEmptyRes(int contentId) {
        // Shows the state added in configureStates with the no_related_content text.
        loadManager.stateHolder.show(GenericEmptyState.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FollowListCallback) {
            callback = (FollowListCallback) context;
        }
    }
}
