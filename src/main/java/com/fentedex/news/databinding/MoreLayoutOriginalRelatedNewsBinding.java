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
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.DotIndicatorView;
import com.fentedex.news.widget.FollowListRecyclerView;
import com.galviza.britenex.R;

public final class MoreLayoutOriginalRelatedNewsBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final DotIndicatorView dotIndicatorView;

	@NonNull
	public final FollowListRecyclerView recyclerView;

	@NonNull
	public final View topDivider;

	@NonNull
	public final View bottomDivider;


	@NonNull

	public final ConstraintLayout root;

	/**
	 * Of the seven views passed in, the root, the dot indicator, the recycler view and both
	 * dividers are stored; getRoot returns that root.
	 */
	public MoreLayoutOriginalRelatedNewsBinding(@NonNull ConstraintLayout rootLayout, @NonNull DotIndicatorView dotIndicator, @NonNull AppCompatImageView ivArrow,
	                                     @NonNull FollowListRecyclerView recyclerView, @NonNull TextView tvTitle,
	                                     @NonNull View topDivider,
                                         @NonNull View bottomDivider) {
		this.rootLayout = rootLayout;
		this.dotIndicatorView = dotIndicator;
		this.recyclerView = recyclerView;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;

	
	this.root = rootLayout;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}


	@NonNull

	public static MoreLayoutOriginalRelatedNewsBinding bind(@NonNull View rootView) {

	
	int id;

	
	missingId: {

	
	
	id = R.id.dot_indicator_view;

	
	
	DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);

	
	
	if (dotIndicator == null) {

	
	
	
	break missingId;

	
	
	}


	
	
	id = R.id.iv_arrow;

	
	
	AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);

	
	
	if (ivArrow == null) {

	
	
	
	break missingId;

	
	
	}


	
	
	id = R.id.recycler_view;

	
	
	FollowListRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

	
	
	if (recyclerView == null) {

	
	
	
	break missingId;

	
	
	}


	
	
	id = R.id.tv_title;

	
	
	TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

	
	
	if (tvTitle == null) {

	
	
	
	break missingId;

	
	
	}


	
	
	id = R.id.top_divider;

	
	
	View topDivider = ViewBindings.findChildViewById(rootView, id);

	
	
	if (topDivider == null) {

	
	
	
	break missingId;

	
	
	}


	
	
	id = R.id.bottom_divider;

	
	
	View bottomDivider = ViewBindings.findChildViewById(rootView, id);

	
	
	if (bottomDivider == null) {

	
	
	
	break missingId;

	
	
	}


	
	
	return new MoreLayoutOriginalRelatedNewsBinding((ConstraintLayout) rootView, dotIndicator, ivArrow, recyclerView, tvTitle, topDivider, bottomDivider);

	
	}

	
	String missingId = rootView.getResources().getResourceName(id);

	
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));

	}
}
