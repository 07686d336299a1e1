/*
 * Retrofit callback that takes no action on either a response or a failure, and its constructor
 * keeps no reference to the GuideLineActivity it receives.
 */
package guide;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.guide.GuideLineActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideLineCallback implements Callback<BaseResponse> {

    public GuideLineCallback(GuideLineActivity guideLineActivity) {
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {

    }
}
