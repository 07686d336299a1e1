/*
 * Retrofit callback that turns the returned ad images into banner data and shows them in the tribe
 * detail view. Failures are ignored and leave the banners as they were.
 */
package app.tribe;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.tribe.view.TribeDetailView;

public class TribeAdsCallback implements Callback<BaseResponse<List<AdsImage>>> {
    public final TribeHomePagePresenter presenter;

    public TribeAdsCallback(TribeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse<List<AdsImage>>> call, @NonNull Response<BaseResponse<List<AdsImage>>> response) {
        // The view is checked first, so a response that arrives after the view is gone or
        // finishing is dropped.
        TribeDetailView view = presenter.getView();
        if (view == null || view.isFinishing()) {
            return;
        }
        // Unlike the stream observers, this checks only HTTP success and a non-null body, not
        // bizCode; body().data is passed on even if it is null.
        if (response.isSuccessful() && response.body() != null) {
            view.showBanners(CommonBannerData.createListByAdsImages(response.body().data));
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse<List<AdsImage>>> call, @NonNull Throwable t) {

    }
}
