/*
 * Switches the app's skin. Each skin source (by its type: -1 none, 0 a skin APK in the assets,
 * 1 prefixed resources, 2 the app's own resources under a package prefix) loads a skin by name
 * and points ResourceUtils at its resources; the activities that take part in skinning
 * (SkinAware) then draw themselves again. The manager follows the activities through the
 * application's lifecycle callbacks.
 */
package app.skinmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fentedex.common.BaseApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.skin.EmptyNameSkinSource;
import app.skin.EmptySkinSource;
import app.skin.PackagePrefixSkinSource;
import app.skin.PrefixedSkinSource;
import app.skin.SkinAware;
import app.util9.ThreadPools;
import compat.drawable.ResourceUtils;

public class SkinManager implements Application.ActivityLifecycleCallbacks {

    /** One way of finding a skin's resources. */
    public interface SkinSource {
        int getType();

        /** Loads the skin and gives its name, or null or "" when there is none. */
        String loadSkin(Context context, String skinName);

        /** The name the skin gives the app resource id. */
        String getTargetResourceName(Context context, String skinName, int id);

        Drawable getDrawable(Context context, String skinName, int id);

        ColorStateList getColor(Context context, String skinName, int id);

        ColorStateList getColorStateList(Context context, String skinName, int id);
    }

    public static final SkinManager instance = new SkinManager(BaseApp.getAppContext2());
    /** The same manager under the name of the skin library's manager. */
    public static final SkinManager sInstance = instance;

    public final Context context;
    private final SparseArray<SkinSource> sources = new SparseArray<>();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected SkinManager(Context context) {
        this.context = context.getApplicationContext();
        addSource(new EmptySkinSource());
        addSource(new EmptyNameSkinSource());
        addSource(new PrefixedSkinSource());
        addSource(new PackagePrefixSkinSource());
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void addSource(SkinSource source) {
        sources.put(source.getType(), source);
    }

    /**
     * Loads the named skin with the source of the given type, off the main thread, then repaints
     * the activities; an empty name, an unknown type or a skin that fails to load goes back to the
     * app's own resources. listener is unused.
     */
    public void loadSkin(String skinName, Object listener, int type) {
        SkinSource source = sources.get(type);
        ThreadPools.EXECUTOR.execute(() -> {
            String loaded = null;
            if (source != null && !TextUtils.isEmpty(skinName)) {
                try {
                    loaded = source.loadSkin(context, skinName);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(loaded)) {
                ResourceUtils.getInstance().reset();
            }
            mainHandler.post(this::applySkin);
        });
    }

    /** Lets every living activity that takes part in skinning draw itself in the current skin. */
    public void applySkin() {
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity instanceof SkinAware && !activity.isFinishing()) {
                ((SkinAware) activity).applySkin();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity tracked = activities.get(i).get();
            if (tracked == null || tracked == activity) {
                activities.remove(i);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
