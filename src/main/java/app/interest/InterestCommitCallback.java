/*
 * Handles the server reply to an interest commit. Only a non-cancelled, successful HTTP response
 * whose body has bizCode 10000 counts; in that case an optional toast is shown and i_2.a is called
 * with "interests_committed" and true. Any other reply is routed to onFailure, which has no
 * visible effect, so the flag stays unset.
 */
package app.interest;

import androidx.constraintlayout.core.state.i_2;

import app.ui.CustomToast;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.InterestEntity;
import com.galviza.britenex.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InterestCommitCallback implements Callback<BaseResponse<?>> {
    public final boolean showToast;

    public InterestCommitCallback(boolean z10) {
        this.showToast = z10;
    }

    @Override
    public void onFailure(Call<BaseResponse<?>> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        call.isCanceled();
    }

    @Override
    public void onResponse(Call<BaseResponse<?>> call, Response<BaseResponse<?>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A cancelled call is dropped before the response is inspected.
        if (call.isCanceled()) {
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        BaseResponse<?> body = response.body();
        Intrinsics.checkNotNull(body);
        if (body.bizCode != 10000) {
            onFailure(call, null);
            return;
        }
        // The toast appears only when the constructor flag is false.
        if (!this.showToast) {
            int i10 = App.defaultFlag;
            CustomToast.showResourceToast(BaseApp.getAppContext(), R.string.customize_successfully, 1).show();
        }
        ArrayList<InterestEntity> arrayList = InterestHelper.cachedInterests;
        i_2.a("interests_committed", true);
    }
}
