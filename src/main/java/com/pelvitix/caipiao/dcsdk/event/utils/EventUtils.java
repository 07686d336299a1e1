/*
 * Derives page names and aliases for analytics events from activities, fragments and views, and
 * reads a few device facts such as battery level, carrier, memory and installer. Page names are
 * built as the activity's simple class name, optionally followed by "#" and the alias that Sprite
 * returns, then "_" and the fragment name with its own "#alias". For example,
 * MainActivity#home_ListFragment#feed. View lookups first try a React Native component name when
 * compatRN is set, then a ViewInfo stored in the view tag. Failing both, they resolve the activity
 * from the view's context and store a new ViewInfo on the view, so later calls take the tag path.
 * Only the installer string is kept in shared static state.
 */
package com.pelvitix.caipiao.dcsdk.event.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.caipiao.dcsdk.DcsdkBuildConfig;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.agent.ViewInfoAgent;
import com.netease.caipiao.dcsdk.callback.type.ViewInfo;
import com.netease.caipiao.dcsdk.constants.Constants;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.rn.RNManager;

public class EventUtils {

    /**
     * Cached result of getInstallerPackageName. It stays null until a lookup assigns it; once set,
     * every later call returns it without asking PackageManager again.
     */
    private static String installer;

    private EventUtils() {
    }

    public static String getActivityAlias(Activity activity) {
        return Sprite.getInstance().getPageAlias(activity);
    }

