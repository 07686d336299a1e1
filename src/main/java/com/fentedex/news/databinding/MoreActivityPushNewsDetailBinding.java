/*
 * Collects final references to the views of a push news detail screen under a CoordinatorLayout
 * root. These include a bottom toolbar with comment, share and text-size icons, a comment bar, a
 * loading view and a progress bar. They also include a pull-to-refresh layout, a nested scroll
 * view with a web view and a news container, a RecyclerView, a footer, and a nested binding for
 * related news. The constructor copies each given object into its field, and getRoot returns the
 * root.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.base.BaseWebView;
import com.fentedex.news.newsdetail.push.PushNewsFooter;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.LoadingView;
import com.galviza.britenex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MoreActivityPushNewsDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final RelativeLayout bottomToolbar;
    @NonNull
    public final CommentBottomView commentLayout;
    @NonNull
    public final AppCompatImageView comment;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView share;
    @NonNull
    public final LoadingView loading;
    /**
     * This is a binding, not a view; reach its views through its own fields, and its root through
     * its getRoot.
     */
    @NonNull
    public final MoreLayoutOriginalRelatedNewsBinding originalRelatedNews;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final PushNewsFooter pushFooter;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library; this binding sets no
     * listeners or options on it.
     */
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final AppCompatImageView textFont;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final NestedScrollView webModeContainer;
    /**
     * Typed as the app's BaseWebView rather than the platform WebView, so its own members are
     * reachable without a cast.
     */
    @NonNull
    public final BaseWebView webview;

    @NonNull
    public final AppCompatImageView imgMore;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView detailRecyclerView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final CommentBottomView bottomCommentView;

    @NonNull
    public final BaseWebView webModeWebView;

    @NonNull
    public final RelativeLayout adContainer;

    /**
     * Sixteen arguments in a fixed order; since several share a type, such as the three
     * AppCompatImageView icons comment, share and switchTextSize, swapping two still compiles but
     * binds the wrong view to a field.
     */
    public MoreActivityPushNewsDetailBinding(@NonNull CoordinatorLayout rootView,
                                             @NonNull RelativeLayout bottomToolbar, @NonNull CommentBottomView commentLayout,
                                             @NonNull AppCompatImageView comment, @NonNull ConstraintLayout constraintLayout,
                                             @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView share,
                                             @NonNull LoadingView loading, @NonNull MoreLayoutOriginalRelatedNewsBinding originRecommendContainer,
                                             @NonNull ProgressBar progress, @NonNull PushNewsFooter pushNewsFooter,
                                             @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatImageView switchTextSize,
                                             @NonNull FrameLayout newsContainer, @NonNull NestedScrollView scrollview,
                                             @NonNull BaseWebView webview) {
        this.rootView = rootView;
        this.bottomToolbar = bottomToolbar;
        this.commentLayout = commentLayout;
        this.comment = comment;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.share = share;
        this.loading = loading;
        this.originalRelatedNews = originRecommendContainer;
        this.progress = progress;
        this.pushFooter = pushNewsFooter;
        this.refresh = smartRefresh;
        this.textFont = switchTextSize;
        this.videoContainer = newsContainer;
        this.webModeContainer = scrollview;
        this.webview = webview;
        this.imgMore = rootView.findViewById(R.id.img_more);
        this.close = rootView.findViewById(R.id.close);
        this.container = constraintLayout;
        this.detailRecyclerView = recyclerView;
        this.loadingView = loading;
        this.bottomCommentView = commentLayout;
        this.webModeWebView = webview;
        this.adContainer = rootView.findViewById(R.id.ad_container_rl);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same CoordinatorLayout instance that was given at construction.
        return rootView;
    }

    @NonNull
    public static MoreActivityPushNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreActivityPushNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_activity_push_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreActivityPushNewsDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_toolbar;
            RelativeLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomToolbar == null) {
                break missingId;
            }

            id = R.id.bottom_comment_view;
            CommentBottomView commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.comment;
            AppCompatImageView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.detail_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.share;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.original_related_news;
            View originRecommendContainerView = ViewBindings.findChildViewById(rootView, id);
            if (originRecommendContainerView == null) {
                break missingId;
            }
            MoreLayoutOriginalRelatedNewsBinding originRecommendContainer = MoreLayoutOriginalRelatedNewsBinding.bind(originRecommendContainerView);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.push_footer;
            PushNewsFooter pushNewsFooter = ViewBindings.findChildViewById(rootView, id);
            if (pushNewsFooter == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.text_font;
            AppCompatImageView switchTextSize = ViewBindings.findChildViewById(rootView, id);
            if (switchTextSize == null) {
                break missingId;
            }

            id = R.id.video_container;
            FrameLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
            if (newsContainer == null) {
                break missingId;
            }

            id = R.id.web_mode_container;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.web_mode_web_view;
            BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new MoreActivityPushNewsDetailBinding((CoordinatorLayout) rootView, bottomToolbar, commentLayout, comment, constraintLayout, recyclerView, share, loading, originRecommendContainer, progress, pushNewsFooter, smartRefresh, switchTextSize, newsContainer, scrollview, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
