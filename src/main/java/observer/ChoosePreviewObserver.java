/*
 * Watches the picker's strip of chosen media: when rows leave the strip (the user deleted them
 * there), the picker's selection drops the items whose path the strip no longer shows, and the
 * media grid and the apply button are refreshed.
 */
package observer;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseWithPreviewFragment;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionManager;

public class ChoosePreviewObserver extends RecyclerView.AdapterDataObserver {
    public final MatisseWithPreviewFragment fragment;

    public ChoosePreviewObserver(MatisseWithPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        followStrip();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        followStrip();
    }

    private void followStrip() {
        SelectionManager selection = fragment.selectionManager;
        if (selection == null || fragment.choosePreviewAdapter == null) {
            return;
        }
        List<String> shown = fragment.choosePreviewAdapter.getCurrentList();
        List<Item> items = new ArrayList<>(selection.items());
        List<String> paths = selection.asListOfPath();
        boolean changed = false;
        for (int i = 0; i < items.size(); i++) {
            if (!shown.contains(paths.get(i))) {
                selection.remove(items.get(i));
                changed = true;
            }
        }
        if (!changed) {
            return;
        }
        if (fragment.mediaSelectionFragment != null && fragment.mediaSelectionFragment.c != null) {
            fragment.mediaSelectionFragment.c.notifyDataSetChanged();
        }
        fragment.updateApplyButton();
    }
}
