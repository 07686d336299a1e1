/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView through ItemTouchHelper,
 * delegating to a ReorderableAdapter. The adapter decides which holders may move; a dragged item
 * is enlarged while held and reset when released, and each move over another draggable item is
 * forwarded to swapItems.
 */
package com.news.publication.widget;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import reorder.ReorderableAdapter;

public class MyCallBack extends ItemTouchHelper.Callback {

    public ReorderableAdapter adapter;
    public MyCallBack(ReorderableAdapter adapter) {
        this.adapter = adapter;
    }

    //交互结束时恢复item的缩放
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        itemView.setScaleX(1);
        itemView.setScaleY(1);
    }

    //在这里可以判断是上下拖动还是侧滑
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //不是非移动的item 可移动
        if (!adapter.isMovable(viewHolder)) {
            // Zero flags mean the item can be neither dragged nor swiped.
            return makeMovementFlags(0, 0);
        }
        // Dragging is allowed in all four directions, which suits grid layouts; swipe flags are 0.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    //当拖动某个item到另一个位置后会回调该方法
    //一般在这里进行数据交换
    //true：表示处理了拖拽排序
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceHolder,
                          RecyclerView.ViewHolder targetHolder) {
        int fromPosition = sourceHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();

        // Moves only onto draggable targets, so fixed items keep their position; returning false
        // tells ItemTouchHelper that no swap took place.
        if (adapter.isMovable(targetHolder)) {
            adapter.swapItems(fromPosition, toPosition);
            return true;
        } else {
            return false;
        }
    }

    //当某个item的状态改变时会调用该方法
    //具体状态：静止，侧滑、拖动
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                // The scale is only raised for the drag state and is set back to 1 in clearView
                // when the interaction ends.
                itemView.setScaleX(1.1f);
                itemView.setScaleY(1.1f);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    //当某个条目被侧滑时，会被回调，
    //在该方法中实现删除该item处理
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned when the holder's item is no longer in the
        // adapter, so there is nothing to remove.
        if (adapterPosition != -1) {
            //删除对应的item
            adapter.removeItem(adapterPosition);
        }
    }
}
