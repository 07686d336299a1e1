/*
 * Handles the reply to a location request for LocalNewsPresenter. A usable reply is stored as JSON
 * under current_location, and anything else stores the saved default location there. Either way,
 * loadLocalArticles is then called with the same owner, forceRefresh and onDone.
 */
package app.callback3;

import androidx.annotation.NonNull;

import app.core2.PrefUtils;
import app.util9.PrefsCache;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.LocationModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationCallback implements Callback<BaseResponse<LocationModel>> {
    public final LocalNewsPresenter owner;
    public final boolean forceRefresh;
    public final DataCallback onDone;

    public LocationCallback(LocalNewsPresenter owner, boolean forceRefresh, DataCallback onDone) {
        this.owner = owner;
        this.forceRefresh = forceRefresh;
        this.onDone = onDone;
    }

    @Override
    public void onFailure(Call<BaseResponse<LocationModel>> call, Throwable t) {
        // A canceled call stops here, so loadLocalArticles is not called and onDone is not passed
        // on.
        if (call.isCanceled()) {
            return;
        }
        // fall back to the stored default location
        String aLatitudeLongitude  =
                PrefsCache.getNewsPrefs().getString("local_default_location", null);
        // If no default was saved, getString returns null and null is written as the current
        // location.
        PrefUtils.saveString("current_location", aLatitudeLongitude);
        LocalNewsPresenter.loadLocalArticles(owner, forceRefresh, onDone);
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse<LocationModel>> call, @NonNull Response<BaseResponse<LocationModel>> response) {
        if (call.isCanceled()) {
            return;
        }
        // Only a successful HTTP reply whose body has bizCode 10000 and non-null data counts;
        // every other case goes through onFailure with a null Throwable, which onFailure never
        // reads.
        if (response.isSuccessful() && response.body() != null && (response.body().bizCode == 10000)) {
            LocationModel bean = response.body().data;
            if (bean != null) {
                PrefsCache.getNewsPrefs()
                        .edit()
                        .putString("current_location", new Gson().toJson(bean))
                        .apply();
                LocalNewsPresenter.loadLocalArticles(owner, forceRefresh, onDone);
            } else {
                onFailure(call,null);
            }
        } else {
            onFailure(call,null);
        }
    }
}
