/*
 * Shows tribes as TribeCardView cards in ranking order, labelling each card with its position plus
 * one. Each holder looks up the card view once, and every bind sets the card's refer source to
 * "tribe_rank" and clears its channel id before binding the tribe.
 */
package com.fentedex.news.tribe.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;

import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.TribeCardView;
import com.galviza.britenex.R;

import java.util.List;

public class TribeRankingActivityAdapter extends RecyclerView.Adapter {

    /**
     * Not copied; a null list reports zero rows.
     */
    public final List<TribeInfo> items;

    public TribeRankingActivityAdapter(List<TribeInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // getItemCount returns 0 for a null list, so binding is only reached when items is
        // non-null.
        TribeInfo tribeInfo = this.items.get(position);
        TribeCardView cardView = cardViewHolder.cardView;
        // Reset on every bind because cards are reused across positions and may have been
        // configured elsewhere.
        cardView.referSource = "tribe_rank";
        cardView.channelId = null;
        cardView.bindTribe(tribeInfo);
        // Rank comes from the list order, not from the tribe data: position 0 shows 1, position 9
        // shows 10.
        cardViewHolder.cardView.setRankingText(position + 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_item_tribe_feed_list, parent, false);
        return new CardViewHolder(view);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public final TribeCardView cardView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.tribe_card_item);
        }
    }
}
