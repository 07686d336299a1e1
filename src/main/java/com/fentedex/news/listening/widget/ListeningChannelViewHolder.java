/*
 * Binds a list row that holds its own horizontal list of listening channels. initViews locates the
 * inner RecyclerView, and bindData attaches a fresh ListeningChannelAdapter and fills it with
 * the bound item's channels.
 */
package com.fentedex.news.listening.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.listening.ListeningChannelAdapter;
import com.galviza.britenex.R;

import java.util.List;

import app.listening2.ChannelListData;
import app.listening2.ListeningChannel;


public class ListeningChannelViewHolder extends BaseViewHolder<ChannelListData> {
    public RecyclerView recyclerView;
    public ListeningChannelViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        recyclerView = itemView.findViewById(R.id.listening_channel_recycler_view);
    }

    @Override
    public void bindData() {
        // A new adapter is created on every bind, so no item state carries over from the row's
        // previous data.
        ListeningChannelAdapter adapter = new ListeningChannelAdapter(fragment, activity, null);
        recyclerView.setAdapter(adapter);
        final List<ListeningChannel> channels = item.channels;
        // The list is filled only when the adapter exposes an items list. Clearing first means the
        // channels replace the old items rather than being added to them.
        if (adapter.items != null) {
            adapter.items.clear();
            adapter.items.addAll(channels);
            adapter.notifyDataSetChanged();
        }
    }
}
