/*
 * Abstract RecyclerView holder whose subclasses bind themselves from an adapter position through
 * bindPosition; the constructor only passes the view on to ViewHolder.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SaveOrHistoryViewHolder extends RecyclerView.ViewHolder {
    public SaveOrHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindPosition(int position);
}
