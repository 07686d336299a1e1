/*
 * Contract for an area cut out of a guide overlay: its rectangle relative to the overlay view,
 * offsets, optional tip options and radius.
 */
package app.guide.highlight;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface HighlightShape {

    RectF computeRect(View overlayView);

    int getOffsetY();

    int getOffsetX();

    @Nullable
    HighlightOptions getOptions();

    float getRadius();

}
