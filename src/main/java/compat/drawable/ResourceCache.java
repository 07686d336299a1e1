/*
 * Drawables from the current skin, cached per resource id, with the app's own drawable where
 * the skin has none.
 */
package compat.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.util.SparseArray;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();
    public static final LruCache<Integer, PorterDuffColorFilter> filterCache = new LruCache<>(6);

    /** Constant states of the skin's drawables, by the skin's resource id. */
    public final Map<Integer, Drawable.ConstantState> drawableCaches = new HashMap<>();
    public SparseArray<String> typeNames = new SparseArray<>();
    public WeakHashMap<Context, SparseArray<ColorStateList>> tintListCache = new WeakHashMap<>();

    private ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        ResourceUtils skin = ResourceUtils.getInstance();
        int skinId = skin.resolveResourceId(context, resId);
        if (skinId == 0) {
            return AppCompatResources.getDrawable(context, resId);
        }
        Drawable.ConstantState state = drawableCaches.get(skinId);
        if (state != null) {
            return state.newDrawable(skin.resources);
        }
        Drawable drawable = skin.resources.getDrawable(skinId, context.getTheme());
        if (drawable != null && drawable.getConstantState() != null) {
            drawableCaches.put(skinId, drawable.getConstantState());
        }
        return drawable;
    }
}
