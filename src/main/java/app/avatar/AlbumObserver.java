/*
 * Keeps the Matisse picker's selection in step with the preview list of UserAlbumChooseFragment:
 * any change refreshes the next button, while moves and removals are copied into the picker's
 * SelectionManager and the picker grid is then redrawn.
 */
package app.avatar;

import androidx.recyclerview.widget.RecyclerView;

import selection.SelectionManager;
import com.zhihu.matisse.internal.entity.Item;
import java.util.List;

import com.fentedex.news.user.UserAlbumChooseFragment;
import com.fentedex.news.user.UserProfileFragment;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.ui.MatisseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class AlbumObserver extends RecyclerView.AdapterDataObserver {

    public final UserAlbumChooseFragment fragment;

    public AlbumObserver(UserAlbumChooseFragment userAlbumChooseFragment) {
        super();
        this.fragment = userAlbumChooseFragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        int tag = UserProfileFragment.TAG;
        new StringBuilder("imagePreviewAdapter onChanged newImages: ").append(this.fragment.selectedImages);
        // Any data change re-evaluates the next button against the current selection.
        fragment.updateNextButton();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        MatisseFragment matisseFragment = fragment.matisseFragment;
        if (matisseFragment != null) {
            SelectionManager selectionManager = matisseFragment.selectionProvider;
            Objects.requireNonNull(selectionManager);

            // Swaps the two positions rather than shifting: with items A, B, C a move from 0 to 2
            // gives C, B, A. itemCount is not used.
            List<Item> selectedItem = selectionManager.items();
            Collections.swap(selectedItem, fromPosition, toPosition);
            // The selection is rewritten in the new order and keeps its collection type.
            selectionManager.overwrite(selectedItem, selectionManager.toBundle().getInt(SelectionManager.STATE_COLLECTION_TYPE));

            MediaSelectionFragment selectionFragment = matisseFragment.mediaSelectionFragment;
            if (selectionFragment != null) {
                // Redraws the picker grid, when its fragment exists, so it reflects the new order.
                selectionFragment.c.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        int tag = UserProfileFragment.TAG;
        MatisseFragment matisseFragment = fragment.matisseFragment;
        if (matisseFragment != null) {
            SelectionManager selectionManager = matisseFragment.selectionProvider;
            // Removes only the item at positionStart, whatever itemCount is.
            selectionManager.remove(selectionManager.items().get(positionStart));
            MediaSelectionFragment selectionFragment = matisseFragment.mediaSelectionFragment;
            if (selectionFragment != null) {
                selectionFragment.c.notifyDataSetChanged();
            }
        }
    }
}
