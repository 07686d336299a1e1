/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: the pages
 * of a banner. A subclass names a page's layout (getLayoutId, or g) and binds it (onBind, or f);
 * a tap on a page goes to the page click listener c.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected List<T> mList = new ArrayList<>();
    /** Told of taps on the pages. */
    public BannerViewPager.b_2 c;

    /** The number of pages. */
    public int h() {
        return mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> data) {
        mList = new ArrayList<>(data != null ? data : new ArrayList<>());
        notifyDataSetChanged();
    }

    public int getViewType(int position) {
        return 0;
    }

    /** The layout of the pages of this view type. */
    public int getLayoutId(int viewType) {
        return g(viewType);
    }

    /** The layout of the pages of this view type, for subclasses that name it so. */
    public int g(int viewType) {
        throw new IllegalStateException(getClass().getName() + " names no page layout");
    }

    /** Binds a page; calls onBind unless a subclass binds here. */
    public void f(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        onBind(holder, data, position, pageSize);
    }

    public void onBind(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (c != null && current != RecyclerView.NO_POSITION) {
                c.g(v, current);
            }
        });
        f(holder, mList.get(position), position, mList.size());
    }
}
