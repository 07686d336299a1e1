/*
 * What a background block sets for a view's gradient background: a solid colour or the two ends
 * of a gradient, and one radius for all corners or separate top and bottom radii (-1 where unset).
 * The gradient runs along orientation, start to end; in a right-to-left layout it is reversed, and
 * the top and bottom radii round the start side instead of the end side.
 */
package dsl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DslBuilder {
    public final Context context;
    public int cornerRadius = -1;
    public int topRadius;
    public int bottomRadius;
    public int backgroundColor = -1;
    public int gradientStart = -1;
    public int gradientEnd = -1;
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public DslBuilder(Context context) {
        this.context = context;
    }

    public boolean isReverse() {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
