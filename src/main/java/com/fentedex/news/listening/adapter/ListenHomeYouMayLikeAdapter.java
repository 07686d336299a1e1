/*
 * Shows recommended authors as tiles with a rounded logo, a name and a formatted listen count, and
 * sends an analytics report for every tile that is bound. Clicks go to an AuthorClickListener
 * built from the holder and the label. The given list is held by reference and is replaced by an
 * empty list when null, so getItemCount never sees null.
 */
package com.fentedex.news.listening.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuicore.R;

import callback.ItemClickListener;
import app.callback3.LayoutInflaterUtils;
import app.util4.FormatUtils;
import app.util9.ImageLoader;
import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListenHomeYouMayLikeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<FollowLabelData> dataList;

    public ListenHomeYouMayLikeAdapter(Activity activity, List<FollowLabelData> dataList) {
        this.activity = activity;
        if (dataList != null) {
            this.dataList = dataList;
        } else {
            this.dataList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        YouMayLikeAuthorViewHolder authorViewHolder = (YouMayLikeAuthorViewHolder) holder;
        FollowLabelData data = dataList.get(position);
        // A null entry clears every text and the click handler, so a recycled tile shows nothing
        // from its previous author.
        if (data == null) {
            authorViewHolder.iconView.setImageResource(R.drawable.ic_default);
            authorViewHolder.nameView.setText("");
            authorViewHolder.listenNumView.setText("");
            authorViewHolder.itemView.setOnClickListener(null);
            return;
        }
        String imageUrl = data.logo;
        // The same default drawable is used for placeholder and error, with a 4dp corner radius
        // converted to pixels.
        ImageLoader.load(authorViewHolder.iconView.getContext(), imageUrl, authorViewHolder.iconView
                , R.drawable.ic_default
                , R.drawable.ic_default
                , new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(authorViewHolder.itemView.getContext(), 4)));
        authorViewHolder.nameView.setText(data.getName());
        authorViewHolder.listenNumView.setText(FormatUtils.formatViewNum(data.viewNum));
        // The count row hides when viewNum is zero or negative, so 0 hides it and 12 shows it; the
        // text is still set in both cases.
        authorViewHolder.playNumContainer.setVisibility(data.viewNum <= 0 ? View.GONE : View.VISIBLE);
        authorViewHolder.itemView.setOnClickListener(new ItemClickListener(authorViewHolder, data));

        // Runs on every bind, so a tile that scrolls out and back in is reported again; the
        // source, action and refer values are fixed for this list.
        AnalyticsReporter.report(new Report.Builder()
                .itemId(data.id)
                .title(data.name)
                .sourceType("5")
                .action("01")
                .refer("listen_youmaylike")
                .build());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and view ids come from the britenex resources, while the drawables above come
        // from the imported R.
        View view = LayoutInflaterUtils.inflateView(parent, com.galviza.britenex.R.layout.more_layout_item_listening_recommend_author, parent,
                false);
        return new YouMayLikeAuthorViewHolder(view);
    }

    public class YouMayLikeAuthorViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView iconView;
        public TextView nameView;
        public TextView listenNumView;
        public View playNumContainer;

        public YouMayLikeAuthorViewHolder(@NonNull View itemView) {
            // The views are looked up once per holder and reused on every rebind.
            super(itemView);
            iconView = itemView.findViewById(com.galviza.britenex.R.id.iv_icon);
            nameView = itemView.findViewById(com.galviza.britenex.R.id.tv_name);
            listenNumView = itemView.findViewById(com.galviza.britenex.R.id.tv_listen_num);
            playNumContainer = itemView.findViewById(com.galviza.britenex.R.id.container_play_num);
        }
    }
}