    /**
     * Unwraps nested ContextWrapper layers, starting at the wrapper's base context, until an
     * Activity is found or the chain ends at a context that is not a wrapper. Returns null for a
     * null wrapper or when no Activity sits in the chain.
     */
    private static Activity getActivityFromContextWrapper(ContextWrapper contextWrapper) {
        Activity activity = null;
        if (contextWrapper != null) {
            Context context = contextWrapper.getBaseContext();
            while (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        return activity;
    }

    public static String getActivityName(Activity activity) {
        if (activity == null) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * 获取当前电池电量百分比
     */
    public static float getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns the last broadcast
        // Intent without subscribing to future updates.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // When either extra is missing the method falls back to a fixed 50.0. Otherwise, level 45
        // with scale 100 gives 45.0, and level 120 with scale 200 gives 60.0.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }
        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * 获取运营商信息
     */
    public static String getCarrier(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String carrier = telephonyManager.getNetworkOperatorName();
        // A null operator name is mapped to an empty string, so callers always get a non-null
        // value.
        return carrier == null ? "" : carrier;
    }

    public static String getFragmentAlias(Fragment fragment) {
        return Sprite.getInstance().getPageAlias(fragment);
    }

    public static String getFragmentName(Fragment fragment) {
        if (fragment != null) {
            return fragment.getClass().getSimpleName();
        }
        return "";
    }

    /**
     * Returns an empty string unless Sprite reports a non-empty alias for the object. Otherwise it
     * builds ActivityName_FragmentName#alias for both androidx and framework fragments, e.g.
     * MainActivity_ListFragment#feed. Objects of any other type also give an empty string.
     */
    public static String getFragmentNameAndAliasWithActivityName(Object object) {
        if (TextUtils.isEmpty(Sprite.getInstance().getPageAlias(object))) {
            return "";
        }
        if (object instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) object).getActivity() != null) {
            return ((androidx.fragment.app.Fragment) object).getActivity().getClass().getSimpleName() + "_"
                    + object.getClass().getSimpleName() + "#"
                    + Sprite.getInstance().getPageAlias(object);
        }
        if (object instanceof android.app.Fragment && ((android.app.Fragment) object).getActivity() != null) {
            return ((android.app.Fragment) object).getActivity().getClass().getSimpleName() + "_"
                    + object.getClass().getSimpleName() + "#"
                    + Sprite.getInstance().getPageAlias(object);
        }
        return "";
    }

    /**
     * Same ActivityName_FragmentName shape without the alias, for either fragment type; any other
     * object gives an empty string.
     */
    public static String getFragmentNameWithActivityName(Object object) {
        if (object instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) object).getActivity() != null) {
            return ((androidx.fragment.app.Fragment) object).getActivity().getClass().getSimpleName() + "_"
                    + object.getClass().getSimpleName();
        }
        if (object instanceof android.app.Fragment && ((android.app.Fragment) object).getActivity() != null) {
            return ((android.app.Fragment) object).getActivity().getClass().getSimpleName() + "_"
                    + object.getClass().getSimpleName();
        }
        return "";
    }

    /**
     * Looks up which package installed this app once and caches it in installer. Up to Android 10
     * (API 29) the single installer package name is used. On newer releases the value is the
     * installing and initiating package names joined by a colon, e.g. store.pkg:other.pkg. Any
     * exception yields an empty string and leaves the cache unset, so the next call tries again.
     */
    public static String getInstallerPackageName(Activity activity) {
        try {
            if (null == installer) {
                PackageManager pm = activity.getPackageManager();
                if (null != pm) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        installer = pm.getInstallerPackageName(activity.getPackageName());
                    } else {
                        InstallSourceInfo info = pm.getInstallSourceInfo(activity.getPackageName());
                        if (null != info) {
                            installer = info.getInstallingPackageName() + ":" + info.getInitiatingPackageName();
                        }
                    }
                }
            }
            return installer;
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * MyMemoryInfo对象，存储总内存大小和可用内存大小
     */
    public static MyMemoryInfo getMemoryInfo(Context context) {
        // Copies totalMem and availMem from ActivityManager.MemoryInfo, both in bytes, so a device
        // with 4 GiB of RAM reports about 4294967296 as its total.
        MyMemoryInfo myMemoryInfo = new MyMemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        myMemoryInfo.setTotalMemory(memoryInfo.totalMem);    //总内存
        myMemoryInfo.setAvalibleMemory(memoryInfo.availMem);  //可用内存
        return myMemoryInfo;
    }

    /**
     * Resolves the page name for a view in this order: the RN component name when compatRN is on
     * and that name is non-empty; then a ViewInfo tag with a non-empty activity name; then the
     * activity found from the view's context. A ViewInfo whose activity name is empty falls
     * through to the context path.
     */
    public static String getPageName(View view) {
        if (view == null) {
            return "";
        }
        if (DcsdkBuildConfig.compatRN) {
            String rnView = RNManager.getRNComponentName();
            if (!TextUtils.isEmpty(rnView)) {
                return rnView;
            }
        }

        Object tag = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (tag instanceof ViewInfo) {
            ViewInfo viewInfo = (ViewInfo) tag;
            String activityName = viewInfo.getActivityName();
            String activityAlias = viewInfo.getActivityAlias();
            if (!TextUtils.isEmpty(activityName)) {
                if (!TextUtils.isEmpty(activityAlias)) {
                    activityName += ("#" + activityAlias);
                }
                String fragmentName = viewInfo.getFragmentName();
                String fragmentAlias = viewInfo.getFragmentAlias();
                // A fragment alias is only used when a fragment name exists. Example:
                // MainActivity, home, ListFragment and feed give
                // MainActivity#home_ListFragment#feed, while an empty fragment name leaves
                // MainActivity#home.
                if (!TextUtils.isEmpty(fragmentName)) {
                    fragmentName = activityName + "_" + fragmentName;
                    if (!TextUtils.isEmpty(fragmentAlias)) {
                        activityName = fragmentName + "#" + fragmentAlias;
                    } else {
                        activityName = fragmentName;
                    }
                }
                Logger.debug("pagename", "getPageName(View view): from viewinfo, %s", activityName);
                return activityName;
            }
        }

        Context context = view.getContext();
        String activityName = getActivityName(context);
        String activityAlias = getActivityAlias(context);

        // The ViewInfo stored below keeps name and alias separately, with no fragment fields, so
        // the next call for this view rebuilds the same Activity#alias string from the tag.
        String pageName = activityName;
        if (!TextUtils.isEmpty(activityAlias)) {
            pageName += ("#" + activityAlias);
        }
        ViewInfoAgent.setViewInfo(view, new ViewInfo.Builder()
                .activityName(activityName)
                .activityAlias(activityAlias)
                .build());
        Logger.debug("pagename", "getPageName(View view): from context, %s", pageName);
        return pageName;
    }

    /**
     * Follows the same lookup order as getPageName(View) but drops both aliases, giving Activity
     * or Activity_Fragment. On the context path it still stores the alias in the ViewInfo, so
     * getPageName(View) can reuse that tag.
     */
    public static String getPageNameWithoutAlias(View view) {
        if (view == null) {
            return "";
        }
        if (DcsdkBuildConfig.compatRN) {
            String rnView = RNManager.getRNComponentName();
            if (!TextUtils.isEmpty(rnView)) {
                return rnView;
            }
        }
        Object tag = view.getTag(Constants.TAG_ID_VIEWINFO);
        if (tag instanceof ViewInfo) {
            ViewInfo viewInfo = (ViewInfo) tag;
            String activityName = viewInfo.getActivityName();
            if (!TextUtils.isEmpty(activityName)) {
                String fragmentName = viewInfo.getFragmentName();
                if (!TextUtils.isEmpty(fragmentName)) {
                    activityName = activityName + "_" + fragmentName;
                }
                Logger.debug("pagename", "getPageNameWithoutAlias(View view): from viewinfo, %s", activityName);
                return activityName;
            }
        }
        Context context = view.getContext();
        String activityName = getActivityName(context);
        String activityAlias = getActivityAlias(context);
        ViewInfoAgent.setViewInfo(view, new ViewInfo.Builder()
                .activityName(activityName)
                .activityAlias(activityAlias)
                .build());
        Logger.debug("pagename", "getPageNameWithoutAlias(View view): from context, %s", activityName);
        return activityName;
    }

    /**
     * Finds the Activity behind the context, either directly or through its wrapper chain. If none
     * is found, as with an application context, it falls back to Sprite's current activity, and
     * returns empty when that is null too.
     */
    public static String getActivityAlias(Context context) {
        if (context == null) {
            return "";
        }
        Activity activity = null;
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = getActivityFromContextWrapper((ContextWrapper) context);
            }
        }
        if (activity != null) {
            return Sprite.getInstance().getPageAlias(activity);
        }
        if (Sprite.getInstance().getCurrentActivity() != null) {
            Activity currentActivity = Sprite.getInstance().getCurrentActivity();
            return Sprite.getInstance().getPageAlias(currentActivity);
        }
        return "";
    }

    /**
     * Uses the same resolution and fallback as getActivityAlias(Context) but returns the
     * activity's simple class name.
     */
    public static String getActivityName(Context context) {
        if (context == null) {
            return "";
        }
        Activity activity = null;
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = getActivityFromContextWrapper((ContextWrapper) context);
            }
        }
        if (activity != null) {
            return activity.getClass().getSimpleName();
        }
        if (Sprite.getInstance().getCurrentActivity() != null) {
            return Sprite.getInstance().getCurrentActivity().getClass().getSimpleName();
        }
        return "";
    }

    public static String getFragmentAlias(android.app.Fragment fragment) {
        return Sprite.getInstance().getPageAlias(fragment);
    }

    public static String getFragmentName(android.app.Fragment fragment) {
        if (fragment != null) {
            return fragment.getClass().getSimpleName();
        }
        return "";
    }

    /**
     * Gives Activity_Fragment without aliases, and an empty string when the fragment is null or
     * not attached to an activity.
     */
    public static String getPageNameWithoutAlias(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return "";
        }
        return getActivityName(fragment.getActivity()) + "_" + getFragmentName(fragment);
    }

    /**
     * Composes Activity#alias_Fragment#alias, taking the first half from getPageName(Activity), so
     * the activity alias appears only when Sprite returns one. The fragment must be attached;
     * otherwise the result is empty.
     */
    public static String getPageName(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return "";
        }
        String fragmentName = getFragmentName(fragment);
        String fragmentAlias = getFragmentAlias(fragment);
        if (!TextUtils.isEmpty(fragmentAlias)) {
            fragmentName = fragmentName + "#" + fragmentAlias;
        }
        return getPageName(fragment.getActivity()) + "_" + fragmentName;
    }

    /**
     * Framework-fragment counterpart of the method above, with the same format and the same rule
     * for detached fragments.
     */
    public static String getPageName(android.app.Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return "";
        }
        String fragmentName = getFragmentName(fragment);
        String fragmentAlias = getFragmentAlias(fragment);
        if (!TextUtils.isEmpty(fragmentAlias)) {
            fragmentName = fragmentName + "#" + fragmentAlias;
        }
        return getPageName(fragment.getActivity()) + "_" + fragmentName;
    }

    /**
     * Gives the simple class name, followed by "#" and the alias when Sprite returns a non-empty
     * one, e.g. MainActivity#home or just MainActivity.
     */
    public static String getPageName(Activity activity) {
        String activityName = getActivityName(activity);
        String activityAlias = getActivityAlias(activity);
        if (!TextUtils.isEmpty(activityAlias)) {
            activityName += ("#" + activityAlias);
        }
        return activityName;
    }

    /**
     * Plain holder for the total and available memory byte counts filled in by getMemoryInfo.
     */
    public static class MyMemoryInfo {
        private long avalibleMemory;// 剩余内存
        private long totalMemory;// 总内存

        public long getAvalibleMemory() {
            return avalibleMemory;
        }

        public long getTotalMemory() {
            return totalMemory;
        }

        public void setAvalibleMemory(long avalibleMemory) {
            this.avalibleMemory = avalibleMemory;
        }

        public void setTotalMemory(long totalMemory) {
            this.totalMemory = totalMemory;
        }

    }
}
