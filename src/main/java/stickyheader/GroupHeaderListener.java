/*
 * A sticky-header decoration's listener as the list screens write it: the group name of a position
 * and the header view that shows it, handed to the decoration as its title and view.
 */
package stickyheader;

import android.view.View;

import t0.ViewProvider;

public interface GroupHeaderListener extends ViewProvider {
    String getGroupName(int position);

    View getGroupView(int position);

    @Override
    default View getView(int index) {
        return getGroupView(index);
    }

    @Override
    default String getTitle(int index) {
        return getGroupName(index);
    }
}
