/*
 * Drag support for the horizontal strip of chosen album images: a long press starts a drag along
 * the strip, and each step of the drag is passed to the listener (the strip's adapter) as a move
 * from one position to the next. Swiping is off.
 */
package com.fentedex.news.user;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class UserAlbumEditItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /** What the strip does with a drag step. */
    public interface ItemTouchListener {
        /**
         * Swaps the two items: the adapter's list, when it is the images adapter, and the shown
         * rows. AlbumObserver copies the same swap into the picker's selection.
         */
        default void onItemMove(int fromPosition, int toPosition) {
            if (this instanceof com.fentedex.news.adapter.UserAlbumChooseImagePreviewAdapter) {
                com.fentedex.news.adapter.UserAlbumChooseImagePreviewAdapter adapter =
                        (com.fentedex.news.adapter.UserAlbumChooseImagePreviewAdapter) this;
                List<String> paths = adapter.imagePaths;
                if (paths == null || fromPosition >= paths.size() || toPosition >= paths.size()) {
                    return;
                }
                Collections.swap(paths, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    private final ItemTouchListener listener;

    public UserAlbumEditItemTouchHelperCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || listener == null) {
            return false;
        }
        listener.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
