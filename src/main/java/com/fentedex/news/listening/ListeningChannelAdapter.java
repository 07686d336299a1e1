/*
 * Shows a list of listening channels in a RecyclerView, one row per ListeningChannel, with the
 * channel's icon and display name and a click listener that carries the bound channel. Callers
 * fill the public items list. onCreateViewHolder inflates the channel row layout and passes the
 * adapter's activity and fragment to each holder. onBindViewHolder hands the holder the item at
 * that position.
 */
package com.fentedex.news.listening;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ActionClickListener;
import app.callback3.LayoutInflaterUtils;
import app.listening2.ListeningChannel;
import app.util9.ImageLoader;

import com.fentedex.news.adapter.holder.BaseSimpleViewHolder;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class ListeningChannelAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable: callers add or replace entries and must notify the adapter themselves,
     * because nothing here calls a notify method.
     */
    public List<ListeningChannel> items = new ArrayList<>();
    public Activity activity;
    public Fragment fragment;

    public ListeningChannelAdapter(Fragment fragment, Activity activity, String keywords) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only ever creates
        // ListeningChannelViewHolder2 instances.
        BaseSimpleViewHolder viewHolder = (BaseSimpleViewHolder) holder;
        viewHolder.bindData(position, items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflaterUtils.inflateView(
                parent, R.layout.more_layout_item_listening_channel, parent, false);
        return new ListeningChannelViewHolder2(activity, fragment, mView);
    }

    public static class ListeningChannelViewHolder2 extends BaseSimpleViewHolder {

        public ImageView channelIcon;
        public TextView channelName;

        public ListeningChannelViewHolder2(@NonNull Activity context, @NonNull Fragment fragment, @NonNull View itemView) {
            super(context, fragment, itemView);
        }

        @Override
        public void initViews(@NonNull View view) {
            channelIcon = view.findViewById(R.id.listening_channel_icon_view);
            channelName = view.findViewById(R.id.listening_channel_name_view);
        }

        @Override
        public void bindData(int position, Object tag) {
            ListeningChannel data = (ListeningChannel) tag;
            // A null item skips the icon and name updates, so a recycled row keeps the previous
            // channel's icon and text, though its click listener is still replaced below.
            if (data != null) {
                String url = data.iconUrl;
                // Both drawable arguments use the same default icon, so the row shows that icon
                // whichever of the two cases applies.
                ImageLoader.loadImageWithPlaceholder(channelIcon.getContext(), url,
                        channelIcon,
                        R.drawable.ic_follow_default,
                        R.drawable.ic_follow_default);
                channelName.setText(data.displayName);
            }
            // Set on every bind so a recycled row never keeps a listener tied to an earlier item;
            // data may be null at this point.
            itemView.setOnClickListener(new ActionClickListener(this, data));
        }

    }



}
