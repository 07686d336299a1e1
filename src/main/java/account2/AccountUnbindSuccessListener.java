/*
 * Once a string token arrives on success, calls ApiService.deleteByDevice with the second client
 * id and that token. It queues the call and passes the Retrofit callback it was given, such as
 * UnbindCallback, to receive the result.
 */
package account2;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.network.ApiService;
import com.google.android.gms.tasks.OnSuccessListener;

import app.device.ClientIds;
import app.dispatch.ApiFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class AccountUnbindSuccessListener implements OnSuccessListener<String> {

    /**
     * The AccountHelper argument is not stored; only the callback is kept.
     */
    public AccountUnbindSuccessListener(AccountHelper account, Callback<ResponseBody> callback) {
        this.callback = callback;
    }

    public final Callback<ResponseBody> callback;

    @Override
    public void onSuccess(String token) {
        ApiService service = ApiFactory.getService(ApiService.class);
        Call<ResponseBody> call = service.deleteByDevice(ClientIds.getClientId2(), token);
        // enqueue runs the request asynchronously, so onSuccess returns before any response
        // reaches the callback.
        call.enqueue(callback);
    }
}
