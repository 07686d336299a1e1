/*
 * Previews the images chosen for an album, loading each path with Glide and giving every item a
 * delete button. The adapter keeps the caller's list itself rather than a copy, so changes made to
 * that list show up here once the adapter is notified. It also acts as the item touch listener for
 * the album edit touch helper callback.
 */
package com.fentedex.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.user.UserAlbumEditItemTouchHelperCallback;
import com.bumptech.glide.Glide;
import com.galviza.britenex.R;

import java.util.List;

public class UserAlbumChooseImagePreviewAdapter extends RecyclerView.Adapter
        implements UserAlbumEditItemTouchHelperCallback.ItemTouchListener {

    /**
     * The caller's list, not a copy; getItemCount treats null as empty.
     */
    public List<String> imagePaths;
    public Context context;

    public UserAlbumChooseImagePreviewAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getItemCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder pvod = (PreviewViewHolder) holder;
        // A new listener is made on every bind from this adapter and the holder.
        pvod.deleteView.setOnClickListener(new AlbumImageRemoveClickListener(this, pvod));
        // Glide loads the path into the preview view without blocking binding.
        Glide.with(context).load(imagePaths.get(position)).into(pvod.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.more_item_user_album_choose_image_preview_recycler,
            parent, false);
        return new PreviewViewHolder(itemView);
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView imageView;
        public AppCompatImageView deleteView;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_album_image_pre);
            deleteView = itemView.findViewById(R.id.iv_pre_delete);
        }
    }
}
