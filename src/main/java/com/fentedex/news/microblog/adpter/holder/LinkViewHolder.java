/*
 * Binds a link-card post. The first MicroBlog of the article supplies the card's title and icon,
 * and a tap opens its link URL through the UIRouter obtained from ServiceLocator.
 */
package com.fentedex.news.microblog.adpter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.widget.CircleImageView;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;
import app.util9.ServiceLocator;

public class LinkViewHolder extends MicroBlogViewHolder {
    public LinearLayout cardView;
    public TextView titleView2;
    public CircleImageView imageView;

    public LinkViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData(ListArticle data, boolean isNewUi, boolean showRelatedInfo) {
        // The base binding runs first, even for null data; only this class's link part is skipped
        // on null.
        super.bindData(data, isNewUi, showRelatedInfo);
        if (data == null) {
            return;
        }
        List<MicroBlog> microBlogs = data.microblogVOS;
        if (microBlogs != null && microBlogs.size() > 0) {
            // Only the first entry is used; any further entries are ignored.
            MicroBlog microBlog = data.microblogVOS.get(0);
            String imageUrl = microBlog.linkImage;
            String title = microBlog.linkTitle;
            String destUrl = microBlog.linkUrl;
            // An empty or null title falls back to showing the raw link URL.
            titleView2.setText(TextUtils.isEmpty(title) ? destUrl : title);
            ImageLoader.loadImageWithPlaceholders(imageView, imageUrl, null, R.drawable.ic_link, R.drawable.ic_link);
            // The listener captures destUrl at bind time, and each bind that has links installs a
            // fresh listener in place of the last one.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIRouter router = ServiceLocator.getService(UIBusService.class);
                    // With no router registered, the tap does nothing.
                    if (router != null) {
                        router.openUri(destUrl, null);
                    }
                }
            });
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);
        cardView = itemView.findViewById(R.id.card);
        titleView2 = itemView.findViewById(R.id.link_title);
        imageView = itemView.findViewById(R.id.link_image);
    }

    @Override
    public String getSourceTag() {
        // Link cards report the same source tag as image posts.
        return "micro_blog_image";
    }
}
