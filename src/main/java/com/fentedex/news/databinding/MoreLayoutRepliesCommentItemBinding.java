/*
 * Holds the views of one comment row under a RelativeLayout root: a CommentView, a content text, a
 * divider and an inner reply layout, all supplied through the constructor.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.comment.CommentView;

public final class MoreLayoutRepliesCommentItemBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final CommentView commentView;

	@NonNull
	public final TextView contentText;

	@NonNull
	public final View divider;

	@NonNull
	public final RelativeLayout replyLayout;

	/**
	 * Each argument is stored as given: content becomes contentText and replyItemLayout becomes
	 * replyLayout, and getRoot returns the outer root.
	 */
	public MoreLayoutRepliesCommentItemBinding(@NonNull RelativeLayout rootLayout, @NonNull CommentView commentView, @NonNull TextView content,
	                                    @NonNull View divider,
                                        @NonNull RelativeLayout replyItemLayout) {
		this.rootLayout = rootLayout;
		this.commentView = commentView;
		this.contentText = content;
		this.divider = divider;
		this.replyLayout = replyItemLayout;
	}

	@Override
	public @NonNull
	View getRoot() {
		return rootLayout;
	}
}
