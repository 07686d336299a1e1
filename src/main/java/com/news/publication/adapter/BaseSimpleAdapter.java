/*
 * Generic base for adapters that show a single list in a RecyclerView. It holds the item list and
 * reports its size. On bind it fetches the item, attaches a click listener built from the adapter,
 * the item and the position, and hands drawing to the holder's bind. Subclasses supply the holder
 * through createItemViewHolder and the reaction to a selection through onItemSelected.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseSimpleAdapter<T> extends RecyclerView.Adapter {

    public List<T> items;

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }

    /**
     * Only the list is kept; the activity and fragment arguments are accepted but not stored.
     */
    public BaseSimpleAdapter(Activity activity, @Nullable Fragment fragment, List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a bind never reaches items.get on null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder<T> itemViewHolder = (BaseViewHolder<T>) holder;
        T t = items.get(position);
        // A new listener is set on every bind, so the position it captures is the one current at
        // bind time.
        itemViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, t, position));
        itemViewHolder.bind(t);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 实现该方法，创建实际的item布局
     */
    public abstract BaseViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 点击某个item
     */
    public abstract void onItemSelected(T t, int position);
}
