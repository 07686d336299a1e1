/*
 * Resolves a drawable for a resource id by trying several sources in order and returning the first
 * non-null result, with AppCompatResources as the last resort. The order depends on whether
 * AppCompat vector loading from resources is enabled. When it is, ResourceCache is tried first.
 * When it is not, a ResourceUtils resources lookup by resolved id is tried just before the final
 * fallback. The single DrawableManager adds itself to ResourceUtils.caches when it is built, and
 * its clear empties the shared ResourceCache state.
 */
package compat.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.Objects;
import java.util.WeakHashMap;

import app.skinmanager.SkinManager;

public class DrawableManager implements DrawableCache {

    public static volatile DrawableManager instance;

    /**
     * Creates the shared instance lazily. The second null check under the class lock stops two
     * racing threads from both constructing it, which would add two entries to
     * ResourceUtils.caches.
     */
    public static DrawableManager getInstance() {
        if (instance == null) {
            synchronized (DrawableManager.class) {
                if (instance == null) {
                    instance = new DrawableManager();
                }
            }
        }

        return instance;
    }

    public static Drawable loadDrawable(Context context, @DrawableRes int resId) {
        // Called for its side effect: the manager is created, and so registered for clearing,
        // before any drawable is loaded.
        Objects.requireNonNull(getInstance());
        final boolean compatVectorFromResourcesEnabled = AppCompatDelegate.isCompatVectorFromResourcesEnabled();

        if (compatVectorFromResourcesEnabled) {
            Drawable drawable = null;

            if (!ResourceUtils.getInstance().disabled) {
                try {
                    // Any exception here is printed, and the search continues with the colour and
                    // drawable caches instead of failing the call.
                    drawable = ResourceCache.getInstance().getDrawable(context, resId);
                    if (drawable != null) {
                        return drawable;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A colour state list stored under this id becomes a plain ColorDrawable of its
            // default colour, so per-state colours are dropped.
            if (ColorStateCache.instance.colorsEmpty) {
                drawable = null;
            } else {
                ColorStateList colorList = ColorStateCache.instance.getColorList(resId);
                drawable = colorList != null ? new ColorDrawable(colorList.getDefaultColor()) : null;
            }
            if (drawable != null) {
                return drawable;
            }

            if (!ColorStateCache.instance.drawablesEmpty) {
                drawable = ColorStateCache.instance.getDrawable(resId);
            }
            if (drawable != null) {
                return drawable;
            }

            ResourceUtils resourceUtils = ResourceUtils.getInstance();
            SkinManager.SkinSource loader = resourceUtils.loader;
            Drawable drawable1 = null;
            // The loader strategy is optional. When none is set, or it returns null, resolution
            // falls through to AppCompatResources.
            if (loader != null) {
                drawable1 = loader.getDrawable(context, resourceUtils.resourceKey, resId);
            }
            if (drawable1 != null) {
                return drawable1;
            }

            return AppCompatResources.getDrawable(context, resId);
        } else {

            // Same colour, drawable and loader steps as the other branch, but ResourceCache is
            // never consulted here.
            Drawable drawable = null;
            if (ColorStateCache.instance.colorsEmpty) {
                drawable = null;
            } else {
                ColorStateList colorList = ColorStateCache.instance.getColorList(resId);
                drawable = colorList != null ? new ColorDrawable(colorList.getDefaultColor()) : null;
            }
            if (drawable != null) {
                return drawable;
            }

            if (!ColorStateCache.instance.drawablesEmpty) {
                drawable = ColorStateCache.instance.getDrawable(resId);
            }
            if (drawable != null) {
                return drawable;
            }

            ResourceUtils resourceUtils = ResourceUtils.getInstance();
            SkinManager.SkinSource loader = resourceUtils.loader;
            Drawable drawable1 = null;
            if (loader != null) {
                drawable1 = loader.getDrawable(context, resourceUtils.resourceKey, resId);
            }
            if (drawable1 != null) {
                return drawable1;
            }

            Drawable drawable2;

            if (!ResourceUtils.getInstance().disabled) {
                // A resolved id of 0 means there is no mapped resource, so this step yields null
                // and AppCompatResources is used.
                int resolveResourceId = ResourceUtils.getInstance().resolveResourceId(context, resId);
                if (resolveResourceId == 0) {
                    drawable2 = null;
                } else {
                    drawable2 = ResourceUtils.getInstance().resources.getDrawable(resolveResourceId);
                }
            } else {
                drawable2 = null;
            }

            if (drawable2 != null) {
                return drawable2;
            }

            return AppCompatResources.getDrawable(context, resId);
        }
    }

    public DrawableManager() {
        ResourceUtils.getInstance().caches.add(this);
    }

    @Override
    public void clear() {
        ResourceCache resourceCache = ResourceCache.getInstance();
        resourceCache.drawableCaches.clear();
        SparseArray<String> typeNames = resourceCache.typeNames;
        if (typeNames != null) {
            typeNames.clear();
        }
        WeakHashMap<Context, SparseArray<ColorStateList>> tintListCache = resourceCache.tintListCache;
        if (tintListCache != null) {
            tintListCache.clear();
        }
        ResourceCache.filterCache.evictAll();
    }
}
