/*
 * Shows the user's subscribed labels as icon-and-name tiles and adds a trailing view-all tile once
 * there are more than five. Each label tile loads its logo with rounded corners and gets an
 * ActionClickListener. It then compares the label's lastUpdateTime with the copy kept by
 * FollowLabelStore to decide whether to draw a red-dot background. The list passed in is kept by
 * reference, so later changes to it appear only after the adapter is notified.
 */
package com.fentedex.news.listening.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.activity.ActionClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galviza.britenex.R;

import app.click3.SwitchClickListener;
import app.follow.FollowLabelStore;
import app.callback3.LayoutInflaterUtils;
import app.util9.ImageLoader;
import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListenHomeSubscribedAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Never null after construction, because a null argument is replaced by an empty list.
     */
    public List<FollowLabelData> dataList;

    public ListenHomeSubscribedAdapter(Activity activity, List<FollowLabelData> dataList) {
        this.activity = activity;
        if (dataList != null) {
            this.dataList = dataList;
        } else {
            this.dataList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        // more than five subscriptions get an extra "view all" item at the end
        if (dataList.size() > 5) {
            // With six labels the count is 7 and position 6 becomes the view-all tile; with
            // exactly five the count stays 5 and there is no extra tile.
            return dataList.size() + 1;
        }
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubscribedLabelViewHolder labelViewHolder = (SubscribedLabelViewHolder) holder;
        // This position exists only when the extra tile was counted, since otherwise positions
        // stop at size minus one.
        if (position == dataList.size()) {
            labelViewHolder.nameView.setText(labelViewHolder.itemView.getContext().getString(R.string.view_all));
            labelViewHolder.iconView.setImageResource(R.drawable.ic_view_all);
            // Resource 0 clears the background, so a recycled tile that showed a red dot loses it
            // here.
            labelViewHolder.containerLayout.setBackgroundResource(SubscribedLabelViewHolder.DEFAULT_TYPE);
            // The view-all tile gets a SwitchClickListener on the holder instead of a label
            // action.
            labelViewHolder.itemView.setOnClickListener(new SwitchClickListener(labelViewHolder));
            return;
        }

        FollowLabelData data = dataList.get(position);
        // A null entry resets the icon, name and click handler, so a recycled tile carries none of
        // its previous label.
        if (data == null) {
            labelViewHolder.iconView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            labelViewHolder.nameView.setText("");
            labelViewHolder.containerLayout.setBackgroundResource(SubscribedLabelViewHolder.DEFAULT_TYPE);
            labelViewHolder.itemView.setOnClickListener(null);
            return;
        }

        // The default drawable serves as both placeholder and error image, and the corner radius
        // is 4dp converted to pixels for the current density.
        ImageLoader.load(labelViewHolder.iconView.getContext(), data.logo, labelViewHolder.iconView,
                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(labelViewHolder.itemView.getContext(), 4)));
        labelViewHolder.nameView.setText(data.getName());
        labelViewHolder.itemView.setOnClickListener(new ActionClickListener(labelViewHolder, data));
        // red dot when the label was updated after the stored subscription
        boolean showRedDot = false;
        List<FollowLabelData> subscriptions = FollowLabelStore.getSubscriptions();
        if (subscriptions != null) {
            // A linear scan by id where the first match decides. A null store or a label missing
            // from it leaves no dot; for example, stored time 100 and current time 150 give a dot,
            // while equal times do not.
            for (FollowLabelData subscribedData : subscriptions) {
                if (TextUtils.equals(subscribedData.id, data.id)) {
                    if (data.lastUpdateTime > subscribedData.lastUpdateTime) {
                        showRedDot = true;
                    }
                    break;
                }
            }
        }
        // The background is written on every bind so both states are set explicitly on recycled
        // tiles.
        labelViewHolder.containerLayout.setBackgroundResource(showRedDot ? R.drawable.shape_circle_red : SubscribedLabelViewHolder.DEFAULT_TYPE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_item_listening_subscribed, parent,
                false);
        return new SubscribedLabelViewHolder(view);
    }

    public class SubscribedLabelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Passed to setBackgroundResource, where 0 means no background.
         */
        public static final int DEFAULT_TYPE = 0;
        public final ListenHomeSubscribedAdapter adapter = ListenHomeSubscribedAdapter.this;
        public FrameLayout containerLayout;
        public AppCompatImageView iconView;
        public TextView nameView;

        public SubscribedLabelViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.containerView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
