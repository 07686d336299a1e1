/*
 * Drives drag-to-reorder for the chosen-media list. A long press starts a drag and swiping is
 * disabled. The dragged row is scaled to 1.2 while it is held and reset to 1.0 when it moves or is
 * released. The adapter is stored as an ItemTouchAdapter, but onMove casts it to
 * MatisseChoosePreviewAdapter, so it must be that adapter.
 */
package com.zhihu.matisse.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import callbacks.ItemTouchAdapter;

public class MatisseChoosePreviewItemTouchHelperCallback extends ItemTouchHelper.Callback {

   public final ItemTouchAdapter adapter;

   public MatisseChoosePreviewItemTouchHelperCallback(@NonNull ItemTouchAdapter adapter) {
      this.adapter = adapter;
   }

   @Override public boolean isLongPressDragEnabled() {
      return true;
   }

   @Override public boolean isItemViewSwipeEnabled() {
      return false;
   }

   @Override public int getMovementFlags(@NonNull RecyclerView recyclerView,
         @NonNull RecyclerView.ViewHolder viewHolder) {
      // drag drop
      final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
      // swiping disabled
      final int swipeFlags = 0;
      return makeMovementFlags(dragFlags, swipeFlags);
   }

   @Override public boolean onMove(@NonNull RecyclerView recyclerView,
         @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
      MatisseChoosePreviewAdapter adapter = (MatisseChoosePreviewAdapter) this.adapter;
      int fromPosition = viewHolder.getLayoutPosition();
      int toPosition = target.getLayoutPosition();
      // A from or to position at or past the item count moves nothing. The method still returns
      // true, and the scale is reset either way. The moved list is submitted, and its diff moves
      // the row.
      if (fromPosition < adapter.getItemCount() && toPosition < adapter.getItemCount()) {
         List<String> items = new ArrayList<>(adapter.getCurrentList());
         items.add(toPosition, items.remove(fromPosition));
         adapter.submitList(items);
      }
      viewHolder.itemView.setScaleX(1.0f);
      viewHolder.itemView.setScaleY(1.0f);
      return true;
   }

   @Override public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder,
         int actionState) {
      super.onSelectedChanged(viewHolder, actionState);
      // Any non-idle state enlarges the row; here that means a drag, because swiping is off. The
      // idle call does not shrink the row; clearView does that.
      if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
         // enlarge the dragged item
         viewHolder.itemView.setScaleX(1.2f);
         viewHolder.itemView.setScaleY(1.2f);
      }
   }

   @Override public void clearView(@NonNull RecyclerView recyclerView,
         @NonNull RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      // The scale is left untouched while RecyclerView is computing layout.
      if (!recyclerView.isComputingLayout()) {
         viewHolder.itemView.setScaleX(1.0f);
         viewHolder.itemView.setScaleY(1.0f);
      }
   }

   @Override public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
   }
}
