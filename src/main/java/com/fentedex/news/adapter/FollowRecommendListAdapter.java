/*
 * Shows recommended accounts or topics to follow. The layout, either big horizontal cards or a
 * vertical list, is fixed by the vertical flag. updateData swaps the whole list and rebinds every
 * row. Partial updates arrive as payloads: a FollowLabelData payload refreshes only the follow
 * button. The "infiniteFollows" payload plays a shrink-and-grow animation and then does a full
 * bind. A full bind reports an impression, fills the name, reason, follower count, role and up to
 * three hot images, and installs the follow, item and optional close listeners.
 */
package com.fentedex.news.adapter;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.HotImage;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import callback.FollowClickListener;
import callback.ItemClickListener;
import app.click3.ReportItemBuilder;
import app.util9.ImageLoader;
import label.LabelNameUtils;
import app.util4.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowRecommendListAdapter extends RecyclerView.Adapter {

    public OnFollowActionListener listener;
    public List<FollowLabelData> follows = new ArrayList<>();
    /**
     * When true, each card shows the close icon wired to an ActionClickListener with the card's
     * data. When false, the close view keeps whatever visibility the layout gives it.
     */
    public boolean showClose;
    public String refer;
    /**
     * This flag is read both in onCreateViewHolder and in the holder constructor. Changing it
     * after holders exist would mix layouts with mismatched view lookups.
     */
    public boolean vertical;

    public FollowRecommendListAdapter(boolean showClose, String refer) {
        this.showClose = showClose;
        this.refer = refer;
        this.vertical = false;
    }

    public FollowRecommendListAdapter(boolean showClose, String refer, boolean vertical) {
        this.showClose = showClose;
        this.refer = refer;
        this.vertical = vertical;
    }

    /**
     * A null argument is replaced with an empty list, so getItemCount and bind never see null. A
     * non-null list is kept by reference, not copied.
     */
    public void updateData(@Nullable List<FollowLabelData> follows) {
        if (follows != null) {
            this.follows = follows;
        } else {
            this.follows = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return follows == null ? 0 : follows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(vertical ?
                                R.layout.more_item_follow_vertical :
                                R.layout.more_item_follow_card_big, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder tempHolder = (RecommendViewHolder) holder;
        // A null payload list sends the holder down the full-bind path.
        tempHolder.bind(position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        RecommendViewHolder tempHolder = (RecommendViewHolder) holder;
        // RecyclerView passes an empty payload list for a plain rebind, which bind also treats as
        // a full bind.
        tempHolder.bind(position, payloads);
    }

    /**
     * This is an inner class so that it can read the adapter's vertical, follows, showClose and
     * refer fields.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public ViewGroup rootView;
        public HeaderImageView iconView;
        public TextView nameView;
        public TextView reasonView;
        @Nullable
        public TextView followNumView;
        public TextView roleView;
        public FollowButton followButton;
        public AppCompatImageView closeView;
        public List<ImageView> hotIconViews;
        public final FollowRecommendListAdapter adapter = FollowRecommendListAdapter.this;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_follow_name);
            reasonView = itemView.findViewById(R.id.tv_reason);
            // This view exists only in some layouts, so it may be null and bind checks it before
            // use.
            followNumView = itemView.findViewById(R.id.tv_follow_num);
            followButton = itemView.findViewById(R.id.followButton);
            closeView = itemView.findViewById(R.id.iv_close);
            // The vertical layout has no role view. roleView stays null there, and bind checks for
            // that.
            if (!vertical) {
                roleView = itemView.findViewById(R.id.tv_role);
            }

            // The layouts may contain fewer than three hot icons. Only the icons that exist are
            // kept, and bind loops over this list's size.
            ImageView hot1View = itemView.findViewById(R.id.iv_hot1);
            ImageView hot2View = itemView.findViewById(R.id.iv_hot2);
            ImageView hot3View = itemView.findViewById(R.id.iv_hot3);
            hotIconViews = new ArrayList<>();
            if (hot1View != null) {
                hotIconViews.add(hot1View);
            }
            if (hot2View != null) {
                hotIconViews.add(hot2View);
            }
            if (hot3View != null) {
                hotIconViews.add(hot3View);
            }
        }

        public void bind(final int position, List<Object> payloads) {

            // Only the first payload is inspected. Any others are ignored.
            if (payloads != null && !payloads.isEmpty()) {
                Object first = payloads.get(0);
                if (first instanceof FollowLabelData) {
                    FollowLabelData data = (FollowLabelData) first;
                    followButton.setFollowed(data.isFollowed());
                    // Returning here leaves the rest of the card untouched. This avoids reloading
                    // the avatar and sending a second impression report.
                    return;
                } else if ("infiniteFollows".equals(first)) {
                    // The scale goes from 1 down to 0 and back to 1 over 300 ms. There is no
                    // return after this, so the card is fully bound while it animates.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0, 1);
                    valueAnimator.setDuration(300);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float fraction = (float) animation.getAnimatedValue();
                            itemView.setScaleX(fraction);
                            itemView.setScaleY(fraction);
                        }
                    });
                    valueAnimator.start();
                }
            }
            // position must be valid in the current follows list, which holds because updateData
            // notifies the adapter after every swap.
            final FollowLabelData data = follows.get(position);

            // A default image is set first so a recycled card does not show the previous avatar
            // while bindHeaderImage loads the new one.
            iconView.setImageResource(R.drawable.ic_follow_default);

            // Every full bind sends an impression with source "2" and action "01". The item's
            // recommendType is sent as the action parameter.
            AnalyticsReporter.report(
                    ReportItemBuilder.buildItemReport(
                            new Report.Builder()
                                    .title(data.name),
                            data.id,
                            "2",
                            "01")
                            .refer(refer)
                            .actionParam(String.valueOf(data.recommendType))
                            .build()
            );

            if (showClose) {
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(new ActionClickListener(this, data));
            }
            FollowHelper.getInstance().bindHeaderImage(iconView, data);
            // An empty name falls back to a name derived from the id by LabelNameUtils.defaultName.
            String name = TextUtils.isEmpty(data.getName()) ? LabelNameUtils.defaultName(data.id) : data.getName();
            nameView.setText(name);
            String reasonText = data.recommendReason;
            if (TextUtils.isEmpty(reasonText)) {
                reasonView.setVisibility(View.GONE);
            } else {
                reasonView.setText(reasonText);
                reasonView.setVisibility(View.VISIBLE);
            }

            if (followNumView != null) {
                // A negative follower count hides the line, while zero is still shown.
                if (data.followerCount >= 0) {
                    followNumView.setText(
                            BaseApp.getInstance().getString(R.string.xx_followers, FormatUtils.formatIntK(data.followerCount))
                    );
                    followNumView.setVisibility(View.VISIBLE);
                } else {
                    followNumView.setVisibility(View.GONE);
                }
            }

            // The role is shown only for a VIP with role 2 and a non-empty display name. Every
            // other case hides the view, so a recycled card never keeps an old role.
            if (roleView != null && !TextUtils.isEmpty(data.identityDisplayName) && data.isVip && data.role == 2) {
                roleView.setText(data.identityDisplayName);
                roleView.setVisibility(View.VISIBLE);
            } else if (roleView != null) {
                roleView.setVisibility(View.GONE);
            }

            // The listener captures the position at bind time.
            followButton.setFollowListener(new FollowClickListener(this, data, position));
            rootView.setOnClickListener(new ItemClickListener(this, data));
            followButton.setFollowed(data.isFollowed());

            List<HotImage> hotImages = data.hotImages;
            // For example, with three icon views and two images, the first two load their URLs and
            // the third shows the default. Images beyond the number of views are ignored.
            if (hotImages != null && !hotImages.isEmpty()) {
                for (int i = 0; i < hotIconViews.size(); i++) {
                    if (i < hotImages.size()) {
                        ImageLoader.loadImageWithPlaceholder(BaseApp.getInstance(), hotImages.get(i).imageUrl, hotIconViews.get(i), R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                    } else {
                        hotIconViews.get(i).setImageResource(R.drawable.ic_follow_default);
                    }
                }
            } else {
                for (ImageView view : hotIconViews) {
                    view.setImageResource(R.drawable.ic_follow_default);
                }
            }
        }
    }

    public interface OnFollowActionListener {
        void onFollowClick(FollowLabelData data);
        void onMoreClick();
    }
}
