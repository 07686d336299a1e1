/*
 * Handles the server answer to saving the photo wall links. A successful call whose data flag is
 * true shows a toast, copies the links into the cached user info and closes the activity with an
 * OK result. Any other outcome shows a message instead. Every branch is skipped once the fragment
 * is being removed or the call was cancelled.
 */
package app.avatar;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.user.UserAlbumCropFragment;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatarSaveCallback implements Callback<BaseResponse<Boolean>> {
    private final UserAlbumCropFragment fragment;
    /**
     * The ordered links that were sent; they are assigned to the cached profile only after the
     * server reports true.
     */
    private final List uploadedUrls;

    public AvatarSaveCallback(UserAlbumCropFragment fragment, List uploadedUrls) {
        this.fragment = fragment;
        this.uploadedUrls = uploadedUrls;
    }

    @Override
    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {

        if (!fragment.isRemoving() && !call.isCanceled()) {
            BaseResponse<Boolean> baseResponse = response.body();
            // An HTTP error or an empty body shows the HTTP status message and leaves the screen
            // open.
            if (!response.isSuccessful() || baseResponse == null) {
                fragment.showMessage(response.message());
                return;
            }
            if (baseResponse.data) {
                ToastUtils.showToastRes(R.string.saved);
                // With no cached user info, the local profile is not updated, but the screen still
                // closes.
                if (AccountHelper.getInstance().accountInfo != null) {
                    AccountHelper.getInstance().accountInfo.backgroundImages = uploadedUrls;
                }
                if (fragment.getActivity() != null) {
                    // -1 is Activity.RESULT_OK
                    fragment.getActivity().setResult(-1);
                    fragment.getActivity().finish();
                }
            } else {
                // A false flag shows an empty message and keeps the activity open.
                fragment.showMessage("");
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {

        if (!fragment.isRemoving() && !call.isCanceled()) {
            // Network failures show the generic avatar failure string.
            fragment.showMessage(fragment.getString(R.string.avatar_failed));
        }
    }
}
