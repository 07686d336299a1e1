package app.ui.styleables;

import com.galviza.britenex.R;

// Attribute id arrays used for styled attribute lookups. The arrays that views read by index are
// the app's declared styleables, so each attribute sits at the index its view reads.
public final class ThemeAttrs {
    public static final int[] consecutiveAttrs = {2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847,
            2130968848, 2130968849};
    public static final int[] emptyAttrs = R.styleable.ShapeImageViewAttrs;
    public static final int[] frameworkAttrs = {16842948};
    public static final int[] androidAttrs = frameworkAttrs;
    public static final int[] pairAttrs = R.styleable.FlowLayoutAttrs;
    public static final int[] badgeAttrs = pairAttrs;
    public static final int[] quadAttrs = {2130968748, 2130968749, 2130969935, 2130969980};
    public static final int[] noAttrs = {};
    public static final int[] singleAttrs = {2130970131};
    public static final int[] fiveAttrs = {2130968743, 2130968744, 2130968745, 2130969672, 2130969978};
}
