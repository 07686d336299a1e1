/*
 * Binds a microblog that carries a link into one of two ViewStub layouts: a small text-only card
 * when the first microblog has no link image, and a big card with an image otherwise. initViews
 * keeps both stubs; bindData shows one of them and, on first use, finds its inflated children,
 * wires their click listeners and caches them in fields that later binds reuse. A tap on either
 * card opens the link URL through the UI router and reports a link-open event, and every other tap
 * goes to the base holder.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.LongClickListener;
import app.util9.ImageLoader;
import app.util9.ServiceLocator;
import app.device.CommonUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActivityLongClickListener;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import java.util.List;

/**
 * link holder
 */
public class LinkViewHolder extends MicroBlogFeedBaseViewHolder {
    public static final int VIEW_TYPE;

    /**
     * These views remain null until their stub is first shown in bindData; a null container is the
     * signal that the layout still has to be looked up and wired.
     */
    public ViewGroup bigContainer;
    public ViewGroup smallContainer;

    public TextView bigTitleText;
    public TextView smallTitleText;

    public TextView bigHostText;
    public TextView smallHostText;

    public ImageView linkImageView;

    /**
     * Calling setVisibility(VISIBLE) on a ViewStub inflates it the first time, and afterwards the
     * stub forwards visibility changes to the inflated view, so these fields can still toggle the
     * cards.
     */
    public ViewStub smallStub;
    public ViewStub bigStub;

    static {
        VIEW_TYPE = 0;
    }

    public LinkViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
                          @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // The base class binds the shared microblog parts first; this method then adds only the
        // link card.
        super.bindData();

        ListArticle article = item;
        if (article == null) return;

        List<MicroBlog> microblogVOS = article.microblogVOS;
        // Only the first microblog's link data is used; a null or empty list leaves both stubs as
        // resetViews left them.
        if (microblogVOS == null || microblogVOS.size() <= 0) return;

        MicroBlog microBlog = microblogVOS.get(0);
        String linkImageUrl = microBlog.linkImage;
        String linkTitle = microBlog.linkTitle;
        String linkUrl = microBlog.linkUrl;

        // Both stubs are set on every bind because a recycled row may have shown the other card
        // last time.
        if (TextUtils.isEmpty(linkImageUrl)) {
            smallStub.setVisibility(View.VISIBLE);
            bigStub.setVisibility(View.GONE);

            // The small card is wired only once, on first inflation; its long click uses
            // ActivityLongClickListener, while the big card uses LongClickListener.
            if (smallContainer == null) {
                smallContainer = itemView.findViewById(R.id.small_container);
                smallTitleText = itemView.findViewById(R.id.link_title_small);
                smallHostText = itemView.findViewById(R.id.tv_host_small);

                smallContainer.setOnClickListener(this);
                smallContainer.setOnLongClickListener(new ActivityLongClickListener(this));
            }

            // The title falls back to the raw URL when linkTitle is empty, and the host line is
            // taken from the same URL by CommonUtils.getHost2.
            smallTitleText.setText(TextUtils.isEmpty(linkTitle) ? linkUrl : linkTitle);
            smallHostText.setText(CommonUtils.getHost2(linkUrl));
        } else {
            smallStub.setVisibility(View.GONE);
            bigStub.setVisibility(View.VISIBLE);

            if (bigContainer == null) {
                bigContainer = itemView.findViewById(R.id.big_container);
                bigTitleText = itemView.findViewById(R.id.link_title_big);
                linkImageView = itemView.findViewById(R.id.link_image);
                bigHostText = itemView.findViewById(R.id.tv_host_big);

                bigContainer.setOnClickListener(this);
                bigContainer.setOnLongClickListener(new LongClickListener(this));
            }

            bigTitleText.setText(TextUtils.isEmpty(linkTitle) ? linkUrl : linkTitle);
            bigHostText.setText(CommonUtils.getHost2(linkUrl));

            // The image is reset to ic_default before loading, so a recycled view does not show
            // the previous link's picture while the new one loads.
            linkImageView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            ImageLoader.loadImageWithPlaceholders(linkImageView, linkImageUrl, null,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);

        }

    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);
        smallStub = itemView.findViewById(R.id.small_container);
        bigStub = itemView.findViewById(R.id.big_container);
    }

    @Override
    public void resetViews() {
        super.resetViews();
        // Both cards are hidden so the next bind shows only the one it chooses.
        smallStub.setVisibility(View.GONE);
        bigStub.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The link is read again from data rather than cached, with the same guards as bindData;
        // the method returns even when the router is missing, so card taps never reach the base
        // holder.
        if(viewId == R.id.big_container || viewId == R.id.small_container) {
            ListArticle article = item;
            if (article == null) return;

            List<MicroBlog> microblogVOS = article.microblogVOS;
            if (microblogVOS == null || microblogVOS.size() <= 0) return;

            MicroBlog microBlog = microblogVOS.get(0);
            String linkUrl = microBlog.linkUrl;
            UIRouter uiRouter = ServiceLocator.getService(UIBusService.class);
            if(uiRouter != null) {
                uiRouter.openUri(linkUrl, null);
                // The report is sent only when the router exists, after the link is opened, with
                // source type "4", action "action_link_open" and the inherited getRefer value.
                AnalyticsReporter.report(new Report.Builder().itemId(article.id).sid(article.sid)
                        .channelId(channelId).sourceType("4")
                        .action("action_link_open").refer(getRefer()).build());
            }

            return;
        }
        super.onClick(v);
    }

    /**
     * Replaces the base holder's action parameter with the link-specific value.
     */
    @Override
    public String getActionParam() {
        return "micro_blog_link";
    }
}
