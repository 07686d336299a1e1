/*
 * Joins or leaves a tribe through one server call, chosen from the tribe's current isJoined flag,
 * via a lazily created singleton. The response is checked in two stages, bizCode first and then a
 * Boolean result in the first data element. Only a confirmed result updates the TribeInfo and
 * notifies the optional JoinCallback. A join then shows a centered toast and runs a TaskRunnable
 * on the shared executor, while a leave posts a TribeJoinEvent on the event bus.
 */
package com.fentedex.news.tribe;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.data.TribeInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import task.TaskRunnable;
import app.ui.CustomToast;
import app.tribe.TribeJoinEvent;
import app.util9.AppExecutors;
import app.util9.DensityUtils;
import app.util9.EventBus;
import app.util9.ResponseTransformer;

import java.util.ArrayList;

import io.reactivex.Observable;
import mr.v_2;

import or.c_2;

public class TribeJoinManager {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile TribeJoinManager instance;

    public static TribeJoinManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (TribeJoinManager.class) {
                if (instance == null) {
                    instance = new TribeJoinManager();
                }
            }
        }
        return instance;
    }

    public void toggleJoin(TribeInfo info, @Nullable JoinCallback callback) {
        // A missing info or id fails synchronously with "params err" and sends no request; with a
        // null callback the method simply returns.
        if (info == null || TextUtils.isEmpty(info.id)) {
            if (callback != null) {
                callback.onError2(new RuntimeException("params err"));
            }
            return;
        }
        // The direction comes from the current flag: a joined tribe is left and any other tribe is
        // joined. info.isJoined changes only after the server confirms.
        final boolean join = !info.isJoined;
        // The body is a one-element JSON array such as [{"id":"t1"}].
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("id", info.id);
        array.add(object);
        ApiService service = ApiFactory.getService(ApiService.class);
        Observable observable =
                join ? service.joinTribe(array.toString())
                        : service.unJoinTribe(array.toString());
        observable.compose(ResponseTransformer.INSTANCE)
                .subscribe(new v_2() {
                    @Override
                    public void onSubscribe(c_2 d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // Only bizCode 10000 goes on to read the result; any other code reports
                        // "bizCode err".
                        if (response.bizCode == 10000) {
                            boolean res = false;
                            // Gson decodes untyped JSON objects into LinkedTreeMap, so the first
                            // data element is read as a map. A missing list, an empty list or a
                            // non-Boolean result leaves res false and reports "failed".
                            if ((response.data instanceof ArrayList) && ((ArrayList) (response.data)).size() > 0) {
                                LinkedTreeMap item0 = (LinkedTreeMap) ((ArrayList) (response.data)).get(0);
                                Object obj = item0.get("result");
                                if (obj instanceof Boolean) {
                                    res = (Boolean) obj;
                                }
                            }
                            if (!res) {
                                if (callback != null) {
                                    callback.onError2(new RuntimeException("failed"));
                                }
                                return;
                            }
                            // success
                            info.isJoined = join;
                            // The callback receives the confirmed new state, which was set just
                            // above.
                            if (callback != null) {
                                callback.onJoinChanged(info.isJoined);
                            }

                            // isJoined equals join at this point, so the toast appears only after
                            // joining.
                            if (info.isJoined) {
                                String msg = BaseApp.getAppContext().getString(R.string.space_join_successfully);
                                Context context = BaseApp.getAppContext();
                                // Cancelling the current toast first keeps rapid joins from
                                // stacking toasts; the new toast is stored in
                                // CustomToast.currentToast so the next call can cancel it.
                                CustomToast.cancelCurrent();
                                CustomToast.currentToast = new CustomToast(context);
                                View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                        .inflate(R.layout.more_common_toast_normal, null);
                                ((TextView) view.findViewById(com.appsflyer.R.id.message)).setText(msg);
                                CustomToast.currentToast.setView(view);
                                // The toast is centered and shifted 90 dp down, converted through
                                // DensityUtils, and is shown for Toast.LENGTH_LONG.
                                CustomToast.currentToast.setGravity(Gravity.CENTER, 0, DensityUtils.dp2px(context, 90));
                                CustomToast.currentToast.setDuration(Toast.LENGTH_LONG);
                                CustomToast.currentToast.show();
                            }
                            // After a join, the tribe and an androidx a_2 callback built from it
                            // go to a TaskRunnable on the shared executor; after leaving,
                            // subscribers are told directly through the bus.
                            if (join) {
                                androidx.core.view.a_2 finishCallback = new androidx.core.view.a_2(info);
                                if (info == null) {
                                    finishCallback.onFinish();
                                } else {
                                    AppExecutors.getInstance().executor.execute(new TaskRunnable(info, finishCallback));
                                }
                            } else {
                                EventBus.Holder.INSTANCE.subject.onNext(new TribeJoinEvent(info));
                            }
                        } else {
                            if (callback != null) {
                                callback.onError2(new RuntimeException("bizCode err"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError2(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * onError2 receives every failure (bad parameters, another bizCode, a false result or a
     * transport error), and onJoinChanged receives only the confirmed new state.
     */
    public interface JoinCallback {
        void onError2(@Nullable Throwable e);

        void onJoinChanged(boolean isJoined);
    }
}
