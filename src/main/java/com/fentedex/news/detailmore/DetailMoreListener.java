/*
 * Sends the reports that the article menus build (copyright issue, "report", "hide all from this
 * author", a typed complaint) as JSON to contentQuery/report, and tells a DetailMoreCallback how it
 * went.
 */
package com.fentedex.news.detailmore;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailMoreListener {
    public static final DetailMoreListener instance = new DetailMoreListener();

    public static DetailMoreListener getInstance() {
        return instance;
    }

    public void report(String json, final DetailMoreCallback callback) {
        ApiFactory.getService(ApiService.class).addOtherReport(json).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                    callback.onSuccess();
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                callback.onFailed();
            }
        });
    }

    public interface DetailMoreCallback {
        void onSuccess();

        void onFailed();
    }
}
