/*
 * Supplies the DiffUtil rules both template adapters share: equal ids (null matches null) mark the
 * same row, and only the resource download URL decides whether it is rebound, so a changed name
 * alone is not redrawn.
 */
package com.news.publication.ui.template.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.fentedex.common.data.template.TemplateItem;

import java.util.Objects;

public final class TemplateItemDiffCallback extends DiffUtil.ItemCallback<TemplateItem> {
    @Override
    public boolean areItemsTheSame(@NonNull TemplateItem oldItem, @NonNull TemplateItem newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull TemplateItem oldItem, @NonNull TemplateItem newItem) {
        return Objects.equals(oldItem.getResourceDownloadUrl(), newItem.getResourceDownloadUrl());
    }
}
