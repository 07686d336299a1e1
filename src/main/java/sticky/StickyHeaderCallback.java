/*
 * A sticky-header decoration's source as the phone-code list writes it: the group name of a
 * position and the header view made for it, handed to the decoration as its title and view.
 */
package sticky;

import android.view.View;

import t0.ViewProvider;

public interface StickyHeaderCallback extends ViewProvider {
    String getGroupName(int position);

    View createGroupView(int position);

    @Override
    default View getView(int index) {
        return createGroupView(index);
    }

    @Override
    default String getTitle(int index) {
        return getGroupName(index);
    }
}
