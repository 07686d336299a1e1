/*
 * Feeds template items into full-page preview holders that each play a template's video. Every
 * holder is built with the hosting activity, which it uses for strings and hands to the player
 * with its lifecycle, and with the PreviewPageListener in effect at creation time. Rows are diffed
 * with TemplateItemDiffCallback.
 */
package com.news.publication.ui.template.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.template.TemplateItem;
import com.news.publication.databinding.PostHolderViewTemplatePreviewPlayBinding;

import preview.PreviewPageListener;

public final class TemplatePreviewPlayAdapter extends ListAdapter<TemplateItem, RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    /**
     * Captured by each holder when it is created, so reassigning it affects only later holders.
     */
    public PreviewPageListener listener;

    public TemplatePreviewPlayAdapter(AppCompatActivity activity, PreviewPageListener clickListener) {
        super(new TemplateItemDiffCallback());
        this.activity = activity;
        listener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PostHolderViewTemplatePreviewPlayBinding viewBinding = PostHolderViewTemplatePreviewPlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TemplatePreviewPlayerViewHolder(activity, viewBinding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateItem item = getItem(position);
        ((TemplatePreviewPlayerViewHolder) holder).bindTemplate(item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The cast relies on onCreateViewHolder, which only builds
        // TemplatePreviewPlayerViewHolder.
        TemplatePreviewPlayerViewHolder playerViewHolder = ((TemplatePreviewPlayerViewHolder) holder);
        super.onViewAttachedToWindow(playerViewHolder);

    }
}
