/*
 * Contract for uploading one news-data record as a Bundle, plus the string constants for its
 * actions, referrers and parameter keys. MyActivator registers a fresh NewsDataServiceImpl under
 * this interface's class name, so callers look it up by that name in the bundle context. Fields in
 * an interface are implicitly public static final, so the modifiers written on them add nothing.
 */
package com.pelvitix.plugin.datacollection.service;

import android.os.Bundle;

public interface NewsDataService {

    /**
     * Names and literal values follow no single pattern: ACTION_CLICK_ITEM is "click_item" while
     * ACTION_PUSH_CLICK is "action_push_click", so refer to the constants rather than building
     * values from their names.
     */
    public final static String ACTION_UNDEFINED          = "undefined";
    public final static String ACTION_CLICK_ITEM         = "click_item";
    public final static String ACTION_SCAN_LIST          = "scan_list";
    public final static String ACTION_SHARE              = "share";
    public final static String ACTION_NOT_INSTEREST      = "not_interest";
    public final static String ACTION_READ_ARTICLE       = "read_article";
    public final static String ACTION_WATCH_VIDEO        = "watch_video";
    public final static String ACTION_PUSH_CLICK         = "action_push_click";
    public final static String ACTION_PUSH_RECEIVED      = "action_push_received";
    public final static String ACTION_PERMISSION         = "action_permission";
    public static final String ACTION_DEEPLINK = "deeplink";
    public static final String ABTEST = "abtest";
    

    /**
     * REFERRER_PUSH_ONGOING1 is "ongoing_1", without the referrer_ prefix its siblings carry.
     */
    public final static String REFERRER_PUSH             = "referrer_push";
    public final static String REFERRER_PUSH_ONGOING     = "referrer_push_ongoing";
    public final static String REFERRER_PUSH_ONGOING1    = "ongoing_1";
    public final static String REFERRER_PULL_FOREGROUND  = "referrer_pull_foreground";
    public final static String REFERRER_PULL_BACKGROUND  = "referrer_pull_background";
    
    /**
     * Keys are not derived from the constant names: PARAM_PACKAGENAME is "pkg", PARAM_DID is
     * "deviceId" and PARAM_FT is "fT", and changing a literal changes the key sent.
     */
    public final static String PARAM_USER_ID   = "userId";
    public final static String PARAM_ITEM_ID   = "itemId";
    public final static String PARAM_SOURCETYPE = "sourceType";
    public final static String PARAM_ACTION    = "action";
    public final static String PARAM_ACTIONPARAM = "actionParam";
    public final static String PARAM_READTIME  = "readTime";
    public final static String PARAM_PROGRESS  = "progress";
    public final static String PARAM_VERSION   = "version";
    public final static String PARAM_PACKAGENAME = "pkg";
    public final static String PARAM_VERSION_CODE = "versionCode";
    public final static String PARAM_CHANNEL   = "channel";
    public final static String PARAM_LANGUAGE   = "language";
    public final static String PARAM_MCC   = "mcc";
    public final static String PARAM_AREA   = "area";
    public final static String PARAM_CARRIER   = "carrier";
    public final static String PARAM_OPERID   = "operId";
   
    /**
     * 受访页面数据类型
     */
    public final static String PARAM_USERLOGTYPE   = "userLogType";
    /**
     * HAS_NAVIGATION_BAR, SYSTEM_VERSION and DEVICE_MODEL have no PARAM_ prefix but are declared
     * among the PARAM_ keys.
     */
    public final static String HAS_NAVIGATION_BAR = "hasNavigationBar";

    public final static String PARAM_BOTTOM = "bottom";

    public final static String PARAM_TOP    = "top";
    
    public final static String PARAM_FT    = "fT";

    public final static String PARAM_FOLLOW    = "follow";
           
    public final static String PARAM_PLATFORM  = "platform";
    
    /**
     * 跳转来源渠道
     */
    public final static String PARAM_REFERRER  = "referrer";
    
    public final static String PARAM_SID  = "sid";
    
    public final static String PARAM_DID       = "deviceId";
    public final static String PARAM_ANDROID_ID = "androidId";
    public final static String PARAM_GAID      = "gaid";
    public final static String PARAM_BRAND     = "brand";
    /**
     * The literal is "installReffer" exactly as written, and altering its spelling would change
     * the key.
     */
    public final static String PARAM_INSTALLREFFER = "installReffer";
    public final static String PARAM_INSTALLTIME = "installTime";
    public final static String PARAM_NETWORK   = "network";
    public final static String PARAM_TOTALMEMORY = "totalMemory";
    public final static String PARAM_DENSITY   = "density";
    public final static String PARAM_NET_MODEL  = "net_model";
    public final static String PARAM_PHONETYPE  = "phoneType";
    public final static String PARAM_VPN              = "vpn";
    public final static String PARAM_SYSTEM_LANGUAGE  = "systemLanguage";
    public final static String PARAM_SYSTEM_COUNTRY   = "systemCountry";
    public final static String PARAM_SDKINT   = "sdkint";


    public final static String SYSTEM_VERSION = "systemVersion";
    public final static String DEVICE_MODEL = "deviceModel";
    
    /**
     * The only method; which of the constants appear in the bundle is decided by the caller and
     * the implementation.
     */
    public void uploadNewsData(Bundle bundle);
}
