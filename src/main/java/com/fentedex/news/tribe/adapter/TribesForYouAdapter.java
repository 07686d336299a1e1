/*
 * Shows recommended tribe cards with logo, background, description, member count, a join button
 * and up to three hot images, and sends exposure and open reports. A full bind reports exposure
 * with event "01", while a payload rebind runs the same bind without reporting. The logo is loaded
 * as a bitmap whose Palette result goes to CallbackDispatcher2, guarded by a view tag so that a
 * late result for a tribe no longer shown is dropped. openTribePage sends an open report, launches
 * TribeHomePageActivity by tribe id, then sends a second report.
 */
package com.fentedex.news.tribe.adapter;

import app.callbacks.FollowButtonListener;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.CallbackDispatcher2;
import app.callback3.LayoutInflaterUtils;
import app.click2.ClickHandler;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.HotImage;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.FollowButtonClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TribesForYouAdapter extends RecyclerView.Adapter {

    /**
     * Public and replaceable; null or empty gives zero rows.
     */
    public List<TribeInfo> tribes;

    /**
     * Copied into each holder at creation, so later changes reach only holders created afterwards.
     */
    public String channelId;

    public TribesForYouAdapter(List<TribeInfo> tribes, String channelId) {
        this.tribes = tribes;
        this.channelId = channelId;
    }

    @Override
    public int getItemCount() {
        if (tribes == null || tribes.size() == 0) {
            return 0;
        } else {
            return tribes.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_tribes_for_you_item, parent, false);
        return new MyViewHolder(view, channelId);
    }

    /**
     * RecyclerView calls the payload overload below, which this class overrides, so this one runs
     * only when called directly and always reports exposure.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(tribes, position, true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A partial rebind (non-empty payloads) does not report the exposure again
        if (payloads.isEmpty()) {
            myViewHolder.bind(tribes, position, true);
        } else {
            myViewHolder.bind(tribes, position, false);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView logoView, bgView;

        public TextView nameText, detailText, membersText;

        public View colorView;

        public FollowButton followButton;

        public String channelId;

        public ViewGroup tribeContainer,discoverContainer;

        /**
         * Holds only the hot image views the layout actually contains, in order, so index i lines
         * up with the i-th HotImage of a tribe.
         */
        public List<ImageView> hotImages;

        public MyViewHolder(@NonNull View itemView, String channelId) {
            super(itemView);
            this.channelId = channelId;
            colorView = itemView.findViewById(R.id.view_color);
            logoView = itemView.findViewById(R.id.iv_logo);
            bgView = itemView.findViewById(R.id.iv_bg);
            nameText = itemView.findViewById(R.id.tv_name);
            detailText = itemView.findViewById(R.id.tv_detail);
            membersText = itemView.findViewById(R.id.tv_members);
            followButton = itemView.findViewById(R.id.followButton);
            tribeContainer = itemView.findViewById(R.id.tribe_container);
            discoverContainer = itemView.findViewById(R.id.discover_container);
            int defaultFlag = App.defaultFlag;
            String joinedText = BaseApp.getAppContext().getString(R.string.joined);
            String joinText = BaseApp.getAppContext().getString(R.string.join);
            // The follow button's labels are replaced with join and joined strings for every card.
            followButton.followedText = joinedText;
            followButton.unfollowedText = joinText;
            final ImageView hotImg_1 = itemView.findViewById(R.id.iv_hot1);
            final ImageView hotImg_2 = itemView.findViewById(R.id.iv_hot2);
            final ImageView hotImg_3 = itemView.findViewById(R.id.iv_hot3);
            hotImages = new ArrayList<>();
            if (hotImg_1 != null) {
                hotImages.add(hotImg_1);
            }
            if (hotImg_2 != null) {
                hotImages.add(hotImg_2);
            }
            if (hotImg_3 != null) {
                hotImages.add(hotImg_3);
            }
        }

        public void bind(List<TribeInfo> tribes, int position, boolean report) {
            int defaultFlag = App.defaultFlag;
            // Every view is reset before the range check, so an invalid position or a null tribe
            // leaves a blank card.
            colorView.setBackgroundColor(BaseApp.getAppContext().getResources().getColor(R.color.tribe_bg_color_default));
            logoView.setImageResource(R.drawable.ic_follow_default);
            logoView.setTag(null);
            colorView.setTag(null);
            nameText.setText("");
            detailText.setText("");
            membersText.setText("");
            bgView.setVisibility(View.GONE);
            discoverContainer.setVisibility(View.GONE);
            for (ImageView imageView : hotImages) {
                imageView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }

            if (tribes == null || tribes.size() == 0 || position < 0 || position >= tribes.size()) {
                return;
            }
            // 显示 tribe
            tribeContainer.setVisibility(View.VISIBLE);
            discoverContainer.setVisibility(View.GONE);
            final TribeInfo tribe = tribes.get(position);
            // A null entry returns before any report is sent or any listener is set.
            if (tribe == null) {
                return;
            }
            // Exposure is reported only on full binds, with the tribe id and the event codes
            // passed as given.
            if (report) {
                ReportHelper.sendReport(new Report.Builder().channelId(channelId)
                        , tribe.id, "11", "01", "tribes_for_you");
            }
            if (!TextUtils.isEmpty(tribe.logo)) {
                // Both views are tagged with the URL. The load callback compares the logo tag, so
                // if the holder was rebound to a tribe with a different logo meanwhile, the late
                // bitmap is ignored.
                logoView.setTag(tribe.logo);
                colorView.setTag(tribe.logo);
                Glide.with(itemView.getContext()).asBitmap().load(tribe.logo).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The view may have been rebound to another tribe while the image loaded
                        if (Objects.equals(logoView.getTag(), tribe.logo)) {
                            logoView.setImageBitmap(resource);
                            // Palette generation runs asynchronously and hands its result, with
                            // this target and the tribe, to CallbackDispatcher2.
                            Palette.from(resource).generate(new CallbackDispatcher2(MyViewHolder.this, tribe));
                        }
                    }
                });
            }
            // The background appears only when a URL is present; otherwise it stays GONE from the
            // reset.
            if (!TextUtils.isEmpty(tribe.background)) {
                bgView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholder(itemView.getContext(), tribe.background, bgView, R.drawable.shape_bg_tribe_default, R.drawable.shape_bg_tribe_default);
            }
            nameText.setText(tribe.name);
            detailText.setText(tribe.description);

            // Small tribes hide the line: 9 members shows nothing, while 1500 shows the count
            // shortened by formatIntK in the x_members string.
            if (tribe.members >= 10) {
                int membersFlag = App.defaultFlag;
                membersText.setText(BaseApp.getAppContext().getString(R.string.x_members, FormatUtils.formatIntK(tribe.members)));
                membersText.setVisibility(View.VISIBLE);
            } else {
                membersText.setText("");
                membersText.setVisibility(View.GONE);
            }
            // The join state comes from isJoined, and both listeners are recreated here so they
            // capture the current tribe.
            followButton.setFollowed(tribe.isJoined);
            followButton.setOnClickListener(new FollowButtonClickListener(followButton, true,
                    new FollowButtonListener(this, tribe)));
            itemView.setOnClickListener(new ClickHandler(this, tribe));

            List<HotImage> imageUrls = tribe.hotImages;
            // Without hot images every slot keeps the default drawable.
            if (imageUrls == null || imageUrls.isEmpty()) {
                for (ImageView imageView : hotImages) {
                    imageView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
                return;
            }
            // Slots beyond the available URLs get the default, e.g. 2 URLs and 3 views load two
            // images and reset the third.
            for (int i = 0; i < hotImages.size(); i++) {
                if (i < imageUrls.size()) {
                    ImageLoader.loadImageWithPlaceholder(BaseApp.getAppContext(), imageUrls.get(i).imageUrl, hotImages.get(i), R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                } else {
                    hotImages.get(i).setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
                }
            }
        }

        /**
         * Dereferences tribeInfo without a check, so callers must pass a non-null tribe. The first
         * report carries the holder's channel id; the one sent after launching does not.
         */
        public final void openTribePage(TribeInfo tribeInfo) {
            ReportHelper.sendReport(new Report.Builder().channelId(channelId),
                    tribeInfo.id, "11", "10", "tribes_for_you");
            TribeHomePageActivity.launchWithTribeId(itemView.getContext(), tribeInfo.id);
            ReportHelper.sendReport(new Report.Builder(),
                    tribeInfo.id, "11", "open_tribe_page", "tribes_for_you");
        }
    }
}
