/*
 * Shows one tab of a special topic as an article list. newInstance stores the topic id, optional
 * article, optional article id and tab type in the arguments. onCreate copies them into fields,
 * and createListView builds a SpecialTopicListAdapter from those fields, so that parsing must run
 * before the list is created. initView adds sticky, clickable group headers. The load-result
 * overrides always report false, and an empty list shows a "no recent articles" state.
 */
package com.fentedex.news.specialtopic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.fragment.ArticleListFragment;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import loading.AdapterBuilderHolder;

import app.group.TopicGroupListener;

import app.more.state.GenericEmptyState;

import app.util9.DensityUtils;

import app.callback3.ArticleListView;

import app.specialtopic.SpecialTopicListAdapter;

public class SpecialTopicFragment extends ArticleListFragment {

    public String specialTopicId;
    public String articleId;
    public ListArticle article;
    /**
     * Holds the tag the activity passes: SpecialTopicFragmentHOT or SpecialTopicFragmentLATEST.
     */
    public String topicType;

    /**
     * Either article or articleId may be null, depending on which launcher started the activity.
     */
    public static Fragment newInstance(String specialTopicId, @Nullable ListArticle article, @Nullable String articleId, String topicType) {
        Fragment fragment = new SpecialTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SPECIAL_TOPIC_ID", specialTopicId);
        bundle.putParcelable("LIST_ARTICLE", article);
        bundle.putString("ARTICLE_ID", articleId);
        bundle.putString("SpecialTopicFragmentTYPE", topicType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments every field stays null, and createListView receives nulls.
        if (bundle != null){
            specialTopicId = bundle.getString("SPECIAL_TOPIC_ID");
            article = bundle.getParcelable("LIST_ARTICLE");
            articleId = bundle.getString("ARTICLE_ID");
            topicType = bundle.getString("SpecialTopicFragmentTYPE");
        }
    }

    @Override
    public boolean enableReload() {
        // Swipe is turned off for this list.
        return false;
    }

    @Override
    public ArticleListView createListView() {
        return new SpecialTopicListAdapter(this, specialTopicId, article, articleId, topicType);
    }

    @Override
    public void initView(View view) {
        // Marks the adapter as showing its loading view before any data arrives.
        adapter.isShowingLoadingView = true;
        TopicGroupListener groupListener = new TopicGroupListener(this);
        Context context = getContext();
        PowerfulStickyDecoration decoration = null;
        // When the fragment has no context, no decoration is built and the list has no group
        // headers.
        if (context != null) {
            // sticky group headers above the article list
            decoration = new PowerfulStickyDecoration(groupListener, null);
            // The divider color is stored on the decoration and also applied to its paint, so both
            // use the same value.
            int color = decoration.dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
            decoration.dividerPaint.setColor(color);
            decoration.clickListener = new androidx.core.view.a_2(this);
            // The header height is 46 dp converted to pixels for the current screen.
            decoration.headerHeight = DensityUtils.dpToPx(getContext(), 46);
            // Enables the decoration's header cache.
            decoration.viewCache.enabled = true;
        }
        if(decoration != null){
            recyclerView.addItemDecoration(decoration);
        }
    }

    @Override
    public void showLoadResult(boolean result, int count, boolean isNewlyAdded) {
        // Always passes false as the result, whatever the caller supplied; count and isNewlyAdded
        // are forwarded unchanged.
        super.showLoadResult(false, count, isNewlyAdded);
    }

    @Override
    public void configureStates(AdapterBuilderHolder.AdapterBuilder adapterBuilder) {
        // An empty list shows a single item with the "no recent articles" text and zero for both
        // other arguments.
        GenericEmptyState emptyState = new GenericEmptyState(0, R.string.no_recent_articles, 0);
        adapterBuilder.states.add(emptyState);
    }

    @Override
    public void showLoading() {
        // The loading step switches the state layout to the GenericEmptyState state.
        loadManager.layout.showState(GenericEmptyState.class);
    }

    @Override
    public void notifyDataLoaded(boolean hasData, int loadType) {
        // hasData is not used; loadType is forwarded in the count position of showLoadResult.
        showLoadResult(false, loadType, false);
    }
}
