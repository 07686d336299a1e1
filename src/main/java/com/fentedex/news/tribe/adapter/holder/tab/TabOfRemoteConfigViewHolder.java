/*
 * Lays out one remote-config tribe category: a heading plus one card per tribe, rebuilt on every
 * bind. bindData clears the container and the cardViews list, then creates a TribeCardView for
 * each tribe and adds it to both. It then marks the holder loaded and posts a DelayedCardsTask
 * holding this holder with a 3000 ms delay. onRecycle clears loaded again.
 */
package com.fentedex.news.tribe.adapter.holder.tab;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util9.AppUtilHolder;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.TribeTabData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.TribeCardView;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.tribe.DelayedCardsTask;

import app.callback3.ArticleListView;

public class TabOfRemoteConfigViewHolder extends BaseViewHolder<TribeTabData> {

    public AppCompatTextView classificationName;
    public LinearLayout tribesContainer;

    /**
     * Mirrors the cards added to tribesContainer in the same order, so entry i belongs to
     * tribeList item i.
     */
    public final List<TribeCardView> cardViews = new ArrayList<>();

    public boolean loaded = false;

    public TabOfRemoteConfigViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        classificationName = itemView.findViewById(R.id.tribe_classification_name);
        tribesContainer = itemView.findViewById(R.id.tribes_container);
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
        super.bindPayloads(position, presenter, payloads);
    }

    @Override
    public void bindData() {
        // Clearing first stops a rebind from stacking a second set of cards on top of the first.
        tribesContainer.removeAllViews();
        cardViews.clear();
        // The heading is set before the empty check, so it is updated even when the row ends up
        // hidden.
        classificationName.setText(item.tribeName);

        if (CollectionUtils.isEmpty(item.tribeList)) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        for (TribeInfo tribe : item.tribeList) {
            TribeCardView cardView = new TribeCardView(itemView.getContext(), "tribe_tab", item.tribeName);
            cardView.bindTribe(tribe);

            tribesContainer.addView(cardView);
            cardViews.add(cardView);
        }

        // Not reached on the empty-list path, which returns earlier.
        loaded = true;

        AppUtilHolder.postMainDelayed(new DelayedCardsTask(this), 3000L);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        loaded = false;
    }
}
