/*
 * Retrofit callback that stores a per-country display flag from the server. On a successful HTTP
 * response whose body has bizCode 10000, the Boolean data is saved in prefs and also mirrored into
 * FeedManager.lastCountryFetchTime. A failure, an empty body or any other bizCode leaves both
 * untouched.
 */
package com.fentedex.news.activity;

import androidx.annotation.NonNull;

import app.config3.FeedManager;
import app.country.CountryManager;
import app.util9.PrefsCache;

import com.fentedex.common.data.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowNewStyleCallback implements Callback<BaseResponse<Boolean>> {
    public ShowNewStyleCallback(MainActivity activity) {
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Response<BaseResponse<Boolean>> response) {
        final boolean value;
        if (response.isSuccessful() && (response.body()) != null) {
            BaseResponse<Boolean> r = response.body();
            if (r.bizCode == 10000) {
                value = r.data;
                // The key ends with the current country id, so each country keeps its own stored
                // value.
                PrefsCache.getNewsPrefs().edit().putBoolean("feed_single_show_new_style_" + CountryManager.getCountryId(), value).apply();
                // A true value maps to 4 and a false value to 0.
                FeedManager.lastCountryFetchTime = value ? 4 : 0;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Throwable t) {
    }
}
