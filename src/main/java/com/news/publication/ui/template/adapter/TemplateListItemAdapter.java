/*
 * Shows template items as RecyclerView cards with a GIF cover, an optional marker, a name and a
 * view count. Submitted lists are diffed with TemplateItemDiffCallback. Each holder is created
 * with the ItemActionListener the adapter holds at that moment. Cover and start-making clicks go
 * to dispatcher objects built around the holder, which keeps the bound item in its data field.
 */
package com.news.publication.ui.template.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.news.widget.ViewClickListener;
import com.bumptech.glide.Glide;
import com.news.publication.databinding.PostItemViewTemplateListBinding;
import com.galviza.britenex.R;

import app.regex.StringUtils;

import java.util.List;

import app.group.ClickDispatcher;

import media.CountFormatter;

public final class TemplateListItemAdapter extends ListAdapter<TemplateItem, RecyclerView.ViewHolder> {

    /**
     * Read only in onCreateViewHolder, so replacing it later reaches only holders created
     * afterwards; holders already built keep the old one.
     */
    public ItemActionListener listener;

    public TemplateListItemAdapter(ItemActionListener listener) {
        super(new TemplateItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TemplateListItemViewHolder) holder).bindTemplate(getItem(position));
    }

    @Override
    public void submitList(@Nullable List<TemplateItem> list, @Nullable Runnable commitCallback) {
        // Delegates unchanged: ListAdapter diffs the new list off the main thread and runs
        // commitCallback once it is committed, and a null list clears all rows.
        super.submitList(list, commitCallback);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemActionListener listener = this.listener;
        PostItemViewTemplateListBinding viewBinding = PostItemViewTemplateListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TemplateListItemViewHolder(viewBinding, listener);
    }

    public interface ItemActionListener {
        void onItemClick(TemplateItem data);
        void onStartMaking(TemplateItem data);
    }

    public static final class TemplateListItemViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_TYPE = 0;

        public ItemActionListener listener;
        public final PostItemViewTemplateListBinding binding;
        /**
         * Reassigned on every bind; the click handlers are given the holder itself, not the item.
         */
        public TemplateItem data;

        public TemplateListItemViewHolder(PostItemViewTemplateListBinding viewBinding, ItemActionListener listener) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            this.listener = listener;
        }

        void bindTemplate(TemplateItem item) {
            // Returns before data is touched when there is no context, so the holder keeps its
            // previous item.
            if (itemView.getContext() == null)
                return;
            data = item;
            Glide.with(itemView.getContext())
                    .asGif()
                    .load(data.getCoverGifUrl())
                    .into(binding.ivCover);
            binding.ivCover.setOnClickListener(new ClickDispatcher(this));
            // A null or empty marker type hides the marker. Any other value shows it, and a value
            // matching neither new nor hot keeps whatever background the reused view already had.
            if (TextUtils.isEmpty(data.getMarkerType())) {
                binding.ivMarker.setVisibility(View.GONE);
            } else {
                if (StringUtils.equals(data.getMarkerType(), "new", true)) {
                    binding.ivMarker.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.post_template_new_mark, null));

                } else if (StringUtils.equals(data.getMarkerType(), "hot", true)) {
                    binding.ivMarker.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_template_hot, null));
                }
                binding.ivMarker.setVisibility(View.VISIBLE);
            }
            //begin bind template information
            binding.tvName.setText(data.getName());
            // Counts of zero or below hide the label: 0 hides it, while 1500 is shown as
            // CountFormatter renders it.
            if (data.getViewNum() > 0) {
                binding.tvViewNum.setText(CountFormatter.formatCount(data.getViewNum()));
                binding.tvViewNum.setVisibility(View.VISIBLE);
            } else {
                binding.tvViewNum.setVisibility(View.GONE);
            }
            binding.btStartMaking.setOnClickListener(new ViewClickListener(this));
        }
    }

}
