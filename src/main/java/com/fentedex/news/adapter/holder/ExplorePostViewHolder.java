/*
 * Shows up to three post thumbnails from an explore card, each in a picture view paired with an
 * overlay icon view at the same index. initViews builds the two parallel lists in matching order.
 * bindData resets every slot to a placeholder, fills one slot per available post and sends an
 * exposure report for each. onClick maps the tapped picture back to its post index, opens either a
 * video screen or a micro-blog detail screen, and reports the click. Both methods read the data,
 * channelId and presenter fields inherited from the base holder.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.data.ExplorePostData;
import com.tencent.qcloud.tuicore.R;

import compat.drawable.ResourceUtils;
import app.explore3.ExplorePresenter;
import app.util9.ImageLoader;
import app.util6.ArticleNavigator;

import java.util.ArrayList;
import java.util.List;

public class ExplorePostViewHolder extends BaseViewHolder<ExplorePostData> implements View.OnClickListener {
    /**
     * Picture slots in display order; index i matches videoIconViews index i and post index i.
     * They are filled in by initViews, so this is null before that runs.
     */
    public List<ImageView> pictureViews;
    /**
     * Overlay icon for each picture slot, showing a video or multi-image badge and hidden
     * otherwise.
     */
    public List<ImageView> videoIconViews;

    public ExplorePostViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Every slot is reset first because holders are reused: a slot left unfilled below, when
        // there are fewer posts than slots, must not keep a previous item's image.
        for (ImageView imageView : pictureViews) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), R.drawable.ic_default));
        }

        // Badges are hidden up front for the same reuse reason; only slots holding a video or
        // multi-image post turn theirs back on.
        for (ImageView imageView : videoIconViews) {
            imageView.setVisibility(View.GONE);
        }

        final List<ExplorePostData.Post> posts = item.post;
        // With no posts the whole item is hidden rather than showing three empty placeholders, and
        // the early return also skips all reporting.
        if (posts == null || posts.size() <= 0) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);

        // The loop runs over slots, not posts, so at most three posts are shown and any extras are
        // ignored. For example, two posts fill slots 0 and 1, while slot 2 keeps the placeholder
        // from the reset above.
        for (int i = 0; i < pictureViews.size(); i++) {
            if (posts.size() > i) {
                ExplorePostData.Post post = posts.get(i);
                ImageView picView = pictureViews.get(i);
                // Relies on videoIconViews being at least as long as pictureViews, which initViews
                // ensures by adding three of each.
                ImageView videoIconView = videoIconViews.get(i);

                // The placeholder doubles as the error image, so a failed load looks the same as a
                // missing URL.
                if (!TextUtils.isEmpty(post.imgUrl)) {
                    ImageLoader.load(itemView.getContext(), post.imgUrl, picView, R.drawable.ic_default, R.drawable.ic_default);
                } else {
                    picView.setImageResource(R.drawable.ic_default);
                }

                // Video takes priority over multi-image when both flags are set.
                if (post.isVideo) {
                    videoIconView.setImageResource(com.galviza.britenex.R.drawable.ic_explore_post_video);
                    videoIconView.setVisibility(View.VISIBLE);
                } else if (post.isMultiImage) {
                    videoIconView.setImageResource(com.galviza.britenex.R.drawable.ic_explore_post_image);
                    videoIconView.setVisibility(View.VISIBLE);
                } else {
                    videoIconView.setVisibility(View.GONE);
                }

                // One exposure report per filled slot on every bind, so rebinding a recycled
                // holder reports again.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(channelId)
                        .itemId(post.id)
                        .actionParam("explore_post")
                        .action("01")
                        .refer(getRefer())
                        .progress(String.valueOf(presenter instanceof ExplorePresenter && ((ExplorePresenter) presenter).isLocal ? 0L : 1L))
                        .build());
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        pictureViews = new ArrayList<>();
        videoIconViews = new ArrayList<>();
        ImageView pic1 = (ImageView) itemView.findViewById(com.galviza.britenex.R.id.iv_pic1);
        ImageView pic2 = (ImageView) itemView.findViewById(com.galviza.britenex.R.id.iv_pic2);
        ImageView pic3 = (ImageView) itemView.findViewById(com.galviza.britenex.R.id.iv_pic3);
        ImageView video1 = (ImageView) itemView.findViewById(com.galviza.britenex.R.id.iv_video1);
        ImageView video2 = (ImageView) itemView.findViewById(com.galviza.britenex.R.id.iv_video2);
        ImageView video3 = (ImageView) itemView.findViewById(com.galviza.britenex.R.id.iv_video3);

        pictureViews.add(pic1);
        pictureViews.add(pic2);
        pictureViews.add(pic3);

        videoIconViews.add(video1);
        videoIconViews.add(video2);
        videoIconViews.add(video3);

        // Only the picture views get the click listener; taps on the overlay icons are not handled
        // here.
        for (ImageView imageView : pictureViews) {
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A click can arrive before the first bind, when there is no data to look up.
        if (item == null) {
            return;
        }
        // Stays -1 for any view id other than the three picture ids, which leaves post null and
        // turns the click into a no-op.
        int pos = -1;
        switch (v.getId()) {
            case com.galviza.britenex.R.id.iv_pic1:
                pos = 0;
                break;
            case com.galviza.britenex.R.id.iv_pic2:
                pos = 1;
                break;
            case com.galviza.britenex.R.id.iv_pic3:
                pos = 2;
                break;
        }

        ExplorePostData.Post post = null;
        // Guards against the list holding fewer entries than the tapped slot, e.g. tapping slot 2
        // when only two posts exist.
        if (pos >= 0 && item.post != null && item.post.size() > pos) {
            post = item.post.get(pos);
        }

        // Posts without an id neither navigate nor report.
        if (post != null && !TextUtils.isEmpty(post.id)) {
            // Video posts open the video route; every other post opens the micro-blog detail
            // screen with the source "explore".
            if (post.isVideo()) {
                ArticleNavigator.openVideo(activity, post.id, "explore_post");
            } else {
                MicroBlogDetailActivity.startFromId(activity, "explore", post.id, false, false, "explore_post");
            }

            // The click report carries the same channel, item, refer and local-mode progress as
            // the exposure report in bindData, and differs only in its action code.
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelId)
                    .itemId(post.id)
                    .actionParam("explore_post")
                    .action("10")
                    .refer(getRefer())
                    .progress(String.valueOf(presenter instanceof ExplorePresenter && ((ExplorePresenter) presenter).isLocal ? 0L : 1L))
                    .build());
        }
    }
}
