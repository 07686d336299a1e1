/*
 * Shows the chosen media as rows, each a path or URI string that Glide loads into a thumbnail.
 * Rows can be reordered by dragging through the ItemTouchAdapter contract, which
 * MatisseChoosePreviewItemTouchHelperCallback drives. ListAdapter diffs each submitted list by
 * plain string equality.
 */
package com.zhihu.matisse.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;

import com.bumptech.glide.Glide;
import com.galviza.britenex.R;

import callbacks.ItemTouchAdapter;

public class MatisseChoosePreviewAdapter
      extends ListAdapter<String, RecyclerView.ViewHolder>
      implements ItemTouchAdapter {
   public PreviewListener listener;

   public MatisseChoosePreviewAdapter() {
      // Equal strings count both as the same item and as unchanged content. As a result, two equal
      // paths in one list share a single identity during diffing.
      super(new DiffUtil.ItemCallback<String>() {
         @Override public boolean areItemsTheSame(@NonNull String oldItem,
               @NonNull String newItem) {
            return oldItem.equals(newItem);
         }

         @Override public boolean areContentsTheSame(@NonNull String oldItem,
               @NonNull String newItem) {
            return oldItem.equals(newItem);
         }
      });
   }

   @Override public void onBindViewHolder(
         @NonNull RecyclerView.ViewHolder viewHolder, int position) {
      ChoosePreviewViewHolder holder = (ChoosePreviewViewHolder) viewHolder;
      String data = getItem(position);

      View.OnClickListener clickListener = new ChosenMediaDeleteListener(this, holder);
      // A row whose view has no context is left unbound: it gets no image load and no delete
      // listener.
      if (holder.itemView.getContext() == null) {
         return;
      }

      // Image
      Glide.with(holder.itemView.getContext())
            .load(data)
            .into(holder.chooseImage);

      // Delete
      holder.deleteButton.setOnClickListener(clickListener);
   }

   @NonNull
   @Override public RecyclerView.ViewHolder onCreateViewHolder(
         @NonNull ViewGroup parent, int viewType) {
      // Inflated with attachToRoot set to false, because RecyclerView attaches each row itself.
      View view = LayoutInflaterUtils.inflateView(parent,
            R.layout.holder_matisse_choose_preview,
            parent,
            false);
      return new ChoosePreviewViewHolder(view);
   }

   public static class ChoosePreviewViewHolder extends RecyclerView.ViewHolder {

      public final AppCompatImageView chooseImage;
      public final AppCompatImageView deleteButton;

      public ChoosePreviewViewHolder(@NonNull View itemView) {
         super(itemView);
         chooseImage = itemView.findViewById(R.id.choose_image);
         deleteButton = itemView.findViewById(R.id.delete_item);
      }
   }

   public interface PreviewListener {
   }
}
