/*
 * A skin source of type 1 that keeps using the app's own resources and package, naming each
 * skinned resource as the original entry name, an underscore, then the skin name.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import app.skinmanager.SkinManager;
import compat.drawable.ResourceUtils;

/**
 * 资源名_皮肤名 形式的命名
 */
public class PrefixedSkinSource implements SkinManager.SkinSource {

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String loadSkin(Context context, String skinName) {
        ResourceUtils.getInstance().setSkinResources(context.getResources(), context.getPackageName(), skinName, this);
        return skinName;
    }

    @Override
    public String getTargetResourceName(Context context, String skinName, int id) {
        // Entry "title_color" with skin "dark" gives "title_color_dark"; an unknown id makes
        // getResourceEntryName throw Resources.NotFoundException.
        return context.getResources().getResourceEntryName(id) + '_' + skinName;
    }

    @Override
    public Drawable getDrawable(Context context, String skinName, int id) {
        return null;
    }

    @Override
    public ColorStateList getColor(Context context, String skinName, int id) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String skinName, int id) {
        return null;
    }
}
