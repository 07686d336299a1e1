/*
 * Fixed attribute and style resource id arrays, exposed as public static fields.
 */
package app.util6;

public final class ThemeIds {
    public static final int[] attrIds = {2130969267, 2130969381};
    public static final int[] styleIds = {2130970131};
}
