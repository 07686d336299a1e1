/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the grid
 * of an album's pictures and videos; a tap on one asks the host to preview it.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

public class AlbumMediaAdapter extends RecyclerView.Adapter<AlbumMediaAdapter.MediaViewHolder> {
    /** Told when the selection's check state changed. */
    public interface c_2 {
        void onUpdate();
    }

    /** Told when an item is tapped. */
    public interface e_2 {
        void F1(Album album, Item item, int adapterPosition);
    }

    /** Asked to take a picture. */
    public interface f_2 {
        void capture();
    }

    private final Album album;
    private final e_2 onMediaClick;
    private Cursor cursor;

    public AlbumMediaAdapter(Album album, e_2 onMediaClick) {
        this.album = album;
        this.onMediaClick = onMediaClick;
    }

    /** Shows the items of the cursor (media store rows); the old cursor is closed. */
    public void swapCursor(Cursor newCursor) {
        if (cursor != null && cursor != newCursor) {
            cursor.close();
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor != null ? cursor.getCount() : 0;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MediaViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        cursor.moveToPosition(position);
        Item item = Item.valueOf(cursor);
        Glide.with(holder.image).load(item.getContentUri()).centerCrop().into(holder.image);
        holder.image.setOnClickListener(v -> {
            if (onMediaClick != null) {
                onMediaClick.F1(album, item, holder.getBindingAdapterPosition());
            }
        });
    }

    static final class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        MediaViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
