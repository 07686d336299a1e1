/*
 * Static helpers that turn activities, fragments and views into page-name strings, plus small
 * readings of device memory, carrier and battery. A page name is the activity's simple name with
 * an optional "#alias", then "_" and the fragment's simple name with its own optional "#alias";
 * aliases come from Sprite.getPageAlias. For views, the name is taken from a ViewInfo cached in
 * the view's tag when one is present. Otherwise it is resolved from the view's context by
 * unwrapping ContextWrappers to an Activity, falling back to Sprite's current activity, and the
 * result is cached back on the view.
 */
package com.netease.caipiao.dcsdk.event.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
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

    private EventUtils() {

    }


    /**
     * Holder for two byte counts copied from ActivityManager.MemoryInfo; both fields stay 0 until
     * they are set.
     */
    public static class MyMemoryInfo {
        private long totalMemory;
        private long avalibleMemory;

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

    /**
     * Queries the system ActivityManager once and copies totalMem and availMem, both in bytes,
     * into a new holder; context must not be null.
     */
    public static MyMemoryInfo getMemoryInfo(Context context) {
        MyMemoryInfo memoryInfo = new MyMemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        memoryInfo.setTotalMemory(outInfo.totalMem);
        memoryInfo.setAvalibleMemory(outInfo.availMem);
        return memoryInfo;
    }

    public static String getActivityName(Activity activity) {
        if (null == activity) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * Uses the context itself if it is an Activity, otherwise walks its base contexts looking for
     * one. If none is found, for example from an application context whose base chain ends in a
     * context that is not an Activity, the name of Sprite's current activity is used, and "" when
     * there is no current activity.
     */
    public static String getActivityName(Context context) {
        if (context == null) {
            return "";
        }

        Activity activity = null;

        if(context instanceof ContextWrapper) {
            if(context instanceof Activity) {
                activity = (Activity)context;
            }
            else {
                activity = getActivityFromContextWrapper((ContextWrapper)context);
            }
        }

        if(activity != null) {
            return activity.getClass().getSimpleName();
        }

        if(Sprite.getInstance().getCurrentActivity() != null) {
            return Sprite.getInstance().getCurrentActivity().getClass().getSimpleName();
        }

        return "";
    }

    public static String getActivityAlias(Activity activity){
        return Sprite.getInstance().getPageAlias(activity);
    }

    /**
     * Resolves the activity in the same order as getActivityName(Context), then returns that
     * activity's alias from Sprite; it returns "" when no activity is found by either route.
     */
    public static String getActivityAlias(Context context){
        if (context == null) {
            return "";
        }

        Activity activity = null;

        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = getActivityFromContextWrapper((ContextWrapper)context);
            }
        }

        if(activity != null){
            return Sprite.getInstance().getPageAlias(activity);
        }else if(Sprite.getInstance().getCurrentActivity() != null){
            activity = Sprite.getInstance().getCurrentActivity();
            return Sprite.getInstance().getPageAlias(activity);
        }
        return "";
    }

    public static String getFragmentName(android.app.Fragment fragment){
        if (fragment != null) {
            return fragment.getClass().getSimpleName();
        }
        return "";
    }

    public static String getFragmentAlias(android.app.Fragment fragment){
        return Sprite.getInstance().getPageAlias(fragment);
    }


    public static String getFragmentName(Fragment fragment) {
        if (fragment != null) {
            return fragment.getClass().getSimpleName();
        }
        return "";
    }


    public static String getFragmentAlias(Fragment fragment){
        return Sprite.getInstance().getPageAlias(fragment);
    }

    /**
     * Gives "Host_Fragment" for either fragment type, e.g. MainActivity hosting HomeFragment
     * yields "MainActivity_HomeFragment"; any other object yields "". The fragment must be
     * attached so that getActivity() returns its host.
     */
    public static String getFragmentNameWithActivityName(Object object) {
        String actFraName = "";
        if (object instanceof Fragment) {
            actFraName = ((Fragment) object).getActivity().getClass().getSimpleName()
                    + "_" + object.getClass().getSimpleName();
        } else if (object instanceof android.app.Fragment) {
            actFraName = ((android.app.Fragment) object).getActivity().getClass().getSimpleName()
                    + "_" + object.getClass().getSimpleName();
        }

        return actFraName;
    }

    /**
     * Returns "" unless Sprite holds an alias for the object; otherwise the alias is appended
     * after "#", e.g. "MainActivity_HomeFragment#home".
     */
    public static String getFragmentNameAndAliasWithActivityName(Object object) {
        String pageAlias = Sprite.getInstance().getPageAlias(object);
        if(TextUtils.isEmpty(pageAlias)){
            return "";
        }

        String actFraName = "";
        if (object instanceof Fragment) {
            actFraName = ((Fragment) object).getActivity().getClass().getSimpleName()
                    + "_" + object.getClass().getSimpleName() + "#" + Sprite.getInstance().getPageAlias(object);
        } else if (object instanceof android.app.Fragment) {
            actFraName = ((android.app.Fragment) object).getActivity().getClass().getSimpleName()
                    + "_" + object.getClass().getSimpleName() + "#" + Sprite.getInstance().getPageAlias(object);
        }

        return actFraName;
    }

    /**
     * For example, MainActivity with alias "main" gives "MainActivity#main", and with no alias
     * just "MainActivity".
     */
    public static String getPageName(Activity activity){
        String actName = getActivityName(activity);
        String aliasName = getActivityAlias(activity);
        if(TextUtils.isEmpty(aliasName)){
            return actName;
        }

        return actName + "#" + aliasName;
    }

    /**
     * A null or detached fragment gives ""; aliases are left out, e.g.
     * "MainActivity_HomeFragment".
     */
    public static String getPageNameWithoutAlias(Fragment fragment){
        if(fragment != null && fragment.getActivity() != null) {
            return getActivityName(fragment.getActivity()) + "_" + getFragmentName(fragment);
        }
        return "";
    }

    /**
     * Joins the activity page name and the fragment name, each with its alias if it has one:
     * MainActivity with alias "main" hosting HomeFragment with alias "home" gives
     * "MainActivity#main_HomeFragment#home". A null or detached fragment gives "".
     */
    public static String getPageName(Fragment fragment){
        if(fragment != null && fragment.getActivity() != null){
            String fraName = getFragmentName(fragment);
            String fraAlias = getFragmentAlias(fragment);
            if(!TextUtils.isEmpty(fraAlias)){
                fraName =  fraName + "#" + fraAlias;
            }
            return getPageName(fragment.getActivity()) + "_" + fraName;
        }
        return "";
    }

    /**
     * Same composition as the androidx overload, applied to platform fragments.
     */
    public static String getPageName(android.app.Fragment fragment){
        if(fragment != null && fragment.getActivity() != null){
            String fraName = getFragmentName(fragment);
            String fraAlias = getFragmentAlias(fragment);
            if(!TextUtils.isEmpty(fraAlias)){
                fraName =  fraName + "#" + fraAlias;
            }
            return getPageName(fragment.getActivity()) + "_" + fraName;
        }
        return "";
    }

    /**
     * Resolution order is: the RN component name when RN compatibility is on and a name is set,
     * then the cached ViewInfo, then the view's context. Only the context path writes a new
     * ViewInfo, holding the activity name and alias but no fragment fields, so later calls on the
     * same view take the cached path.
     */
    public static String getPageNameWithoutAlias(View view){
        if (null == view) {
            return "";
        }

        // When present, the RN component name wins over anything tied to this particular view.
        if (DcsdkBuildConfig.compatRN) {
            String rnName = RNManager.getRNComponentName();
            if (!TextUtils.isEmpty(rnName)) {
                return rnName;
            }
        }

        Object object = view.getTag(Constants.TAG_ID_VIEWINFO);

        if (object instanceof ViewInfo) {
            ViewInfo info = (ViewInfo) object;
            String activityName = info.getActivityName();

            // A cached ViewInfo with an empty activity name is ignored; the context path then runs
            // and overwrites it.
            if (!TextUtils.isEmpty(activityName)) {
                String fragmentName = info.getFragmentName();

                if (!TextUtils.isEmpty(fragmentName)) {
                    activityName = activityName + "_" + fragmentName;
                }

                Logger.debug("pagename", "getPageNameWithoutAlias(View view): from viewinfo, %s", activityName);
                return activityName;
            }
        }

        Context context = view.getContext();
        String activityName = getActivityName(context);
        String pageAlias = getActivityAlias(context);
        ViewInfoAgent.setViewInfo(view, new ViewInfo.Builder().activityName(activityName).activityAlias(pageAlias).build());
        Logger.debug("pagename", "getPageNameWithoutAlias(View view): from context, %s", activityName);
        return activityName;
    }

    /**
     * Follows the same order as getPageNameWithoutAlias but includes aliases. From a ViewInfo with
     * activity "A", alias "a", fragment "F" and alias "f", it gives "A#a_F#f". A fragment alias is
     * added only when a fragment name exists.
     */
    public static String getPageName(View view){
        if (null == view) {
            return "";
        }

        if (DcsdkBuildConfig.compatRN) {
            String rnName = RNManager.getRNComponentName();
            if (rnName != null && !rnName.isEmpty()) {
                return rnName;
            }
        }

        Object object = view.getTag(Constants.TAG_ID_VIEWINFO);

        if (object instanceof ViewInfo) {
            ViewInfo info = (ViewInfo) object;
            String activityName = info.getActivityName();
            String pageAlias = info.getActivityAlias();
            if (!TextUtils.isEmpty(activityName)) {
                if(!TextUtils.isEmpty(pageAlias)){
                    activityName = activityName + "#" + pageAlias;
                }

                String fragmentName = info.getFragmentName();
                String fragmentAlias = info.getFragmentAlias();
                if (!TextUtils.isEmpty(fragmentName)) {
                    activityName = activityName + "_" + fragmentName;
                    if(!TextUtils.isEmpty(fragmentAlias)){
                        activityName = activityName + "#" + fragmentAlias;
                    }
                }

                Logger.debug("pagename", "getPageName(View view): from viewinfo, %s", activityName);
                return activityName;
            }
        }

        // As in the alias-free variant, a view resolved through its context has no fragment part
        // in its name.
        Context context = view.getContext();
        String activityName = getActivityName(context);
        String pageAlias = getActivityAlias(context);
        String pageName = activityName;
        if(!TextUtils.isEmpty(pageAlias)){
            pageName = activityName + "#" + pageAlias;
        }
        // the cached view info keeps the plain activity name, without the alias
        ViewInfoAgent.setViewInfo(view, new ViewInfo.Builder().activityName(activityName).activityAlias(pageAlias).build());
        Logger.debug("pagename", "getPageName(View view): from context, %s", pageName);
        return pageName;
    }

    /**
     * Returns the network operator name reported by TelephonyManager, with null mapped to "".
     */
    public static String getCarrier(Context context) {
        TelephonyManager  manager= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier= manager.getNetworkOperatorName();
        if(carrier == null) {
            carrier = "";
        }
        return carrier;
    }

    /**
     * Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * subscribing to later updates. The result is a percentage, e.g. level 45 of scale 100 gives
     * 45.0, and level 3 of scale 4 gives 75.0.
     */
    public static float getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // If either extra is missing, a fixed 50.0 is returned instead of a computed level.
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * Starts from the wrapper's base context, not the wrapper itself, and follows getBaseContext
     * until it reaches an Activity or a context that is not a wrapper. It returns null for a null
     * wrapper or when the chain holds no Activity.
     */
    private static Activity getActivityFromContextWrapper(ContextWrapper wrapper){
        if(wrapper != null) {
            Context context = null;

            context = wrapper.getBaseContext();

            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper)context).getBaseContext();
            }

            if(context instanceof Activity) {
                return (Activity)context;
            }
        }

        return null;
    }
}
