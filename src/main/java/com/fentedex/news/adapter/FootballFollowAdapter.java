/*
 * Shows a row of followed football icons, one per FollowLabelData. Each holder receives the
 * adapter's activity and fragment, and bind decides how the icon looks and acts. A reserved
 * "match_list_0_1" entry shows a schedule icon that opens an ActionClickListener with
 * "match_list". Every other entry loads its logo and opens an ActionClickListener2 with its display
 * name.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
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

public class FootballFollowAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty. Callers fill or replace it and must notify the adapter, and it must not be set
     * to null because getItemCount reads its size directly.
     */
    public List<FollowLabelData> items = new ArrayList<>();
    public Activity activity;
    public Fragment fragment;

    public FootballFollowAdapter(Fragment fragment, Activity activity, String fromContext) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseSimpleViewHolder viewHolder = (BaseSimpleViewHolder) holder;
        FollowLabelData item = items.get(position);
        viewHolder.bindData(position, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_item_football_follow, parent, false);
        // Every row uses the same layout. The activity and fragment come from the constructor, so
        // every holder shares the same pair.
        return new FootballFollowViewHolder2(activity, fragment, view);
    }

    public class FootballFollowViewHolder2 extends BaseSimpleViewHolder {

        public static final int VIEW_TYPE = 0;

        public AppCompatImageView iconView;

        public FootballFollowViewHolder2(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull View itemView) {
            super(activity, fragment, itemView);
        }

        @Override
        public void initViews(@NonNull View itemView) {
            // The icon is the only view this row binds, and it serves both the schedule entry and
            // normal logos.
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void bindData(int position, Object data) {
            FollowLabelData followLabelData = (FollowLabelData) data;
            // Comparing from the constant means a null id is treated as a normal follow label.
            if ("match_list_0_1".equals(followLabelData.id)) {
                iconView.setImageResource(R.drawable.ico_schedule);
                iconView.setOnClickListener(new ActionClickListener(this, "match_list"));
            } else {
                // The display name is passed to the click listener as the event type.
                FollowHelper.getInstance().loadLogo(iconView, followLabelData, R.drawable.ic_follow_default);
                String followEventType = followLabelData.getDisplayName();
                iconView.setOnClickListener(new ActionClickListener2(this, followLabelData, followEventType));
            }
        }
    }
}
