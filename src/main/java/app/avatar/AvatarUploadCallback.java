/*
 * Handles the server reply to an avatar upload from AvatarCropActivity: success updates the cached
 * user avatar and closes the screen with a result, while review, server and network errors all go
 * through AvatarCropActivity.showUploadError.
 */
package app.avatar;

import android.text.TextUtils;

import app.util4.ToastUtils;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.user.AvatarCropActivity;
import com.galviza.britenex.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatarUploadCallback implements Callback<BaseResponse<String>> {

    public final String avatarUrl;

    public final AvatarCropActivity activity;


    public AvatarUploadCallback(AvatarCropActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        // Skips all UI work once the activity is finishing or the call was cancelled, so nothing
        // touches a screen that is going away.
        if (activity.isFinishing() || call.isCanceled()) {
            return;
        }
        BaseResponse<String> res = response.body();
        // An HTTP error or empty body counts as a generic failure before bizCode is read.
        if (!response.isSuccessful() || null == res) {
            AvatarCropActivity.showUploadError(activity, activity.getString(R.string.avatar_failed));
            return;
        }
        switch (res.bizCode) {
            // 12201 reports the image as under review rather than as a failure.
            case 12201:
                AvatarCropActivity.showUploadError(activity, activity.getString(R.string.under_review));
                break;
            case 10000: {
                ToastUtils.showToastRes(R.string.saved);
                // The new URL goes into the locally held user info only when one is loaded.
                if (AccountHelper.getInstance().accountInfo != null) {
                    AccountHelper.getInstance().accountInfo.avatar = avatarUrl;
                }
                // -1 is Activity.RESULT_OK, telling the caller the avatar changed.
                activity.setResult(-1);
                activity.finish();
                break;
            }
            default:
                // Any other code shows the server's message, or the generic text when that is
                // empty.
                if (!TextUtils.isEmpty(res.message)) {
                    AvatarCropActivity.showUploadError(activity, res.message);
                } else {
                    AvatarCropActivity.showUploadError(activity, activity.getString(R.string.avatar_failed));
                }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        if (activity.isFinishing() || call.isCanceled()) {
            return;
        }
        AvatarCropActivity.showUploadError(activity, activity.getString(R.string.avatar_failed));
    }
}
