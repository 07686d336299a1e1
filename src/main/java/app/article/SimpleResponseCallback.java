/*
 * Reports only whether a request succeeded: onSuccess when the HTTP call succeeds and the body has
 * bizCode 10000, onFailed otherwise. It ignores the repository argument, does not need data and
 * does not check for cancellation.
 */
package app.article;

import com.fentedex.common.data.BaseResponse;

import app.favorite.ResultListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 判断请求是否成功
 */
public class SimpleResponseCallback implements Callback<BaseResponse> {

    public final ResultListener listener;

    public SimpleResponseCallback(ArticleRepository repository, ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse> calling, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            BaseResponse baseResponse = response.body();

            if (baseResponse != null && baseResponse.bizCode == 10000) {
                listener.onSuccess();
                return;
            }
        }

        listener.onFailed();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        listener.onFailed();
    }
}
