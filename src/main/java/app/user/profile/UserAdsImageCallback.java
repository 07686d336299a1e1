/*
 * Retrofit callback that feeds ad images to the presenter's view: a response is shown only when
 * its body exists, its bizCode is 10000 and its list is non-empty.
 */
package app.user.profile;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.user.presenter.UserInfoPresenter;

import app.home.view.MainPageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAdsImageCallback implements Callback<BaseResponse<List<AdsImage>>> {

    public final UserInfoPresenter presenter;

    public UserAdsImageCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<AdsImage>>> call, Response<BaseResponse<List<AdsImage>>> response) {
        final BaseResponse<List<AdsImage>> body = response.body();
        final MainPageView view = presenter.getView();
        if (body != null && body.bizCode == 10000 && body.data != null && body.data.size() > 0) {
            if (view != null) {
                view.showAds(body.data);
            }
        } else {
            // Every other case, including an empty list and a network failure in onFailure, calls
            // showAds(null), so an attached view always gets an answer.
            if (view != null) {
                view.showAds(null);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<AdsImage>>> call, Throwable t) {
        final MainPageView view = presenter.getView();
        if (view != null) {
            view.showAds(null);
        }
    }
}
