/*
 * Makes and fills an extra row that an adapter shows above its own items, such as the current
 * location above the region list.
 */
package com.fentedex.news.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ViewProducer {

    RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent);

    void bindTopViewHolder(RecyclerView.ViewHolder holder);

    /**
     * A holder for such a row, which has no binding logic of its own.
     */
    class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {
        public DefaultEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
