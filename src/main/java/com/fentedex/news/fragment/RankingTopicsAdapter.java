/*
 * Lists topic labels as a ranked list, each row showing a 1-based rank badge, a "#"-prefixed name
 * and a follow button. A full bind sets the badge style and click handler, and reads the followed
 * state from FollowLabelCache. A bind with payloads only refreshes the follow button from the
 * item's own isFollowed flag. The button text depends on whether the label's follow type is
 * "Audio".
 */
package com.fentedex.news.fragment;

import app.callbacks.FollowActionListener;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;

import java.util.List;
import java.util.Objects;

import app.config3.FollowLabelCache;

import app.util9.DensityUtils;

import app.callback3.ActionClickListener;
import app.callback3.ViewInflater;

/**
 * {@link RecyclerView.Adapter} that can display a {@link FollowLabelData}.
 */
public final class RankingTopicsAdapter extends RecyclerView.Adapter {

    public final List<FollowLabelData> items;
    public final String source;
    public final FragmentActivity activity;

    public RankingTopicsAdapter(String source, FragmentActivity activity, List<? extends FollowLabelData> items) {
        this.source = source;
        this.activity = activity;
        // Keeps the caller's list itself rather than a copy, so the caller must notify the adapter
        // after changing it.
        this.items = (List<FollowLabelData>) items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Positions are zero-based, so the badge shows position + 1. Position 0 gets the first
        // color, 1 and 2 the second, and all later rows the third, each with 9 dp rounded corners.
        holder.rankView.setText(String.valueOf(position + 1));
        int firstColor = Color.parseColor("#ff3a4f");
        int secondColor = Color.parseColor("#f8801d");
        int otherColor = Color.parseColor("#9ca0ab");
        switch (position) {
            case 0 -> holder.rankView.setBackground(holder.createBackground(firstColor, DensityUtils.dpToPx(holder.rankView.getContext(), 9)));
            case 1, 2 -> holder.rankView.setBackground(holder.createBackground(secondColor, DensityUtils.dpToPx(holder.rankView.getContext(), 9)));
            default -> holder.rankView.setBackground(holder.createBackground(otherColor, DensityUtils.dpToPx(holder.rankView.getContext(), 9)));
        }
        FollowLabelData data = items.get(position);
        holder.nameView.setText("#" + data.name);
        holder.itemView.setOnClickListener(new ActionClickListener(this, data));
        // Labels of type "Audio" use subscribe wording. All other labels use follow wording.
        if (TextUtils.equals("Audio", data.followType)) {
            holder.followButton.followedText = BaseApp.getAppContext2().getString(R.string.btn_subscribed);
            holder.followButton.unfollowedText = BaseApp.getAppContext2().getString(R.string.btn_subscribe);
        } else {
            holder.followButton.followedText = BaseApp.getAppContext2().getString(R.string.following);
            holder.followButton.unfollowedText = BaseApp.getAppContext2().getString(R.string.follow);
        }
        // On a full bind, the followed state comes from whether any cached followed label has the
        // same id, not from the item's own flag.
        holder.followButton.setFollowed(FollowLabelCache.followLabels.stream().anyMatch(element -> Objects.equals(data.id, element.id)));
        holder.followButton.setFollowListener(new FollowActionListener(holder, data));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateView(parent, "parent", R.layout.more_item_ranking_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // An empty payload list falls through to the full bind above. Any payload triggers a
        // partial update that only resets the follow button's text and state.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            FollowLabelData data = items.get(position);
            if (TextUtils.equals("Audio", data.followType)) {
                holder.followButton.followedText = BaseApp.getAppContext2().getString(R.string.btn_subscribed);
                holder.followButton.unfollowedText = BaseApp.getAppContext2().getString(R.string.btn_subscribe);
            } else {
                holder.followButton.followedText = BaseApp.getAppContext2().getString(R.string.following);
                holder.followButton.unfollowedText = BaseApp.getAppContext2().getString(R.string.follow);
            }
            // The partial path trusts the item's isFollowed flag, so the caller must update it
            // before notifying with a payload.
            holder.followButton.setFollowed(data.isFollowed);
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultValue = 0;
        public final RankingTopicsAdapter adapter = RankingTopicsAdapter.this;


        public final TextView rankView;
        public final TextView nameView;
        public final FollowButton followButton;

        public final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            nameView = itemView.findViewById(R.id.name);
            rankView = itemView.findViewById(R.id.tvRank);
            followButton = itemView.findViewById(R.id.btn_follow);
        }


        /**
         * Builds a rectangle filled with the given color, with every corner rounded to the radius
         * in pixels.
         */
        public final GradientDrawable createBackground(int color, float radius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
            return drawable;
        }

    }

}
