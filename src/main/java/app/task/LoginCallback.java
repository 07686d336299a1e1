/*
 * Handles the login response: it saves the returned vuidToken through the VuidRefresher, stores
 * vuid and suid in VuidManager's static fields and in the store's preferences, and then passes the
 * token to every RequestItem in refresher.callbacks and empties that list. On error the item given
 * to the constructor and every other item in the list are told, and the list is emptied as well.
 */
package app.task;

import app.VuidManager;

import android.content.SharedPreferences;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.LoginBean;

import callback.RequestItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback extends ResponseCallback<LoginBean> {
    public final VuidRefresher refresher;
    public final RequestItem callback;

    public LoginCallback(VuidRefresher refresher, RequestItem item) {
        this.refresher = refresher;
        this.callback = item;
    }

    @Override
    public Type getType2() {
        Type type = new LoginBeanTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<BaseBean<LoginBean>>() {}.type");
        return type;
    }

    @Override
    public void onSuccess(BaseBean<LoginBean> resp) {
        // Missing data or a missing token is saved as "", never as null.
        refresher.saveToken(resp.getData() != null && resp.getData().getVuidToken() != null ? resp.getData().getVuidToken() : ""); // 保存新的vuidToken
        String vuid = resp.getData() != null && resp.getData().getVuid() != null ? resp.getData().getVuid() : "";
        VuidManager.vuid = vuid;
        SharedPreferences vuidPreferences = VuidManager.INSTANCE.getStorage().preferences;
        // When the store has no preferences, the values are kept only in VuidManager's fields.
        if (vuidPreferences != null) {
            vuidPreferences.edit().putString("vtoken_vuid", vuid).apply();
        }
        String suid = resp.getData() != null && resp.getData().getSuid() != null ? resp.getData().getSuid() : "";
        VuidManager.suid = suid;
        SharedPreferences suidPreferences = VuidManager.INSTANCE.getStorage().preferences;
        if (suidPreferences != null) {
            suidPreferences.edit().putString("vtoken_suid", suid).apply();
        }
        // The list is taken and emptied in one step, so a waiter queued meanwhile is not dropped
        // unnotified; each waiter is notified at most once per login response.
        List<RequestItem> waiters;
        synchronized (refresher.callbacks) {
            waiters = new ArrayList<>(refresher.callbacks);
            refresher.callbacks.clear();
        }
        for (RequestItem item : waiters) {
            if (item == null) continue;
            // Each waiter gets the response token as it is, which may be null.
            item.onTokenResult(resp.getData() == null ? null : resp.getData().getVuidToken(), true);
        }
    }

    @Override
    public void onError(BaseBean<Object> response) {
        if (callback != null) callback.onTokenError(response.getCode(), response.getMessage());
        List<RequestItem> waiters;
        synchronized (refresher.callbacks) {
            waiters = new ArrayList<>(refresher.callbacks);
            refresher.callbacks.clear();
        }
        for (RequestItem item : waiters) {
            if (item != null && item != callback) item.onTokenError(response.getCode(), response.getMessage());
        }
    }
}
