/*
 * Completes an avatar change request for ChangeAvatarActivity: the loading view is cleared first
 * on every path, code 10000 closes the screen with RESULT_OK and a toast, and every other outcome
 * leaves the screen open with an error.
 */
package app.avatar;

import android.app.Activity;
import android.text.TextUtils;

import app.ui.CustomToast;
import app.util4.ToastUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.user.ChangeAvatarActivity;
import com.galviza.britenex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatarResponseCallback implements Callback<BaseResponse<String>> {

    public final ChangeAvatarActivity activity;

    public AvatarResponseCallback(ChangeAvatarActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        this.activity.loadingView.setLoading(false);
        // Network failures use the activity's error display rather than a toast.
        this.activity.showUploadError(this.activity.getString(R.string.avatar_failed));
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        this.activity.loadingView.setLoading(false);
        BaseResponse<String> res = response.body();
        // An HTTP error or missing body is treated like a network failure.
        if (!response.isSuccessful() || null == res) {
            this.activity.showUploadError(this.activity.getString(R.string.avatar_failed));
            return;
        }
        switch (res.bizCode) {
            case 10000: {
                // The result is set before finish so the caller receives it.
                this.activity.setResult(Activity.RESULT_OK);
                int n = App.DEFAULT_VALUE;
                CustomToast.showCustomToast(BaseApp.getAppContext(), this.activity.getString(R.string.avatar_saved), 0).show();
                this.activity.finish();
                return;
            }
            default:
                // Business errors appear as a plain toast with the server text, or the generic
                // message when that is empty, and the screen stays open for another try.
                if (!TextUtils.isEmpty(res.message)) {
                    ToastUtils.showToast(res.message);
                } else {
                    ToastUtils.showToast(this.activity.getString(R.string.avatar_failed));
                }
                break;
        }
    }


}
