/*
 * Base class for the search list's row holders. The constructor has each subclass look up its
 * child views through initViews. SearchAdapter then sends every bind through bindData, which
 * stores the item in data before calling the subclass's onBind.
 */
package com.fentedex.news.search.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.search.data.SearchData;

import java.util.List;

public abstract class BaseViewHolder<T extends SearchData> extends RecyclerView.ViewHolder {

    @Nullable
    public T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // This runs before the subclass's own field initializers. A field set in initViews must
        // therefore be declared without an initializer, or the initializer overwrites it.
        initViews(itemView);
    }

    public abstract void initViews(View view);

    public abstract void onBind(int position, T data, @Nullable List<? extends Object> payloads);

    // Nothing is bound for a null item; an empty payload list is passed on as null.
    public final void bindData(int position, SearchData data, @Nullable List<? extends Object> payloads) {
        // The cast is unchecked because T is erased, so a wrong item type only fails where onBind
        // casts it.
        this.data = (T) data;
        if (data == null) {
            return;
        }
        if (payloads != null && !payloads.isEmpty()) {
            onBind(position, this.data, payloads);
        } else {
            onBind(position, this.data, null);
        }
    }
}
