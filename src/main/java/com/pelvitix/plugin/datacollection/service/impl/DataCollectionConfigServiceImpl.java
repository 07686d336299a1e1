/*
 * Passes configuration calls to the Sprite singleton, fetching it afresh with getInstance on every
 * call. Calls whose required strings are empty are dropped without error, and the app key is
 * replaced by writing a Sprite field directly through reflection.
 */
package com.pelvitix.plugin.datacollection.service.impl;

import android.text.TextUtils;

import com.netease.caipiao.dcsdk.Sprite;
import com.pelvitix.plugin.datacollection.service.DataCollectionCustomService;

import java.lang.reflect.Field;

public class DataCollectionConfigServiceImpl implements DataCollectionCustomService {

    @Override
    public void addBlockedActivity(String activityName) {
        Sprite.getInstance().addBlockedActivity(activityName);
    }

    @Override
    public void addWebViewMsg(String url, String urlRegex, String callbackName) {
       // Both url and urlRegex must be non-empty; callbackName is forwarded as given, even when
       // empty.
       if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(urlRegex)) {
           Sprite.getInstance().addWebViewMsg(url, urlRegex, callbackName);
       }

    }

    // 通过反射替换掉Appkey的值
    @Override
    public void resetAppkey(String replaceAppkey) {
        Class<?> cls = Sprite.getInstance().getClass();
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses; if
            // the field is absent, the error is printed and the key keeps its old value.
            Field filed = cls.getDeclaredField("appKey");
            filed.setAccessible(true);
            filed.set(Sprite.getInstance(), replaceAppkey);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void setPageAlias(Object obj, String text, boolean isSetSDKPageName) {
        // isSetSDKPageName is not used; the alias is set only for a non-null object and non-empty
        // text.
        if (obj != null && !TextUtils.isEmpty(text)) {
            Sprite.getInstance().setPageAlias(obj, text);
        }
    }

    @Override
    public void uploadABTestList(String contents) {
        if (!TextUtils.isEmpty(contents)){
            Sprite.getInstance().forwardABTestContent(contents);
        }
    }
}
