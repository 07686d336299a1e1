/*
 * Fixed attribute and style resource id arrays, exposed as public static fields.
 */
package app.util6;

import com.galviza.britenex.R;

public final class ThemeIds {
    public static final int[] attrIds = R.styleable.FlowLayoutAttrs;
    public static final int[] styleIds = {2130970131};
}
