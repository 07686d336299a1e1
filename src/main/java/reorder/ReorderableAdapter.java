/*
 * An adapter whose rows the post photo grid's drag helper (MyCallBack) moves and removes: which
 * rows may move, and the swap and removal it asks for.
 */
package reorder;

import androidx.recyclerview.widget.RecyclerView;

public interface ReorderableAdapter {
    boolean isMovable(RecyclerView.ViewHolder holder);

    void removeItem(int position);

    void swapItems(int fromPosition, int toPosition);
}
