/*
 * Hosts a single tribe card inside a feed list. initViews gives the card full width with 16dp side
 * margins. bindData passes the article's tribeInfo to the card, along with the feed channel and a
 * fixed refer value.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.widget.TribeCardView;
import com.galviza.britenex.R;

import app.util9.DensityUtils;

public class FeedTribeCardHolder extends BaseViewHolder<ListArticle> {

    public TribeCardView tribeCardView;
    public FeedTribeCardHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Binding is skipped when the card view was not found or no data has been set yet.
        if (tribeCardView != null && item != null) {
            // Both fields are assigned before bind is called, so any use of them during bind sees
            // this item's values rather than a previous item's.
            tribeCardView.referSource = "for_you_top";
            tribeCardView.channelId = channelId;
            tribeCardView.bindTribe(item.tribeInfo);
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        tribeCardView = itemView.findViewById(R.id.tribe_card_item);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int p = DensityUtils.toPx(itemView.getContext(), 16f);
        // Only left and right get the 16dp margin, converted to pixels; top and bottom stay 0.
        params.setMargins(p, 0, p, 0);
        tribeCardView.setLayoutParams(params);
    }
}
