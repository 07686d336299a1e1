/*
 * Decides whether an ad should carry the Ps mark. canShowPsMark runs a chain of checks and logs
 * its reason whenever it refuses. The ad must not be offline, must have a dsp type other than 2,
 * must have a Ps link, and must name a target or Ps package. It returns true only when neither
 * package is installed and STORE_PACKAGE is installed with a version code of at least
 * PLAN_B_VERSION_CODE_MIN.
 */
package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import logging.AdLogger;
import unnamed.StringBuilders;

/**
 * Ps 角标工具类
 *
 * */
public class PsAdUtils {
    public static final String STORE_PACKAGE = "com.galviza.store";
    public static final int PLAN_B_VERSION_CODE_MIN = 8400300;

    /**
     * 是否展示 Ps 角标
     *
     * @param ads 广告
     * @return 是否展示
     */
    public static boolean canShowPsMark(AdsDTO ads, Context context) {
        if (ads == null || context == null) {
            AdLogger.getInstance().log(Log.DEBUG, "PsUtil", "canShowPsMark ads or context is null");
            return false;
        }

        //离线广告
        if (ads.isOfflineAd()){
            AdLogger.getInstance().log(Log.DEBUG, "PsUtil", "canShowPsMark ad is offlineAD");
            return false;
        }

        //该广告，不是ew广告源
        if (ads.getDspType().intValue() == 2) {
            AdLogger.getInstance().log(Log.DEBUG, "PsUtil", "canShowPsMark ad is not ew");
            return false;
        }

        //Ps落地页为空，不展示
        if (TextUtils.isEmpty(ads.getPsLink())) {
            AdLogger.getInstance().log(Log.DEBUG, "PsUtil", "canShowPsMark psLink is empty");
            return false;
        }

        //广告包名用于判断是否是直链广告，如果广告包名为空并且广告Ps包名为空，则说明该广告是落地页广告，Ps角标不展示
        String pkgName = ads.getPackageName();
        String psPkgName = ads.getPsPackageName();
        if (TextUtils.isEmpty(pkgName) && TextUtils.isEmpty(psPkgName)) {
            AdLogger.getInstance().log(Log.DEBUG, "PsUtil", "canShowPsMark ad is not download type");
            return false;
        }

        //如果广告目标app或Ps目标app已安装，不显示ps角标
        PackageInfo packageInfo = getPackageInfo2(pkgName, context);
        PackageInfo psPkgInfo = getPackageInfo2(psPkgName, context);
        // Null from getPackageInfo2 means not installed or not named, so the store version check
        // runs only when both lookups come back null.
        if (!(packageInfo != null || psPkgInfo != null)) {
            boolean versionSuit = isPsVersionSuitable(context);
            AdLogger.getInstance().log(Log.DEBUG, "PsUtil",
                    "canShowPsMark isPsVersionSuitable " + versionSuit);
            return versionSuit;
        }

        AdLogger.getInstance().log(Log.DEBUG, "PsUtil", "canShowPsMark, app is already installed");
        return false;
    }

    /**
     * Returns null for a null context or empty name. PackageManager throws NameNotFoundException
     * for an uninstalled package; that exception is caught and logged, and null is returned.
     */
    public static PackageInfo getPackageInfo2(String packageName, Context context) {
        PackageInfo packageInfo = null;
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            AdLogger.getInstance()
                    .log(Log.DEBUG, "PsUtil",
                    StringBuilders.newBuilder("getPackage get package info wrong ").append(Log.getStackTraceString(e))
                    .toString());
        }
        return packageInfo;
    }

    public static PackageInfo getStorePackageInfo(Context context) {
        return getPackageInfo2(STORE_PACKAGE, context);
    }

    public static boolean isPsVersionSuitable(Context context) {
        PackageInfo storePackageInfo = getStorePackageInfo(context);
        if (storePackageInfo == null) {
            return false;
        }
        // From API 28 the long version code is read, while older releases only have the int
        // versionCode field. A store version of 8400299 gives false and 8400300 gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return storePackageInfo.getLongVersionCode() >= PLAN_B_VERSION_CODE_MIN;
        }  else {
            return storePackageInfo.versionCode >= PLAN_B_VERSION_CODE_MIN;
        }
    }
}
