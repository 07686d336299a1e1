/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the grid
 * of an album's pictures and videos. A tap picks or drops an item in the host's selection (and the
 * host hears onUpdate), a long press asks the host to preview it; with capture on, the album of all
 * media starts with a camera cell that asks the host to take a picture. Picked items show darkened.
 */
package com.zhihu.matisse.internal.ui.adapter;

import android.database.Cursor;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

import engine.DefaultImageEngine;
import selection.SelectionManager;
import selection.SelectionSpec;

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
    private final SelectionSpec spec;
    private final SelectionManager selection;
    private final Object host;
    private Cursor cursor;

    /** host: the picker fragment, which hears the taps (e_2, c_2, f_2) as far as it implements them. */
    public AlbumMediaAdapter(Album album, SelectionSpec spec, SelectionManager selection, Object host) {
        this.album = album;
        this.spec = spec;
        this.selection = selection;
        this.host = host;
    }

    /** Shows the items of the cursor (media store rows); the old cursor is closed. */
    public void swapCursor(Cursor newCursor) {
        if (cursor != null && cursor != newCursor) {
            cursor.close();
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    private boolean hasCaptureCell() {
        return spec.capture && album != null && album.isAll();
    }

    @Override
    public int getItemCount() {
        int count = cursor != null ? cursor.getCount() : 0;
        return hasCaptureCell() ? count + 1 : count;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int columns = Math.max(spec.spanCount, 1);
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / columns : ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MediaViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        ImageView image = holder.image;
        if (hasCaptureCell() && position == 0) {
            image.clearColorFilter();
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_menu_camera);
            image.setOnLongClickListener(null);
            image.setOnClickListener(v -> {
                if (host instanceof f_2) {
                    ((f_2) host).capture();
                }
            });
            return;
        }
        cursor.moveToPosition(hasCaptureCell() ? position - 1 : position);
        Item item = Item.valueOf(cursor);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = image.getLayoutParams().height > 0 ? image.getLayoutParams().height : 256;
        DefaultImageEngine engine = spec.imageEngine != null ? spec.imageEngine : new DefaultImageEngine();
        engine.loadThumbnail(image, size, item.getContentUri());
        showPicked(image, selection.isSelected(item));
        image.setOnClickListener(v -> {
            if (selection.isSelected(item)) {
                selection.remove(item);
            } else if (!selection.add(v.getContext(), item)) {
                return;
            }
            notifyDataSetChanged();
            if (host instanceof c_2) {
                ((c_2) host).onUpdate();
            }
        });
        image.setOnLongClickListener(v -> {
            if (host instanceof e_2) {
                ((e_2) host).F1(album, item, holder.getBindingAdapterPosition());
            }
            return true;
        });
    }

    private static void showPicked(ImageView image, boolean picked) {
        if (picked) {
            image.setColorFilter(Color.argb(128, 0, 0, 0));
        } else {
            image.clearColorFilter();
        }
    }

    static final class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        MediaViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
