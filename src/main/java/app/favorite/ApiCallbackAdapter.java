/*
 * Adapts a Retrofit BaseResponse callback to a ResultListener. Network failures, HTTP errors, null
 * bodies and any bizCode other than 10000 all reach onFailed, while cancelled calls reach no
 * listener method at all.
 */
package app.favorite;

import com.fentedex.common.data.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallbackAdapter implements Callback<BaseResponse>{

    public final ResultListener listener;

    /**
     * Only the listener is kept; the manager argument is not stored.
     */
    public ApiCallbackAdapter(FavoriteManager manager, ResultListener resultListener) {
        listener = resultListener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable throwable) {
        if(call.isCanceled()) return;//cancelled calls notify nobody
        listener.onFailed();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if(call.isCanceled()) return;//cancelled calls notify nobody

        if(response.isSuccessful()){
            BaseResponse body = response.body();
            // A bizCode of 10000 is the only success case, reported through the data-less
            // onSuccess overload.
            if(body != null && body.bizCode == 10000){
                listener.onSuccess();
                return;
            }
        }

        listener.onFailed();
    }
}
