/*
 * Looks for the "main_space_tab_dot_show" entry in a config response and passes its value to
 * BriteNexHomeFragment.handleTribeDotConfig. An error, or an empty list, passes null instead.
 * onSubscribe and onComplete do nothing.
 */
package app.home.listeners;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.CommonConfigResponse;
import com.fentedex.news.fragment.BriteNexHomeFragment;

import mr.v_2;
import or.c_2;

import java.util.List;

public class BriteNexDotObserver implements v_2<BaseResponse<List<CommonConfigResponse>>> {
    public BriteNexDotObserver(BriteNexHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final BriteNexHomeFragment fragment;

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        BriteNexHomeFragment.handleTribeDotConfig(fragment, null);
    }

    @Override
    public void onNext(BaseResponse<List<CommonConfigResponse>> listBaseResponse) {
        // When bizCode is not 10000 or data is null, handleTribeDotConfig is not called at all.
        if (listBaseResponse.bizCode == 10000) {
            List<CommonConfigResponse> configResponseList = listBaseResponse.data;
            if (configResponseList != null) {
                if (!configResponseList.isEmpty()) {
                    for (CommonConfigResponse configResponse : configResponseList) {
                        // Only the first entry with this key is used. A non-empty list without the
                        // key also leaves handleTribeDotConfig uncalled.
                        if ("main_space_tab_dot_show".equals(configResponse.getConfigKey())) {
                            configResponse.getConfigValue();
                            BriteNexHomeFragment.handleTribeDotConfig(fragment, configResponse.getConfigValue());
                            break;
                        }
                    }
                } else {
                    BriteNexHomeFragment.handleTribeDotConfig(fragment, null);
                }
            }
        }
    }

    @Override
    public void onSubscribe(c_2 d) {

    }
}
