/*
 * Hands a tap on a row of a list to the list's ItemClickListener, with the row's position and data.
 */
package com.fentedex.news.lannetro.adapter;

import android.view.View;

import ui.ItemClickListener;

public class LannetroItemClickListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final int position;
    public final Object data;

    public LannetroItemClickListener(ItemClickListener listener, int position, Object data) {
        this.listener = listener;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, position, data);
        }
    }
}
