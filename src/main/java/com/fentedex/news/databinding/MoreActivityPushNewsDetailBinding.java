/*
 * Collects final references to the views of a push news detail screen under a CoordinatorLayout
 * root. These include a bottom toolbar with comment, share and text-size icons, a comment bar, a
 * loading view and a progress bar. They also include a pull-to-refresh layout, a nested scroll
 * view with a web view and a news container, a RecyclerView, a footer, and a nested binding for
 * related news. The constructor copies each given object into its field, and getRoot returns the
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.base.BaseWebView;
import com.fentedex.news.newsdetail.push.PushNewsFooter;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.LoadingView;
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
    public final MoreLayoutOriginalRelatedNewsBinding originRecommendContainer;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final PushNewsFooter pushNewsFooter;
    /**
     * Pull-to-refresh container from the SmartRefreshLayout library; this binding sets no
     * listeners or options on it.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final AppCompatImageView switchTextSize;
    @NonNull
    public final FrameLayout newsContainer;
    @NonNull
    public final NestedScrollView scrollview;
    /**
     * Typed as the app's BaseWebView rather than the platform WebView, so its own members are
     * reachable without a cast.
     */
    @NonNull
    public final BaseWebView webview;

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
        this.originRecommendContainer = originRecommendContainer;
        this.progress = progress;
        this.pushNewsFooter = pushNewsFooter;
        this.smartRefresh = smartRefresh;
        this.switchTextSize = switchTextSize;
        this.newsContainer = newsContainer;
        this.scrollview = scrollview;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same CoordinatorLayout instance that was given at construction.
        return rootView;
    }
}
