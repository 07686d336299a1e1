/*
 * The female circle of a gender group: tells the group's listener the female gender (2) and
 * whether the choice came right after enabling, then marks the group female and clears that flag,
 * as GenderSelectListener does for the other two circles.
 */
package androidx.core.view;

import com.fentedex.news.widget.GenderCircleView;
import com.fentedex.news.widget.GenderGroup;

import app.dispatch.GenderSelectCallback;

public final class FemaleSelectListener implements GenderCircleView.SelectListener {
    public final GenderGroup group;

    public FemaleSelectListener(GenderGroup group) {
        this.group = group;
    }

    @Override
    public void onSelected() {
        GenderGroup.GroupSelectListener selectListener = group.selectListener;
        if (selectListener != null) {
            ((GenderSelectCallback) selectListener).saveInterestGender(2, group.enabled);
        }
        group.setGender(2);
        group.enabled = false;
    }
}
