/*
 * Receives a config list response and copies the for_you_reward_show value into preferences when
 * the response has business code 10000 and data; the timer argument is not stored, and subscribe,
 * error and completion do nothing.
 */
package app.reward;

import app.core2.PrefUtils;
import io.reactivex.disposables.Disposable;
import reactive.Observer2;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.CommonConfigResponse;

import java.util.List;

public class RewardConfigListener implements Observer2<BaseResponse<List<CommonConfigResponse>>> {

    public RewardConfigListener(RewardTimer timer) {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<List<CommonConfigResponse>> listBaseResponse) {
        if (listBaseResponse.bizCode == 10000 && listBaseResponse.data != null) {
            // If several entries share the key, each is saved in turn, so the last one wins.
            for (CommonConfigResponse configResponse : listBaseResponse.data) {
                if ("for_you_reward_show".equals(configResponse.getConfigKey())) {
                    PrefUtils.saveString("for_you_reward_show", configResponse.getConfigValue());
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
