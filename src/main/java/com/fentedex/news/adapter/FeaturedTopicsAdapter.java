/*
 * Shows a row of featured follow topics with one extra "view all" tile after them. getItemCount
 * adds one slot beyond the list, and onBindViewHolder hands that last position to the holder as
 * the tile. For every other position the holder fills the topic's avatar and name, sends an
 * impression report and installs a click listener for that topic. items is a public list that
 * callers replace or change, and they must notify the adapter themselves.
 */
package com.fentedex.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import callback.ItemClickListener;
import app.callback3.LayoutInflaterUtils;
import app.click3.RoutingClickListener;

public class FeaturedTopicsAdapter extends RecyclerView.Adapter {

    public List<FollowLabelData> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing at all, not even the view-all tile.
        if (items == null || items.size() == 0) {
            return 0;
        }
        // For example, three topics give a count of four. Position 3 equals items.size() and
        // becomes the tile.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeaturedTopicHolder featuredTopicHolder = (FeaturedTopicHolder) holder;
        if (items != null) {
            // A position equal to items.size() is the extra slot added in getItemCount.
            if (position == items.size()) {
                featuredTopicHolder.bind(null, true);
            } else {
                featuredTopicHolder.bind(items.get(position), false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_featured_topics_follow_item, parent, false);
        return new FeaturedTopicHolder(view);
    }

    public static class FeaturedTopicHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public CircleImageView pictureView;
        public AppCompatImageView logoView;
        public TextView nameView;
        public TextView tipView;

        public FeaturedTopicHolder(@NonNull View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.iv_pic);
            logoView = itemView.findViewById(R.id.iv_logo);
            nameView = itemView.findViewById(R.id.tv_name);
            tipView = itemView.findViewById(R.id.tv_tip);
        }

        public void bind(FollowLabelData item, boolean isLast) {
            // The view-all tile reuses the same layout as a topic, showing the tip text and logo
            // that topic rows hide. Its click goes through a RoutingClickListener instead of an
            // item listener.
            if (isLast) {
                pictureView.setImageResource(R.drawable.bg_featured_topics_view_all);
                nameView.setText("");
                tipView.setText(R.string.view_all);
                tipView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new RoutingClickListener(this));
            } else {
                // Every view is reset first because holders are recycled between the tile and
                // topic rows. Without this, a topic row could keep the tile's image, tip or logo.
                pictureView.setImageResource(R.drawable.ic_follow_default);
                nameView.setText("");
                tipView.setVisibility(View.GONE);
                logoView.setVisibility(View.GONE);

                if (item != null) {
                    FollowHelper.getInstance().bindAvatar(pictureView, item);
                    // Tag and SpCoverage follow types get a leading hash. For example, the name
                    // "Football" is shown as "#Football".
                    if (TextUtils.equals(item.followType, "Tag") || TextUtils.equals(item.followType, "SpCoverage")) {
                        nameView.setText(String.format("#%s", item.name));
                    } else {
                        nameView.setText(item.name);
                    }

                    // An impression is reported on every bind, so a topic scrolled back into view
                    // is reported again. SpCoverage items use source type "8" and all others use
                    // "2".
                    AnalyticsReporter.report(
                            new Report.Builder()
                                    .itemId(item.id)
                                    .sourceType(
                                            TextUtils.equals(item.followType, "SpCoverage") ? "8" : "2"
                                    )
                                    .action("01")
                                    .refer("featured_topics")
                                    .build()
                    );
                }
                // The listener is installed even when item is null; in that case it receives null.
                itemView.setOnClickListener(new ItemClickListener(this, item));
            }
        }
    }
}
