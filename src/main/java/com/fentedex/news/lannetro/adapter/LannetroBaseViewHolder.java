/*
 * A row of the Lannetro video pager: a video page, or the loading row at the end. bind fills it
 * from the video list at its position; bindWithPayloads updates only what the payloads name.
 */
package com.fentedex.news.lannetro.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;

import java.util.List;

public abstract class LannetroBaseViewHolder extends RecyclerView.ViewHolder {
    public final LannetroDetailsActivity activity;

    public LannetroBaseViewHolder(LannetroDetailsActivity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
    }

    public abstract void bind(List<ListVideo> videos, int position);

    public abstract void bindWithPayloads(List<ListVideo> videos, int position, @NonNull List<Object> payloads);
}
