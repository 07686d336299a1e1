/*
 * A no-op skin source of type -1: loadSkin returns an empty string for any name and registers
 * nothing with ResourceUtils, getTargetResourceName returns an empty string, and all three
 * resource lookups return null.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.skinmanager.SkinManager;

public class EmptySkinSource implements SkinManager.SkinSource {

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public String loadSkin(Context context, String name) {
        // Unlike ApkSkinSource, which signals failure with null, this always reports an empty
        // name.
        return "";
    }

    @Override
    public String getTargetResourceName(Context context, String name, int recordId) {
        return "";
    }

    @Override
    public Drawable getDrawable(Context context, String name, int recordId) {
        return null;
    }

    @Override
    public ColorStateList getColor(Context context, String name, int recordId) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String name, int recordId) {
        return null;
    }
}
