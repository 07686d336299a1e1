/*
 * Renders a featured-topics card made of a "view all" container plus a nested list of topic labels
 * taken from data.getFollowLabelData(). initViews finds both views, and bindData wires the click
 * and gives the nested list a fresh adapter. bindPayloads falls back to a full bind only when no
 * payload is supplied.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.FeaturedTopicsAdapter;
import com.fentedex.news.data.FeaturedTopicsData;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;
import app.click3.SwitchClickListener;

public class FeaturedTopicsViewHolder extends BaseViewHolder<FeaturedTopicsData> {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public ViewGroup viewAllContainer;
    public RecyclerView recommendRecyclerView;
    public FeaturedTopicsAdapter topicsAdapter;

    public FeaturedTopicsViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }
    @Override
    public void bindData() {
        // The listener is recreated on every bind, so it always wraps this holder.
        viewAllContainer.setOnClickListener(new SwitchClickListener(this));
        // A new adapter on every bind drops whatever state the previous one held. The items field
        // is assigned the data's list by reference, not filled with a copy.
        topicsAdapter = new FeaturedTopicsAdapter();
        recommendRecyclerView.setAdapter(topicsAdapter);
        topicsAdapter.items = item.getFollowLabelData();
        topicsAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
        // Non-empty payloads are ignored entirely, so partial updates never change this card; only
        // an empty payload list triggers a full rebind.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        viewAllContainer = itemView.findViewById(R.id.view_all_container);
        recommendRecyclerView = itemView.findViewById(R.id.ry_recommend);
    }

}
