/*
 * Binds nothing: both bind methods are empty, so each item view keeps its inflated layout. Only
 * the activity and view reach the base class.
 */
package com.fentedex.news.lannetro.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;

import java.util.List;

public class LannetroLoadingViewHolder extends LannetroBaseViewHolder {


    public LannetroLoadingViewHolder(LannetroDetailsActivity activity, @NonNull View itemView) {
        super(activity, itemView);

    }


    @Override
    public void bind(List<ListVideo> list, int position) {

    }

    @Override
    public void bindWithPayloads(List<ListVideo> list, int position, @NonNull List<Object> payloads) {

    }


}
