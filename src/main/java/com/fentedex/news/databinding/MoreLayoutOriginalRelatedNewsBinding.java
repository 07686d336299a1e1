/*
 * Holds views under a ConstraintLayout root: a dot indicator, a FollowListRecyclerView, a title
 * text, an arrow image, and top and bottom dividers. It is built by passing the views straight to
 * its constructor.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.DotIndicatorView;
import com.fentedex.news.widget.FollowListRecyclerView;

public final class MoreLayoutOriginalRelatedNewsBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final DotIndicatorView dotIndicator;

	@NonNull
	public final FollowListRecyclerView recyclerView;

	@NonNull
	public final View topDivider;

	@NonNull
	public final View bottomDivider;

	/**
	 * Of the seven views passed in, the root, the dot indicator, the recycler view and both
	 * dividers are stored; getRoot returns that root.
	 */
	public MoreLayoutOriginalRelatedNewsBinding(@NonNull ConstraintLayout rootLayout, @NonNull DotIndicatorView dotIndicator, @NonNull AppCompatImageView ivArrow,
	                                     @NonNull FollowListRecyclerView recyclerView, @NonNull TextView tvTitle,
	                                     @NonNull View topDivider,
                                         @NonNull View bottomDivider) {
		this.rootLayout = rootLayout;
		this.dotIndicator = dotIndicator;
		this.recyclerView = recyclerView;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}
}
