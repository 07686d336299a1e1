/*
 * Adds the reposted original content to a microblog feed item. The base class binds and wires the
 * rest of the item, and an OriginContentLayout shows the original post. Clicks on that layout open
 * the original content; every other click is passed to the base class.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleNavigator;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.widget.OriginContentLayout;
import com.galviza.britenex.R;

/*
 * 微博转发的viewholder
 * */
public class RepostViewHolder extends MicroBlogFeedBaseViewHolder {
    public OriginContentLayout originContentLayout;
    public MicroBlogFeedVideoViewHolder.VideoDownloadClickListener videoDownloadListener;

    public RepostViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
        // Created once per holder, so the same download listener is reused on every bind.
        videoDownloadListener = new MicroBlogFeedVideoViewHolder.VideoDownloadClickListener(activity);
    }

    @Override
    public void bindData() {
        // The base bind runs first. The data is handed to the layout only when the download
        // listener exists.
        super.bindData();
        if (item == null) {
            return;
        }
        if (videoDownloadListener != null) {
            originContentLayout.setVideoDownloadListener(videoDownloadListener);
            originContentLayout.setMdata(item);
        }
        originContentLayout.setOnClickListener(this);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);
        originContentLayout = (OriginContentLayout) itemView.findViewById(R.id.originalContentLayout);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views keep the base behavior.
        if (v.getId() != R.id.originalContentLayout) {
            super.onClick(v);
            return;
        }
        if (item == null) {
            return;
        }
        ArticleNavigator.openArticleDetail(activity, item.originContent, getRefer());
    }

    @Override
    public String getActionParam() {
        return "micro_blog_repost";
    }
}
