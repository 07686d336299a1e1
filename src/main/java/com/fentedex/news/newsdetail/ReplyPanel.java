/*
 * Inflates a two-slot reply layout and fills it with at most the first two replies of a parent
 * comment. The constructor picks a checked inflation that builds binding, or, in the layout
 * editor, a plain inflation that leaves binding null. show and bindReplies read binding, so they
 * depend on the checked path having run. Each reply is tagged with the parent's comment id before
 * it is handed to its CommentView.
 */
package com.fentedex.news.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.databinding.MorePanelReplyItemBinding;
import com.galviza.britenex.R;

import java.util.List;

import collections.ListUtils;

public final class ReplyPanel extends LinearLayout {

    public MorePanelReplyItemBinding binding;

    public ReplyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true under layout preview, where init2 runs and binding stays null.
        if (!isInEditMode()) {
            init();
        } else {
            init2();
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.more_panel_reply_item, this);
        // id tracks the view being looked up, so the exception below names the one that is
        // missing: comment_view1 if the first lookup fails, comment_view2 if only the second does.
        int id = R.id.comment_view1;
        CommentView commentView1 = (CommentView) ViewBindings.findChildViewById(this, R.id.comment_view1);
        if (commentView1 != null) {
            id = R.id.comment_view2;
            CommentView commentView2 = (CommentView) ViewBindings.findChildViewById(this, R.id.comment_view2);
            if (commentView2 != null) {
                binding = new MorePanelReplyItemBinding(this, commentView1, commentView2);
                setOrientation(LinearLayout.VERTICAL);
                return;
            }
        }
        // Reached only when a required child is missing, so binding is never built around a null
        // CommentView.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void init2() {
        View.inflate(getContext(), R.layout.more_panel_reply_item, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void show(FragmentManager fragmentManager, Comment comment) {
        bindReplies(fragmentManager, comment, true);
    }

    /**
     * bind replies 最多显示两条
     */
    public final void bindReplies(FragmentManager fragmentManager, Comment comment, boolean show) {
        // With show false the whole panel is hidden and both slots keep their previous state.
        if (!show) {
            setVisibility(View.GONE);
            return;
        }
        // 最多显示两条
        List<Comment> commentsList = comment.replies;
        // Each slot is shown only when getOrNull returns a reply for its index; a null result
        // hides that slot.
        Comment reply1 = ListUtils.getOrNull(commentsList, 0);
        if (reply1 != null) {
            binding.commentView1.setVisibility(View.VISIBLE);
            // referId is written onto the reply object itself, so it stays on the Comment after
            // binding.
            reply1.referId = comment.commentId;
            binding.commentView1.bindComment(fragmentManager, reply1, null, false);
        } else {
            binding.commentView1.setVisibility(View.GONE);
        }
        Comment reply2 = ListUtils.getOrNull(commentsList, 1);
        if (reply2 != null) {
            binding.commentView2.setVisibility(View.VISIBLE);
            reply2.referId = comment.commentId;
            binding.commentView2.bindComment(fragmentManager, reply2, null, false);
        } else {
            binding.commentView2.setVisibility(View.GONE);
        }
    }
}
