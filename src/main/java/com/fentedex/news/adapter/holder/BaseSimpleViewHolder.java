/*
 * Base for simple RecyclerView rows that keeps the host activity and fragment, and requires views
 * before bindData.
 */
package com.fentedex.news.adapter.holder;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSimpleViewHolder<T> extends RecyclerView.ViewHolder {
    public Activity activity;

    public Fragment fragment;

    public BaseSimpleViewHolder(Activity activity, Fragment fragment, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        this.fragment = fragment;
        // Runs inside the base constructor, before subclass field initializers, which would
        // overwrite fields set here.
        initViews(itemView);
    }

    public abstract void initViews(@NonNull View itemView);

    abstract public void bindData(int position, T data);
}
