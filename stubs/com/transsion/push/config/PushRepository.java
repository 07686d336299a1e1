/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: the stored push settings. No server configuration is fetched here, so
 * getConfig is null and the callers use the values kept in preferences, or their defaults.
 */
package com.transsion.push.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.transsion.push.bean.ConfigInfo;

import com.blankj.utilcode.util.Utils;

public final class PushRepository {
    private static final PushRepository INSTANCE = new PushRepository();

    private PushRepository() {
    }

    public static PushRepository getInstance() {
        return INSTANCE;
    }

    public ConfigInfo.Config getConfig() {
        return null;
    }

    public int getSpValue(String key, int defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
    }

    public long getSpValue(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
    }

    private static SharedPreferences prefs() {
        Context context = Utils.getApp();
        return context != null ? context.getSharedPreferences("transsion_push", Context.MODE_PRIVATE) : null;
    }
}
