/*
 * Shows the default hashtag list; each row is a #name label with a rounded rank badge. Two public
 * flags limit the item count: with showAll every item is shown, otherwise the list is cut to 3
 * rows, or 15 when expanded. Each holder picks the badge color from the entry's rank, hides the
 * badge for rank -1, and builds a new rounded-rectangle drawable on every bind.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.LayoutInflaterUtils;
import app.util9.DensityUtils;

import com.fentedex.common.data.FollowLabelData;
import com.galviza.britenex.R;

import java.util.List;

import core.LiveVersionInfo;

public class HashtagDefaultAdapter extends BaseSimpleAdapter<LiveVersionInfo<String, FollowLabelData>> {

    /**
     * Read only when showAll is false; it raises the cap from 3 to 15 rows. The adapter has to be
     * notified after this changes for the new count to take effect.
     */
    public boolean expanded = false;
    /**
     * When true, the caps are ignored and every item is counted.
     */
    public boolean showAll = true;

    public HashtagDefaultAdapter(Activity activity, @Nullable Fragment fragment, List<LiveVersionInfo<String, FollowLabelData>> items) {
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<LiveVersionInfo<String, FollowLabelData>> createItemViewHolder(ViewGroup parent, int viewType) {
        return new HashtagDefaultViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_topic_default, parent,
                false));
    }

    @Override
    public void onItemSelected(LiveVersionInfo<String, FollowLabelData> labelEntry, int position) {

    }

    @Override
    public int getItemCount() {
        if (items != null) {
            if (showAll) {
                return items.size();
            } else {
                // Collapsed cap. With 20 items, the list shows 3 when expanded is false and 15
                // when it is true; with only 10 items and expanded true, it shows all 10.
                int size = 3;
                if (expanded) {
                    size = 15;
                }
                return Math.min(size, items.size());
            }
        }
        return 0;
    }

    public static class HashtagDefaultViewHolder extends BaseViewHolder<LiveVersionInfo<String, FollowLabelData>> {

        public TextView nameView;
        public TextView rankView;

        public HashtagDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tvRank);
            nameView = itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(LiveVersionInfo<String, FollowLabelData> labelEntry) {
            // 9dp converted to pixels, used as the corner radius of the badge.
            int bgSize = DensityUtils.dpToPx(rankView.getContext(), 9);
            int rank = labelEntry.second.num;

            // Visibility is reset first because a recycled holder may have hidden the badge for an
            // earlier rank -1 entry.
            rankView.setVisibility(View.VISIBLE);
            rankView.setText(String.valueOf(rank));

            // Rank -1 hides the badge. Rank 1 gets the first color, ranks 2 and 3 share the
            // second, and any other value, including 0, gets the third.
            if (rank == -1) {
                rankView.setVisibility(View.GONE);
            } else if (rank == 1) {
                rankView.setBackgroundDrawable(createRankBackground(colorRank1, bgSize * 1f));
            } else if (rank == 2 || rank == 3) {
                rankView.setBackgroundDrawable(createRankBackground(colorRank2, bgSize * 1f));
            } else {
                rankView.setBackgroundDrawable(createRankBackground(colorRankOther, bgSize * 1f));
            }
            nameView.setText(String.format("#%s", labelEntry.second.name));
        }

        /**
         * Builds a new rectangle with the given fill color and corner radius. Each call returns a
         * separate drawable, so badges never share state.
         */
        public final Drawable createRankBackground(int color, float radius) {
            GradientDrawable back = new GradientDrawable();
            back.setShape(GradientDrawable.RECTANGLE);
            back.setColor(color);
            back.setCornerRadius(radius);
            return back;
        }

        public static int colorRank1 = Color.parseColor("#ff3a4f");
        public static int colorRank2 = Color.parseColor("#f8801d");
        public static int colorRankOther = Color.parseColor("#9ca0ab");
    }
}
