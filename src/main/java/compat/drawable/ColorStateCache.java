/*
 * Colours and drawables that the user has chosen for single resource ids; they win over both the
 * skin and the app's own resources.
 */
package compat.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public final class ColorStateCache {
    public static final ColorStateCache instance = new ColorStateCache();

    private final SparseArray<ColorStateList> colors = new SparseArray<>();
    private final SparseArray<Drawable> drawables = new SparseArray<>();
    public boolean colorsEmpty = true;
    public boolean drawablesEmpty = true;

    public ColorStateList getColorList(int resId) {
        return colors.get(resId);
    }

    public Drawable getDrawable(int resId) {
        return drawables.get(resId);
    }
}
