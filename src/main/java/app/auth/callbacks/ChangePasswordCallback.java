package app.auth.callbacks;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.auth.account.ChangePasswordFragment;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a password change from ChangePasswordFragment. It stops the reset button's
 * loading state first. Then 10000 toasts success and finishes the activity, 11609 marks the
 * password field with the same-password error, and other codes toast the server message; unusable
 * replies toast a generic error.
 */
public class ChangePasswordCallback implements Callback<BaseResponse<String>> {

    public final ChangePasswordFragment fragment;

    public ChangePasswordCallback(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        // A cancelled call, a missing or finishing activity, or a detached fragment skips all UI
        // work and leaves the button in its loading state.
        if (fragment.getActivity() == null
                || fragment.getActivity().isFinishing()
                || call.isCanceled()
                || fragment.isDetached()) {
            return;
        }
        fragment.resetButton.setLoading(false);
        ToastUtils.showToast("error");
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        if (fragment.getActivity() == null
                || fragment.getActivity().isFinishing()
                || call.isCanceled()
                || fragment.isDetached()) {
            return;
        }
        fragment.resetButton.setLoading(false);
        BaseResponse<String> finishPassword = response.body();
        if (!response.isSuccessful() || finishPassword == null) {
            ToastUtils.showToast("error");
            fragment.resetButton.setLoading(false);
            return;
        }
        switch (finishPassword.bizCode) {
            case 10000:
                fragment.resetButton.setLoading(false);
                ToastUtils.showToast(fragment.getActivity().getString(R.string.succeeded));
                fragment.getActivity().finish();
                break;
            // 11609 is shown as an error on the password field, not as a toast.
            case 11609:
                fragment.resetButton.setLoading(false);
                fragment.passwordEditText.setError(fragment.getActivity().getString(R.string.same_passwd_error));
                break;
            default:
                fragment.resetButton.setLoading(false);
                ToastUtils.showToast(finishPassword.message);
                break;
        }
    }
}
