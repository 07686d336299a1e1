/*
 * Fills a nested RecyclerView with football label entries for a tab header. Each bind builds a
 * FootballTabDiamondAdapter for the fragment and activity, copies data.followLabels into its item
 * list and refreshes it. Payload updates are ignored, so only a full bind changes what is shown.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.FootballTabDiamondAdapter;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;
import app.callbacks.FollowLabelSectionData;

public class FootballTabDiamondViewHolder extends BaseViewHolder<FollowLabelSectionData> {

    public RecyclerView recyclerView;

    public FootballTabDiamondViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Unlike the follow-list holder's adapter, this one is created without a channel id.
        final FootballTabDiamondAdapter adapter = new FootballTabDiamondAdapter(fragment, activity);
        recyclerView.setAdapter(adapter);
        List<FollowLabelData> items = item.followLabels;
        // Copies the labels into the adapter's own list rather than sharing the data's list
        // reference.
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
