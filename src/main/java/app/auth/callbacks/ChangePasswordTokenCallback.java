/*
 * Handles the old-password check sent from EnterOldPasswordFragment, which tracks it in
 * passwordCall. After leaving early when the screen is gone or the call was cancelled, it clears
 * passwordCall. A 10000 result with data reads a token and pushes ChangePasswordFragment with it.
 * Any other bizCode puts the server message on the password input as an error. Transport failures
 * and unsuccessful or empty bodies toast "error".
 */
package app.auth.callbacks;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.account.ChangePasswordFragment;
import com.fentedex.news.auth.account.EnterOldPasswordFragment;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.util4.ToastUtils;
import app.util9.JsonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordTokenCallback implements Callback<BaseResponse<JsonObject>> {

    private final EnterOldPasswordFragment fragment;

    public ChangePasswordTokenCallback(EnterOldPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        // Retrofit delivers cancellations to onFailure as well, and they produce no toast here.
        if (call.isCanceled()) {
            return;
        }
        fragment.passwordCall = null;
        fragment.loginButton.setLoading(false);
        ToastUtils.showToast("error");
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call,
                           Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing() || fragment.isDetached()) {
            return;
        }
        if (call.isCanceled()) {
            return;
        }
        fragment.passwordCall = null;
        BaseResponse<JsonObject> result = response.body();
        if (response.isSuccessful() && result != null) {
            // Any code other than 10000 is shown inline on the password field with the server
            // message as its text.
            if (result.bizCode != 10000) {
                fragment.passwordInput.setError(result.message);
                fragment.loginButton.setLoading(false);
            } else if (result.data != null) {
                fragment.loginButton.setLoading(false);
                // The token may be null if data has no token field. It is passed to
                // ChangePasswordFragment under "token".
                String token = JsonUtils.getStringOrNull(result.data, "token");
                Fragment fragment2 = new ChangePasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                fragment2.setArguments(bundle);
                // Added to the back stack with slide animations, so Back returns to the
                // old-password screen.
                fragment.getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(android.R.id.content, fragment2)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            } else {
                fragment.loginButton.setLoading(false);
                ToastUtils.showToast("error");
            }
        } else {
            fragment.loginButton.setLoading(false);
            // Transport failures and non-2xx or empty responses end in the same plain "error"
            // toast.
            ToastUtils.showToast("error");
        }
    }

}
