/*
 * Shows a titled, scrollable row or column of recommended accounts taken from the article's
 * recommendListData. The constructor records the orientation. bindData sets the title, the "more"
 * action and a fresh FollowRecommendListAdapter. bindPayloads refreshes a single entry when a
 * FollowLabelData payload arrives, and the adapter's onMoreClick callback asks the presenter to
 * remove this whole item from the feed.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.data.ListArticle;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;

public class FollowRecommendListViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public TextView titleView;
    public TextView moreButton;
    public RecyclerView recyclerView;
    public FollowRecommendListAdapter adapter;
    /**
     * Chooses vertical or horizontal layout, for both the layout manager and the adapter.
     */
    public boolean vertical;

    public FollowRecommendListViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView, boolean vertical) {
        super(activity, fragment, itemView);
        this.vertical = vertical;
        // Orientation is fixed here at construction; bindData later swaps only the adapter, never
        // the layout manager.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        }
    }

    @Override
    public void bindData() {
        final FollowRecommendListData recommendListData = item != null ? item.recommendListData : null;
        // Without recommendation data nothing is rebound, so a reused holder keeps its previous
        // title and list.
        if (recommendListData == null) {
            return;
        }
        // Falls back to the default string resource whenever showTitle is empty.
        if (item == null || TextUtils.isEmpty(item.showTitle)) {
            titleView.setText(itemView.getContext().getString(R.string.people_that_match_you));
        } else {
            titleView.setText(item.showTitle);
        }

        moreButton.setOnClickListener(new ActionClickListener(this, recommendListData));

        // The refer is the base refer with "_recommended" appended; for example, a base refer of
        // "for_you" gives "for_you_recommended".
        adapter = new FollowRecommendListAdapter(true, getRefer() + "_recommended", vertical);
        recyclerView.setAdapter(adapter);
        adapter.updateData(recommendListData.getFollowLabelData());
        // The listener is attached after updateData, so it is in place before any user
        // interaction.
        adapter.listener = new FollowRecommendListAdapter.OnFollowActionListener() {
            @Override
            public void onMoreClick() {
                // Uses the holder's current adapter position, so the right item is removed even
                // after rows above it have shifted.
                presenter.notifyItemRemoved(getAdapterPosition(), item);
            }

            @Override
            public void onFollowClick(FollowLabelData labelData) {
            }
        };
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {
        // Only the first payload is examined; payloads of any other type are ignored and do not
        // cause a full rebind.
        if (!payloads.isEmpty()) {
            Object item = payloads.get(0);
            if (item instanceof FollowLabelData) {
                final FollowRecommendListData data = this.item != null ? this.item.recommendListData : null;
                if (data != null) {
                    try {
                        // Finds the changed entry in the label list by equality and refreshes only
                        // that row, passing the label on as the row's payload.
                        adapter.notifyItemChanged(data.getFollowLabelData().indexOf(item), item);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleView = itemView.findViewById(R.id.textView);
        moreButton = itemView.findViewById(R.id.tv_recommend_more);
        recyclerView = itemView.findViewById(R.id.ry_recommend);
    }

    @Override
    public void onClick(View v) {
    }
}
