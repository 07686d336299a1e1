/*
 * Reports how an unbind network call ended as a Firebase Analytics "unbind" event that carries a
 * "success" value. A response that returns normally logs 1 when successful and 0 otherwise. A call
 * failure logs the bundle returned by the helper call in onFailure instead. The AccountHelper
 * supplies the context that FirebaseAnalytics needs.
 */
package account2;

import android.os.Bundle;

import com.fentedex.common.account.AccountHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnbindCallback implements Callback<ResponseBody> {
    public UnbindCallback(AccountHelper account) {
        this.account = account;
    }

    public final AccountHelper account;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Bundle bundle = android.support.v4.media.session.a_2.a("success", 0);
        FirebaseAnalytics.getInstance(account.context).logEvent("unbind", bundle);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Bundle bundle = new Bundle();
        // isSuccessful is true only for HTTP codes 200 to 299, so a 404 or 500 logs 0 here.
        bundle.putInt("success", response.isSuccessful() ? 1 : 0);
        FirebaseAnalytics.getInstance(account.context).logEvent("unbind", bundle);
    }
}
