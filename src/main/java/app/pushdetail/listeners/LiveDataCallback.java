/*
 * Publishes a list of recommended articles from a Retrofit response to the view model's
 * recommendArticles LiveData. Nothing is published, and no other state is touched, when the call
 * was cancelled, when the HTTP status or business code is not accepted, or when the data is null
 * or empty; failures are ignored.
 */
package app.pushdetail.listeners;

import androidx.lifecycle.MutableLiveData;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDataCallback implements Callback {

    public final PushNewsDetailsViewModel viewModel;

    public LiveDataCallback(PushNewsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (call.isCanceled()) {
            return;
        }

        if (response.isSuccessful() && response.body() != null) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            // Business code 10000 is the only accepted value, the same as in RecommendCallback.
            if (((BaseResponse) body).bizCode == 10000) {
                Object body1 = response.body();
                Intrinsics.checkNotNull(body1);
                if (((BaseResponse) body1).data != null) {
                    Object body2 = response.body();
                    Intrinsics.checkNotNull(body2);
                    Object data = ((BaseResponse) body2).data;
                    Intrinsics.checkNotNull(data);
                    // data is treated as a Collection; an empty list keeps the previous LiveData
                    // value, so observers are not notified.
                    if (!((Collection) data).isEmpty()) {
                        MutableLiveData mutableLiveData = viewModel.recommendArticles;
                        Object body3 = response.body();
                        Intrinsics.checkNotNull(body3);
                        // LiveData allows setValue only on the main thread, so this callback must
                        // be delivered there.
                        mutableLiveData.setValue(((BaseResponse) body3).data);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
