/*
 * Taps on the comment input bar (mode 0) and on the user's own comment (mode 1) under a feed item:
 * both go to the view's comment listener, which opens the comment input or list, and each reports
 * its own click (cmt_bar_click, my_cmt_click) with the article. Without a listener nothing happens.
 */
package com.fentedex.news.widget;

import android.view.View;

import com.fentedex.common.report.Report;

import app.callback3.ReferReporter;

public class CommentInfoClickListener implements View.OnClickListener {
    public final CommentInfoView infoView;
    public final int mode;

    public CommentInfoClickListener(CommentInfoView infoView, int mode) {
        this.infoView = infoView;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = infoView.commentClickListener;
        if (listener == null) {
            return;
        }
        listener.onClick(view);
        if (infoView.article != null) {
            ReferReporter.report(new Report.Builder().channelId(infoView.channelId).itemId(infoView.article.id)
                    .action(mode == 0 ? "cmt_bar_click" : "my_cmt_click"), infoView.sourcePage);
        }
    }
}
