/*
 * Binds a grid of video cards from videoList, followed by one "more videos" tile. Cards show a
 * title, view and like counts, and a cover image, and register an exposure report. A full bind
 * sets every visible part. A bind with payloads refreshes only the two counters, so callers can
 * update counts without reloading covers.
 */
package com.fentedex.news.lannetro.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.widget.base.exposure.view.ExCardView;
import com.galviza.britenex.R;

import java.util.List;

import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

public class LannetroFeedAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside and null until then. While null, the adapter reports no items, not
     * even the more tile.
     */
    public List<ListVideo> videoList;
    public Fragment fragment;
    public String channelId;


    public LannetroFeedAdapter(Fragment fragment, String channelId) {
        this.fragment = fragment;
        this.channelId = channelId;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the more tile: 5 videos give 6 items, and an empty list gives 1, which
        // is just the tile.
        return videoList == null ? 0 : videoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last item links to more videos
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LannetroFeedViewHolder2 viewHolder2 = (LannetroFeedViewHolder2) holder;
        List<ListVideo> datas = videoList;
        // The holder's position field holds the view type passed in onCreateViewHolder, not the
        // adapter position, so 1 marks the more tile.
        int type = viewHolder2.position;
        if (type == 1) {
            // Each branch sets the visibility of all five views, so a holder shows either the full
            // tile or the full card.
            viewHolder2.shadowView.setVisibility(View.GONE);
            viewHolder2.likeView.setVisibility(View.GONE);
            viewHolder2.playIconView.setVisibility(View.GONE);
            viewHolder2.titleView.setVisibility(View.GONE);
            viewHolder2.moreVideosView.setVisibility(View.VISIBLE);
            viewHolder2.coverView.setImageResource(R.drawable.lannetro_more_video);
            viewHolder2.itemView.setOnClickListener(new LannetroMoreClickListener(viewHolder2));
        } else {
            viewHolder2.shadowView.setVisibility(View.VISIBLE);
            viewHolder2.likeView.setVisibility(View.VISIBLE);
            viewHolder2.playIconView.setVisibility(View.VISIBLE);
            viewHolder2.titleView.setVisibility(View.VISIBLE);
            viewHolder2.moreVideosView.setVisibility(View.GONE);
            // Card branch: position is below videoList.size(), because the only extra slot is the
            // tile.
            ListVideo video = datas.get(position);
            String itemId = video.id;
            viewHolder2.itemView.setOnClickListener(new LannetroListClickListener(viewHolder2, position, video, datas));
            Drawable dPlay = DrawableUtils.tintDrawable(viewHolder2.likeView.getContext(), R.drawable.ic_icon_view, -1);
            viewHolder2.playView.setCompoundDrawablesRelativeWithIntrinsicBounds(dPlay, null, null, null);
            Drawable dLike = DrawableUtils.tintDrawable(viewHolder2.likeView.getContext(), R.drawable.ic_icon_vote, -1);
            viewHolder2.likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(dLike, null, null, null);
            viewHolder2.titleView.setText(video.title);
            viewHolder2.playView.setText(FormatUtils.formatIntK(video.viewNum));
            viewHolder2.likeView.setText(FormatUtils.formatIntK(video.likeNum));

            // The placeholder is set first, so a recycled holder never shows the previous item's
            // cover. The animated gifUrl wins. Otherwise the first cover is loaded with the first
            // fuzzy image as its preview, or "" when there is none. With no cover URL the
            // placeholder stays.
            viewHolder2.coverView.setImageResource(R.drawable.bg_lannetro_video_holder);
            if (!TextUtils.isEmpty(video.gifUrl)) {
                ImageLoader.loadWebpImage(viewHolder2.coverView.getContext(), video.gifUrl, null, viewHolder2.coverView, R.drawable.bg_lannetro_video_holder, R.drawable.bg_lannetro_video_holder);
            } else {
                List<String> coverUrls = video.coverUrls;
                if (coverUrls != null && coverUrls.size() > 0) {
                    List<String> fuzzyImgUrls = video.fuzzyImgUrls;
                    String fuzzyImgUrl = (fuzzyImgUrls == null || fuzzyImgUrls.size() == 0) ? "" : video.fuzzyImgUrls.get(0);
                    ImageLoader.loadWebpImage(viewHolder2.coverView.getContext(), video.coverUrls.get(0), fuzzyImgUrl, viewHolder2.coverView, R.drawable.bg_lannetro_video_holder, R.drawable.bg_lannetro_video_holder);
                }
            }


            if (viewHolder2.itemView instanceof ExCardView) {
                ((ExCardView) viewHolder2.itemView).setViewReportBuilder(new Report.Builder()
                        .itemId(video.id)
                        .title(video.title)
                        .channelId(viewHolder2.source)
                        .action("01")
                        .refer("lannetro_feed_" + (position + 1))
                        .sourceType("1"));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both types use the same layout. Only the type value passed to the holder differs, and
        // onBindViewHolder reads it back.
        if (viewType != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_lannetro_feed_item, parent, false);
            return new LannetroFeedViewHolder2(channelId, fragment, view, 1);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_item_lannetro_feed_item, parent, false);
        return new LannetroFeedViewHolder2(channelId, fragment, view, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        LannetroFeedViewHolder2 viewHolder0 = (LannetroFeedViewHolder2) holder;
        // With payloads, only the view and like counts are rewritten from videoList. Example: a
        // changed likeNum updates the text without reloading the cover or rebuilding the report.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder0, position, payloads);
        } else {
            List<ListVideo> datas = videoList;
            ListVideo video = datas.get(position);
            viewHolder0.playView.setText(FormatUtils.formatIntK(video.viewNum));
            viewHolder0.likeView.setText(FormatUtils.formatIntK(video.likeNum));
        }
    }

}
