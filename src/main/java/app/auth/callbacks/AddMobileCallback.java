package app.auth.callbacks;

import android.app.Activity;
import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.auth.account.AddMobileNumberFragment;
import com.fentedex.news.network.ApiService;
import com.google.gson.JsonObject;

import app.dispatch.ApiFactory;
import app.util4.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the request that checks a phone number to bind, sent from
 * AddMobileNumberFragment. After restoring the next button, codes 10000 and 11601 chain into a
 * THIRD_PARTY_BIND SMS code request whose reply goes to AddMobileSendCallback. Other codes show a
 * message dialog, a field error, a toast, or nothing.
 */
public class AddMobileCallback implements Callback<BaseResponse<JsonObject>> {

    public final AddMobileNumberFragment fragment;
    public final String phoneNumber;

    public AddMobileCallback(AddMobileNumberFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonObject>> call, Throwable t) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()
                || fragment.isDetached()) {
            return;
        }
        fragment.nextButton.setLoading(false);
        // The button is enabled again only if the number field still has text.
        fragment.nextButton.setEnabled(!TextUtils.isEmpty(fragment.mobileEditText.getText()));
        // showErrorDialog(null) is the fragment's generic error path, used for network failures and
        // unusable replies.
        fragment.showErrorDialog(null);
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonObject>> call, Response<BaseResponse<JsonObject>> response) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()
                || fragment.isDetached()) {
            return;
        }
        fragment.nextButton.setLoading(false);
        fragment.nextButton.setEnabled(!TextUtils.isEmpty(fragment.mobileEditText.getText()));
        BaseResponse<JsonObject> baseResponse = response.body();
        if (!response.isSuccessful() || baseResponse == null) {
            fragment.showErrorDialog(null);
            return;
        }
        switch (baseResponse.bizCode) {
            case 10000:
            case 11601:
                // Without connectivity the follow-up request is not sent and the generic error
                // shows instead.
                if (!ConnectivityMonitor.getInstance().connected) {
                    fragment.showErrorDialog(null);
                } else {
                    ApiFactory.create(ApiService.class)
                            .requestSmsCode(phoneNumber, "THIRD_PARTY_BIND", fragment.token)
                            .enqueue(new AddMobileSendCallback(fragment, phoneNumber));
                }
                break;
            case 11602:
                AddMobileNumberFragment.showFrozenAccountDialog(fragment, baseResponse.message);
                break;
            // Code 11703 gives no feedback at all here.
            case 11703:
                break;
            case 11001:
                fragment.mobileEditText.setError(fragment.getString(fragment.mobileErrorRes));
                break;
            default:
                ToastUtils.showToast(baseResponse.message);
        }
    }
}
