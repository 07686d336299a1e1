/*
 * Adapts the Retrofit callback for a related-news request to a DataCallback. Transport failures
 * are forwarded to it, while only usable responses deliver their article list. The holder argument
 * is not stored.
 */
package com.fentedex.news.adapter;

import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import java.util.List;

import app.callback3.DataCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedNewsCallback implements Callback<BaseResponse<List<ListArticle>>> {

    public final DataCallback callback;

    public RelatedNewsCallback(RelatedNewsAdapter.RelatedNewsViewHolder2 holder, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
        // Cancelled calls, HTTP errors, a null body and any bizCode other than 10000 all return
        // here without calling either callback method.
        if (call != null && call.isCanceled()) return;
        if (response == null || !response.isSuccessful()) return;

        final BaseResponse<List<ListArticle>> body = response.body();

        if (body == null || body.bizCode != 10000) return;

        final List<ListArticle> data = body.data;

        // The data list is passed on as received, even if it is null.
        callback.onGetData(data);
    }
}
