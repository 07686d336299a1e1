/*
 * Turns an AppBarLayout scroll offset into expanded and collapsed flags written onto the target,
 * which must be an OffsetState. An offset of 0 means fully expanded; with a range of 200, an
 * offset of -200 gives collapsed true.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

import vh.OffsetState;
import xh.OffsetTarget;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final OffsetTarget target;

    public AppBarOffsetListener(OffsetTarget target) {
        this.target = target;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        OffsetTarget offsetTarget = target;
        boolean expanded = verticalOffset >= 0;
        boolean collapsed = (appBarLayout.getTotalScrollRange() + verticalOffset) <= 0;
        OffsetState os = ((OffsetState)offsetTarget);
        os.expanded = expanded;
        os.collapsed = collapsed;
    }
}
