/*
 * Reads a config response for the Me tab and opens DebugActivity when the first entry's value
 * contains this device's installation id or the signed-in user's id. onSubscribe hands the
 * subscription object to the fragment's disposables through b. onError and onComplete do nothing,
 * so a failed request leaves the page unchanged.
 */
package app.home.listeners;

import android.text.TextUtils;

import app.device.DeviceIdManager;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.debug.DebugActivity;
import com.fentedex.news.fragment.MeMainTabFragment;

import mr.v_2;
import or.c_2;

import java.util.List;

public class MeTabConfigObserver implements v_2<BaseResponse<List<CommonConfigResponse>>> {

    public final MeMainTabFragment fragment;

    public MeTabConfigObserver(MeMainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(c_2 d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(BaseResponse<List<CommonConfigResponse>> baseResponse) {
        // A response whose bizCode differs from 10000 is ignored.
        if (baseResponse.bizCode == 10000) {
            List<CommonConfigResponse> data = baseResponse.data;
            if (data != null && data.size() > 0) {
                // Only the first entry is examined; any later entries are skipped, and a null
                // first entry ends the check.
                CommonConfigResponse response = data.get(0);
                if (response != null) {
                    String configStr = response.getConfigValue();
                    String userId = AccountHelper.getInstance().userId;
                    // An empty or missing id never matches, because each id is checked with
                    // TextUtils.isEmpty before contains is called.
                    String diid = DeviceIdManager.instance.getInstallationId();
                    // Opens the debug page when this device or user is listed in the config
                    boolean accept = !TextUtils.isEmpty(configStr) && (!TextUtils.isEmpty(diid) && configStr.contains(diid)
                            || !TextUtils.isEmpty(userId) && configStr.contains(userId));
                    if (accept) {
                        DebugActivity.start(fragment.getContext());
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
