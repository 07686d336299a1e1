/*
 * Adapter for the horizontal strip of the user's tribes on the tribe tab. onCreateViewHolder
 * inflates more_item_tab_my_tribe into a plain MyTribeViewHolder. onBindViewHolder looks up the
 * icon, name and new-post views on each bind, fills them from the TribeInfo at that position and
 * attaches a MyTribeClickListener. An exposure event is reported on every bind.
 */
package com.fentedex.news.tribe.adapter.holder.tab;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.task.ReportActions;
import app.util9.ImageLoader;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

public class TabOfMyTribeHorizontalAdapter extends RecyclerView.Adapter {
    public final List<TribeInfo> tribes;

    public TabOfMyTribeHorizontalAdapter(List<TribeInfo> tribes) {
        this.tribes = tribes;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items, so onBindViewHolder is never reached without
        // data.
        return (tribes == null || CollectionUtils.isEmpty(tribes)) ? 0 : tribes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyTribeViewHolder myTribeViewHolder = (MyTribeViewHolder) holder;
        // The item is fetched before the context check, so position must be within the list even
        // when the bind is skipped.
        TribeInfo tribeDetailVO = tribes.get(position);
        if (holder.itemView.getContext() == null) {
            return;
        }
        // Sent on each bind, so a card scrolled away and back is reported again. The channel is
        // fixed to "my tribe".
        AnalyticsReporter.report(ReportActions.newActionBuilder("tribe_exp")
                .itemId(tribeDetailVO.id)
                .refer("tribe_tab")
                .channelId("my tribe")
                .build());

        AppCompatImageView iconView = holder.itemView.findViewById(R.id.tribe_icon);
        ImageLoader.loadImageWithPlaceholder(
                holder.itemView.getContext(),
                tribeDetailVO.logo,
                iconView,
                R.drawable.ic_follow_default,
                R.drawable.ic_follow_default
        );

        AppCompatTextView tribeName = holder.itemView.findViewById(R.id.tribe_name);
        tribeName.setText(tribeDetailVO.name);

        AppCompatTextView newPost = holder.itemView.findViewById(R.id.tribe_new_post);
        // todayNewPosts is converted to text and substituted into the n_new_posts string; a count
        // of 5 fills in "5".
        newPost.setText(holder.itemView.getResources().
                getString(R.string.n_new_posts, String.valueOf(tribeDetailVO.todayNewPosts)));

        // A new listener is created on each bind so it carries the tribe currently shown in this
        // recycled view.
        holder.itemView.setOnClickListener(new MyTribeClickListener(myTribeViewHolder, tribeDetailVO));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_tab_my_tribe, parent, false);
        return new MyTribeViewHolder(view);
    }

    /**
     * Holds no view references; the adapter finds the child views on every bind.
     */
    public static class MyTribeViewHolder extends RecyclerView.ViewHolder {
        public MyTribeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
