/*
 * Implements DataCollectionCustomService by passing each call straight to the Sprite singleton, so
 * the values apply to whatever instance the data collection MyActivator started; setPageAlias is
 * the only method that filters its input.
 */
package com.netease.plugin.datacollection.service.impl;

import android.text.TextUtils;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;

public class DataCollectionConfigServiceImpl implements DataCollectionCustomService{

    @Override
    public void resetUserId(String userId) {
        Sprite.getInstance().resetUserId(userId);
    }

    @Override
    public void setUserCountry(String key) {
        Sprite.getInstance().setUserCountry(key);
    }

    @Override
    public void setAbtest(String key) {
        Sprite.getInstance().setAbTest(key);
    }

    @Override
    public void setActivitefrom(String key) {
        Sprite.getInstance().setActivitefrom(key);

    }

    @Override
    public void setCountry(String key) {
        Sprite.getInstance().setCountry(key);
    }

    @Override
    public void setLanguage(String key) {
        Sprite.getInstance().setLanguage(key);
    }

    @Override
    public void setMcc(String key) {
        Sprite.getInstance().setMcc(key);
    }
    /**
     * Ignores the call when context is null or refer is null or empty; isUserSet is never passed
     * on, so Sprite gets the same call either way.
     */
    @Override
    public void setPageAlias(Object context, String refer, boolean isUserSet) {
        if (context != null && !TextUtils.isEmpty(refer)) {
            Sprite.getInstance().setPageAlias(context, refer);
        }
    }

    @Override
    public void addBlockedActivity(String pageCanonicalName) {
        Sprite.getInstance().addBlockedActivity(pageCanonicalName);
    }
}
