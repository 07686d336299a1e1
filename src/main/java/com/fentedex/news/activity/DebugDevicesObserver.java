/*
 * Decides whether to open the debug page from the debug_devices config reply that
 * ActivityLongClickListener requests. Errors and completion are ignored, so a failed request does
 * nothing at all.
 */
package com.fentedex.news.activity;

import android.text.TextUtils;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.debug.DebugActivity;

import app.device.DeviceIdManager;

import java.util.List;

public class DebugDevicesObserver implements mr.v_2 {

    public final MeActivity activity;

    public DebugDevicesObserver(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(or.c_2 disposable) {
        // Joins the activity's disposables, so the request is disposed along with the activity's
        // other subscriptions.
        activity.disposables.add(disposable);
    }

    @Override
    public void onNext(Object object) {
        BaseResponse<List<CommonConfigResponse>> response = (BaseResponse<List<CommonConfigResponse>>) object;
        if (response.bizCode == 10000) {
            List<CommonConfigResponse> responses = response.data;
            // Only the first entry is read; a null or empty list means the page is not opened.
            if (responses != null && responses.size() > 0) {
                CommonConfigResponse configResponse = responses.get(0);
                if (configResponse != null) {
                    String value = configResponse.getConfigValue();
                    String uid = AccountHelper.getInstance().userId;
                    String mid = DeviceIdManager.instance.getInstallationId();
                    // 后台控制设备
                    if (!TextUtils.isEmpty(value) && ((!TextUtils.isEmpty(mid) && value.contains(mid)) || (!TextUtils.isEmpty(uid) && value.contains(uid)))) {
                        DebugActivity.start(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
