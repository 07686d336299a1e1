/*
 * Abstract holder for video-list rows that keeps the bound item, its index and the hosting
 * activity and fragment. Views are looked up once in initView and refreshed in bind with the list
 * presenter.
 */
package com.fentedex.news.video.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.EmptyMarker;

import com.fentedex.news.video.contract.VideolistContract$Presenter;

import java.util.List;

public abstract class BaseViewHolder<T extends EmptyMarker> extends RecyclerView.ViewHolder {

    public T item;
    public Integer index;
    public FragmentActivity activity;
    public Fragment fragment;
    public String sourceTag;

    // Constructor
    public BaseViewHolder(Integer i, FragmentActivity a, Fragment f, View itemView) {
        super(itemView);
        index = i;
        activity = a;
        fragment = f;
        // initView runs inside the super constructor, before subclass field initializers. Any
        // subclass field given an initializer would be reset after initView assigns it.
        initView(itemView);
    }

    // Init View
    public abstract void initView(View itemView);

    // Init data
    public abstract void bind(int i, VideolistContract$Presenter p, List<? extends Object> payloads);
}
