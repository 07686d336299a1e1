/*
 * The delete button of a chosen-media row: the row's item leaves the list.
 */
package com.zhihu.matisse.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class ChosenMediaDeleteListener implements View.OnClickListener {
    private final MatisseChoosePreviewAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    ChosenMediaDeleteListener(MatisseChoosePreviewAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            return;
        }
        List<String> items = new ArrayList<>(adapter.getCurrentList());
        items.remove(position);
        adapter.submitList(items);
    }
}
