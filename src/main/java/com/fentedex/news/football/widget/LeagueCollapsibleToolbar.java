/*
 * Drives a MotionLayout transition from the collapse offset of its parent AppBarLayout, so the
 * animation follows the app bar's scroll. It registers as an offset listener when attached, except
 * in the layout editor.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.AppBarLayout;

public class LeagueCollapsibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {

    public LeagueCollapsibleToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            ((AppBarLayout) parent).addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int i) {
        // The offset is 0 when fully expanded and negative while collapsing, so negating it over
        // the total range gives 0 to 1; e.g. offset -150 with range 300 is progress 0.5.
        float progress = (float) -i / Float.valueOf(layout.getTotalScrollRange()).floatValue();
        setProgress(progress);
    }
}
