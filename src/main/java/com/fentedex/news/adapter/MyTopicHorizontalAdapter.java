/*
 * Binds a horizontal row of followed topics, each showing a logo, a name and a red badge with the
 * number of posts added since the count stored on disk for that topic. The constructor fixes the
 * MyTopicInfo, channel id and page name, and each holder copies the channel and page so the bind
 * step can send a report per item. On every bind the holder is first reset, then filled from
 * info.topics at the position. The stored count is then read by opening a DiskLruCache over the
 * topic store's directory, and finally a click listener is attached.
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
import com.fentedex.news.data.MyTopicInfo;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.tencent.qcloud.tuicore.R;

import java.io.IOException;
import java.util.List;

import app.callback3.ActionClickListener;
import app.callback3.LayoutInflaterUtils;
import app.click3.ErrorLogger;
import storage.DiskStore;
import unnamed.TextBuilders;
import app.topic.TopicCache;
import app.util9.ImageLoader;

/**
 * One MyTopicInfo is shared by all rows, and its topics list is read again on every count and
 * bind.
 */
public class MyTopicHorizontalAdapter extends RecyclerView.Adapter {

    public final MyTopicInfo topicInfo;
    public final String channelId;
    public final String pageName;

    public MyTopicHorizontalAdapter(MyTopicInfo topicInfo, String channelId, String pageName) {
        this.topicInfo = topicInfo;
        this.channelId = channelId;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null info, or one whose getSize() is zero, counts as empty without touching topics;
        // otherwise topics must be non-null, since its size is read directly.
        if (topicInfo == null || topicInfo.getSize() == 0) {
            return 0;
        }
        return topicInfo.topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final MyTopicInfo info = this.topicInfo;
        // Every view is reset before the early returns below, so a recycled holder never keeps the
        // previous topic's image, title, badge or click action.
        holder.logoView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
        holder.titleView.setText("");
        holder.redNumView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        if (info == null || info.getSize() == 0) {
            return;
        }
        final List<FollowLabelData> labelList = info.topics;
        // Guards against the list being null or shorter than the position even after getItemCount
        // has passed.
        if (labelList == null || position >= labelList.size()) {
            return;
        }
        final FollowLabelData labelData = labelList.get(position);
        // A report tagged with the topic id and "my_topics" is sent on every bind, so rebinding
        // the same row reports again.
        AnalyticsReporter.report(new Report.Builder()
                .channelId(holder.channelId)
                .itemId(labelData.id)
                .actionParam("my_topics")
                .action("01").refer(holder.pageName).build());
        ImageLoader.loadImageWithPlaceholder(holder.itemView.getContext(), labelData.logo, holder.logoView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
        holder.titleView.setText(labelData.getName());

        // Post count seen last time for this topic, read from the disk cache; -1 when unknown
        String lastPostNum = null;
        String topicId = labelData.id;
        long readPostNum;
        if (!TextUtils.isEmpty(topicId)) {
            DiskStore diskStore = TopicCache.getInstance().diskStore;
            // The cache is opened on each bind and closed after one lookup keyed by the topic
            // id, with the count held as value index 0. On IOException the count stays null
            // and the badge stays hidden.
            try (DiskLruCache cache = DiskLruCache.open(diskStore.directory, 1, 1, 10485760L)) {
                DiskLruCache.Value value = cache.get(topicId);
                if (value != null) {
                    lastPostNum = value.getString(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing or unparsable stored count becomes -1, which turns the badge off below.
            if (!TextUtils.isEmpty(lastPostNum)) {
                try {
                    readPostNum = Long.parseLong(lastPostNum);
                } catch (Exception e) {
                    ErrorLogger.logError(e, TextBuilders.start("getLastPostNum error "), "d");
                    readPostNum = -1L;
                }
            } else {
                readPostNum = -1L;
            }
        } else {
            readPostNum = -1L;
        }

        // The badge shows only when a stored count exists and postNum exceeds it. For example,
        // postNum 25 with a stored 18 gives 7, shown as "7". A stored 10 gives 15, shown as "9+".
        // A stored count at or above postNum leaves the badge hidden.
        if (readPostNum >= 0) {
            long redPointNum = labelData.postNum - readPostNum;
            if (redPointNum > 0) {
                if (redPointNum < 10) {
                    holder.redNumView.setText(String.valueOf(redPointNum));
                } else {
                    holder.redNumView.setText("9+");
                }
                holder.redNumView.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is made per bind with the current holder and topic, so taps follow the
        // row's latest data.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, labelData));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, com.galviza.britenex.R.layout.more_my_topic_item, parent,false);
        // Holders carry the adapter's channel and page, which the bind step reads for the report.
        return new MyViewHolder(view, channelId, pageName);
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final String channelId;
        public final String pageName;
        public final AppCompatImageView logoView;
        public final TextView titleView;
        public final TextView redNumView;

        public MyViewHolder(@NonNull View itemView, String channelId, String pageName) {
            super(itemView);
            this.channelId = channelId;
            this.pageName = pageName;
            logoView = itemView.findViewById(com.galviza.britenex.R.id.iv_pic);
            titleView = itemView.findViewById(com.galviza.britenex.R.id.tv_title);
            redNumView = itemView.findViewById(com.galviza.britenex.R.id.tv_red_num);
        }
    }
}
