/*
 * Removes the tapped preview image from the adapter's image list and updates the list display.
 */
package com.fentedex.news.adapter;

import android.view.View;

public class AlbumImageRemoveClickListener implements View.OnClickListener {
    public final UserAlbumChooseImagePreviewAdapter adapter;
    public final UserAlbumChooseImagePreviewAdapter.PreviewViewHolder holder;

    public AlbumImageRemoveClickListener(UserAlbumChooseImagePreviewAdapter adapter, UserAlbumChooseImagePreviewAdapter.PreviewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter position is read at click time, so it reflects earlier removals, including
        // those not yet laid out, rather than the position at bind time.
        final int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.imagePaths.remove(position);
        adapter.notifyItemRemoved(position);
        // The full refresh after the removal notice also rebinds the remaining rows, whose
        // positions have shifted.
        adapter.notifyDataSetChanged();
    }
}
