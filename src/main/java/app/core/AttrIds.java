/*
 * Holds five attribute arrays as public constants and has no behaviour of its own. Each is the
 * styleable array that its views read their attributes from by index, so the attribute ids come
 * from R at build time (aapt v1 numbers attrs itself, so the ids can't be written as numbers).
 */
package app.core;

import com.galviza.britenex.R;

public final class AttrIds {
    /**
     * Only the array references are final; any index into an array depends on its order, so
     * inserting or reordering attributes changes what later indices return.
     */
    // ShapeImageView's attributes (16; strokeColor at 12, strokeWidth at 13)
    public static final int[] attrIdsPrimary = R.styleable.ShapeImageViewAttrs;
    // the tab indicator's attributes
    public static final int[] attrIdsSecondary = R.styleable.TabIndicatorAttrs;
    // GradientColorTextView's attributes
    public static final int[] attrIdsTertiary = R.styleable.GradientColorTextViewAttrs;
    // Material TabLayout's 26 attributes, in aapt's order (read by their R.styleable.TabLayout_* indices)
    public static final int[] attrIdsQuaternary = com.google.android.material.R.styleable.TabLayout;
    // EffectsHeaderView's layout_width, layout_height, effectsUrl and placeholder
    public static final int[] attrIdsQuinary = R.styleable.EffectsHeaderViewAttrs;
}
