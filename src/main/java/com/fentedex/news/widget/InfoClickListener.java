/*
 * Handles two kinds of clicks on a CommentInfoView, chosen by type. Type 0 is the comment bar: it
 * reports the click and opens a comment input dialog for the view's article. Any other type hands
 * the click to the view's commentClickListener. It then reports a hot-comment click for the user's
 * own comment on the article.
 */
package com.fentedex.news.widget;

import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;

import app.dispatch.CallbackDispatcher;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;

public final class InfoClickListener implements View.OnClickListener {

    public final int type;

    public final CommentInfoView infoView;

    public InfoClickListener(CommentInfoView commentInfoView, int type) {
        this.type = type;
        this.infoView = commentInfoView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommentInfoView commentInfoView = this.infoView;
                // Both an article and a host activity are needed, the activity for its fragment
                // manager. Without either, the click does nothing.
                if (commentInfoView.article != null && commentInfoView.activity != null) {
                    AnalyticsReporter.report(new Report.Builder().channelId(commentInfoView.channelId).itemId(commentInfoView.article.id).action("cmt_bar_click").refer(commentInfoView.sourcePage).build());
                    CommentInputDialogFragment newInstance = CommentInputDialogFragment.newInstance(commentInfoView.article);
                    newInstance.setChannelId(commentInfoView.channelId);
                    newInstance.setActionParam("cmt_bar");
                    // The dialog's comment results are sent back to this CommentInfoView through a
                    // CallbackDispatcher.
                    newInstance.setCommentListener(new CallbackDispatcher(commentInfoView));
                    newInstance.show(commentInfoView.activity.getSupportFragmentManager(), "");
                    return;
                }
                return;
            default:
                CommentInfoView commentInfoView2 = this.infoView;
                View.OnClickListener onClickListener = commentInfoView2.commentClickListener;
                // With no listener set, the click is neither handled nor reported.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    ListArticle listArticle = commentInfoView2.article;
                    // The report needs the article's own comment: its item id is the comment id,
                    // and the article id goes in actionParam.
                    if (!(listArticle == null || listArticle.myComment == null)) {
                        AnalyticsReporter.report(new Report.Builder().channelId(commentInfoView2.channelId).itemId(commentInfoView2.article.myComment.commentId).action("hot_cmt_text_click").actionParam(commentInfoView2.article.id).refer(commentInfoView2.sourcePage).build());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
