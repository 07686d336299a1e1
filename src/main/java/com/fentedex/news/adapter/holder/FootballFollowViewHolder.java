/*
 * Binds a list of followable football labels into a nested RecyclerView. Each bind creates a
 * FootballFollowAdapter for the current fragment, activity and channel, copies data.followLabels
 * into it and refreshes it. Payload updates do nothing.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.FootballFollowAdapter;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;
import app.callbacks.FollowLabelListData;

public class FootballFollowViewHolder extends BaseViewHolder<FollowLabelListData> {

    public RecyclerView recyclerView;

    public FootballFollowViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // A new adapter on every bind, so nothing carries over from the item previously shown in
        // this holder.
        final FootballFollowAdapter adapter = new FootballFollowAdapter(fragment, activity, channelId);
        recyclerView.setAdapter(adapter);
        List<FollowLabelData> items = item.followLabels;
        // Clearing and then calling addAll copies the labels into the adapter's list instead of
        // sharing the data's list reference.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initViews(@NonNull View itemView) {
        recyclerView = itemView.findViewById(R.id.ry);
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {
    }

}
