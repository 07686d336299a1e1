/*
 * Refreshes an expired vuid token through one shared request: refreshVuid queues the caller's
 * RequestItem, and only a call that finds the queue empty posts the request. On success the new
 * token is saved through the inherited saveToken and handed to every queued item, and the queue is
 * emptied so the next call starts a fresh request. On failure the request is resent with the same
 * token until retryCount reaches 3, and then the error goes to the latest item; the other queued
 * items get each failure's error. The callbacks list is read and cleared by LoginCallback.
 */
package app.task;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.RefreshBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import api.ApiClient;

import callback.RequestItem;

import network.ResponseCallback;
import network.Url;

import kotlin.jvm.internal.Intrinsics;

import ps.j_2;

import qs.w_2;

import session.TokenStore;

import collections.CollectionUtils2;

/**
 * 刷新 vuid 逻辑
 * 刷新vuid逻辑
 **/
public final class VuidRefresher extends TokenStore {
    /**
     * Counts failed refresh attempts across the recursive retries and is set back to 0 after a
     * success or after the third failure is reported.
     */
    public int retryCount = 0;

    /**
     * 等待登录结果的回调列表
     */
    public final Vector<RequestItem> callbacks = new Vector<>();

    /**
     * vuid过期后的回调列表
     */
    public final ConcurrentLinkedQueue<RequestItem> pendingCallbacks = new ConcurrentLinkedQueue<>();

    public final void refreshVuid(final String token, final RequestItem item) {
        // is refreshing no request, return
        synchronized (pendingCallbacks) {
            if (!pendingCallbacks.isEmpty()) {
                // 正在刷新，加入队列等待回调
                pendingCallbacks.offer(item);
                return;
            }

            pendingCallbacks.offer(item);
        }

        // The single vuidToken pair holding the old token is sent as the request's parameters.
        j_2[] pairs = {new j_2<>("vuidToken", token)};
        LinkedHashMap params = new LinkedHashMap<>(CollectionUtils2.mapCapacity(1));
        w_2.o(params, pairs);

        ApiClient.Companion.client.post(Url.API_USER_INFO_REFRESH, null, null, params, new ResponseCallback<RefreshBean>() {
            @Override
            public Type getType2() {
                // Returns the full BaseBean<RefreshBean> type so the response is parsed with the
                // type argument that erasure would drop.
                Type type = new RefreshBeanTypeToken().getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<BaseBean<RefreshBean>>() {}.type");
                return type;
            }

            @Override
            public void onSuccess(BaseBean<RefreshBean> resp) {
                // Missing data or a missing token falls back to "", so saveToken always gets a
                // non-null string.
                String newToken = "";
                RefreshBean data = resp.getData();
                if (data != null) {
                    String nt = data.getNewVuidToken();
                    if (nt != null) {
                        newToken = nt;
                    }
                }

                // 保存新的token
                saveToken(newToken);
                retryCount = 0;
                List<RequestItem> waiters;
                synchronized (pendingCallbacks) {
                    waiters = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                }
                // 刷新成功，返回到正常的请求
                for (RequestItem item : waiters) {
                    RefreshBean data1;
                    if (item == null) {
                        continue;
                    }
                    data1 = resp.getData();
                    // Waiters get the token straight from the response, which can be null even
                    // though "" was saved.
                    item.onTokenResult(data1 == null ? null : data1.getNewVuidToken(), true);
                }
            }

            @Override
            public void onError(BaseBean<Object> response) {
                // The queue is cleared before the retry, because refreshVuid would otherwise find
                // it non-empty and only enqueue without resending.
                retryCount++;

                // 清除本地的请求回调列表
                List<RequestItem> dropped;
                synchronized (pendingCallbacks) {
                    dropped = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                }
                for (RequestItem other : dropped) {
                    if (other != null && other != item) {
                        other.onTokenError(response.getCode(), response.getMessage());
                    }
                }

                // 每次请求失败递归请求；
                if (retryCount < 3) {
                    // With three failures in a row, retryCount becomes 1 and then 2 with a retry
                    // each time, and at 3 the error goes to item, so at most three requests are
                    // made.
                    refreshVuid(token, item);
                } else {
                    // 超出失败，再次只要请求报错，就直接返回错误
                    if (item != null) {
                        item.onTokenError(response.getCode(), response.getMessage());
                    }
                    retryCount = 0;
                }
            }
        });
    }


}
