/*
 * Shows the gifts list as a RecyclerView of UserGiftViewHolder cells, each with an icon and a
 * count. Callers fill the public gifts list directly, and getItemCount reads its size.
 */
package com.melnorix.user.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnorix.user.databinding.LayoutItemGiftsColBinding;
import com.melnorix.user.model.UserGiftsModel;

import java.util.ArrayList;

import collections.ListUtils;

import app.support.GlideImageLoader;

public final class UserGiftsAdapter extends RecyclerView.Adapter {
    public final ArrayList<UserGiftsModel> gifts = new ArrayList<>();

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UserGiftViewHolder.
        UserGiftViewHolder holder = (UserGiftViewHolder) viewHolder;
        AppCompatImageView appCompatImageView = ((LayoutItemGiftsColBinding) holder.binding$delegate.getValue()).giftIcon;
        // When getOrNull gives null, the icon is loaded with a null URL and the count text is set
        // to an empty string.
        UserGiftsModel model = ListUtils.getOrNull(gifts, position);
        GlideImageLoader.loadImageIntoView(appCompatImageView, model == null ? null : model.getGiftUrl());
        TextView textView = ((LayoutItemGiftsColBinding) holder.binding$delegate.getValue()).colText;
        UserGiftsModel model2 = ListUtils.getOrNull(gifts, position);
        // The count is shown as plain decimal text; a getGiftNum of 12 displays as "12".
        textView.setText(model2 == null ? "" : String.valueOf(model2.getGiftNum()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserGiftViewHolder(parent);
    }
}
