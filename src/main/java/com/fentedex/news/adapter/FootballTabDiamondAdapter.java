/*
 * Shows followed football labels as logo tiles. Each row is a FootballDiamondViewHolder bound
 * through the shared BaseSimpleViewHolder bindData call. The adapter owns the public items list
 * and passes its Activity and Fragment to every holder it creates. onBindViewHolder hands each
 * FollowLabelData to the holder by position.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.activity.ActionClickListener2;
import com.fentedex.news.adapter.holder.BaseSimpleViewHolder;
import com.fentedex.news.follow.FollowHelper;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.callback3.LayoutInflaterUtils;

public class FootballTabDiamondAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public Fragment fragment;

    public FootballTabDiamondAdapter(Fragment fragment, Activity activity) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * getItemCount and onBindViewHolder both read this list directly, so the row count and the
     * bound positions always come from the same list.
     */
    public List<FollowLabelData> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseSimpleViewHolder) holder).bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tile is inflated from more_item_football_follow_tab_diamond without being attached
        // to the parent, because RecyclerView attaches the view itself.
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_football_follow_tab_diamond, parent, false);
        return new FootballDiamondViewHolder(activity, fragment,view);
    }

    public static class FootballDiamondViewHolder extends BaseSimpleViewHolder {

        public ImageView logoView;
        public TextView nameView;

        public FootballDiamondViewHolder(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull View itemView) {
            super(activity, fragment, itemView);
        }

        @Override
        public void initViews(@NonNull View itemView) {
            this.logoView = itemView.findViewById(R.id.logo);
            this.nameView = itemView.findViewById(R.id.name);
        }

        public static final int DEFAULT_INDEX = 0;

        @Override
        public void bindData(int index, Object item) {
            FollowLabelData labelData = (FollowLabelData) item;
            // The label with id "match_list_0_1" is a fixed entry. It gets the schedule icon and a
            // click action keyed "match_list", and its name text is set from the label.
            if ("match_list_0_1".equals(labelData.id)) {
                logoView.setImageResource(R.drawable.ico_schedule);
                nameView.setText(labelData.getDisplayName());
                logoView.setOnClickListener(new ActionClickListener(this, "match_list"));
            } else {
                // The default icon is set before loadLogo, so a recycled tile does not keep the
                // previous label's logo while the new one loads. The same drawable is also passed
                // to loadLogo as its fallback.
                logoView.setImageResource(R.drawable.ic_follow_default);
                FollowHelper.getInstance().loadLogo(logoView, labelData, R.drawable.ic_follow_default);
                String displayName=labelData.getDisplayName();
                nameView.setText(displayName);
                // The listener captures this label and its display name, so a tap acts on the
                // label bound here and not on whatever the tile showed before.
                logoView.setOnClickListener(new ActionClickListener2(this, labelData, displayName));

            }
        }
    }
}
