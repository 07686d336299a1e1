/*
 * Resources under the current skin. A skin is a set of resources (another APK's, or the app's
 * own under other names) that stands in for the app's: setSkinResources switches to one, and
 * colours, colour lists and drawables are then looked up there by the app resource's name, the
 * skin's source deciding that name. Lookups that the skin doesn't answer, and every lookup while
 * no skin is set (disabled), fall back to the app's own resources.
 */
package compat.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.skinmanager.SkinManager;

public final class ResourceUtils {
    private static final ResourceUtils INSTANCE = new ResourceUtils();

    /** The skin's resources; null while no skin is set. */
    public Resources resources;
    public String packageName = "";
    /** The skin's name, handed to the skin source with each lookup. */
    public String resourceKey = "";
    public SkinManager.SkinSource loader;
    /** True while no skin is set, so that every lookup uses the app's own resources. */
    public boolean disabled = true;
    /** Caches of skinned drawables, emptied whenever the skin changes. */
    public final List<DrawableCache> caches = new ArrayList<>();

    private ResourceUtils() {
    }

    public static ResourceUtils getInstance() {
        return INSTANCE;
    }

    /** The skin that overrides the app's resources: the same one getInstance returns. */
    public static ResourceUtils getOverlay() {
        return INSTANCE;
    }

    public void reset() {
        setSkinResources(null, "", "", null);
    }

    public void setSkinResources(Resources resources, String packageName, String skinName, SkinManager.SkinSource source) {
        this.resources = resources;
        this.packageName = packageName;
        this.resourceKey = skinName;
        this.loader = source;
        this.disabled = resources == null || TextUtils.isEmpty(skinName);
        for (DrawableCache cache : caches) {
            cache.clear();
        }
    }

    /**
     * The id, in the skin's resources, of the resource that stands in for resId, or 0 where the
     * skin has none (or no skin is set).
     */
    public int resolveResourceId(Context context, int resId) {
        if (disabled || resources == null) {
            return 0;
        }
        try {
            String name = loader == null ? null : loader.getTargetResourceName(context, resourceKey, resId);
            if (TextUtils.isEmpty(name)) {
                name = context.getResources().getResourceEntryName(resId);
            }
            String type = context.getResources().getResourceTypeName(resId);
            return resources.getIdentifier(name, type, packageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public int getOverrideResId(Context context, int resId) {
        return resolveResourceId(context, resId);
    }

    public static int getColor(Context context, int resId) {
        ColorStateList colors = INSTANCE.skinColorStateList(context, resId);
        return colors != null ? colors.getDefaultColor() : ContextCompat.getColor(context, resId);
    }

    public static int getColorCompat(Context context, int resId) {
        return getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        ColorStateList colors = INSTANCE.skinColorStateList(context, resId);
        return colors != null ? colors : ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableManager.loadDrawable(context, resId);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /** The user's colour, then the skin source's, then the skin's resource; null where none. */
    private ColorStateList skinColorStateList(Context context, int resId) {
        if (!ColorStateCache.instance.colorsEmpty) {
            ColorStateList colors = ColorStateCache.instance.getColorList(resId);
            if (colors != null) {
                return colors;
            }
        }
        if (loader != null) {
            ColorStateList colors = loader.getColorStateList(context, resourceKey, resId);
            if (colors != null) {
                return colors;
            }
        }
        int skinId = resolveResourceId(context, resId);
        return skinId == 0 ? null : resources.getColorStateList(skinId, context.getTheme());
    }
}
