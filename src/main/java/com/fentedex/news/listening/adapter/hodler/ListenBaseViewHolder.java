/*
 * Common base for the listening-list holders: it stores the hosting activity and fragment and
 * calls initViews from the constructor, so subclasses look up their views there and fill them
 * later in bindData.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.BaseData;

public abstract class ListenBaseViewHolder extends RecyclerView.ViewHolder {

    public Activity activity;
    public Fragment fragment;

    public ListenBaseViewHolder(@NonNull Activity activity,
                                @NonNull Fragment fragment,
                                @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.activity = activity;

        // This runs before subclass field initializers, so a subclass view field given an
        // initializer would overwrite what initViews set.
        initViews(itemView);
    }

    public abstract void initViews(View view);

    public abstract void bindData(BaseData baseData);
}
