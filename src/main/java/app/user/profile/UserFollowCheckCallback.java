/*
 * Handles the follow-check result for userId. A true answer chains a second request for the
 * urge-post bubble, which UrgePostBubbleCallback handles, while a false answer calls
 * setRefreshEnabled(false) on the view.
 */
package app.user.profile;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.user.contract.UserInfoContract$Model;
import com.fentedex.news.user.presenter.UserInfoPresenter;

import app.home.view.MainPageView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFollowCheckCallback implements Callback<BaseResponse<Boolean>> {

    public final UserInfoPresenter presenter;
    public final String userId;

    public UserFollowCheckCallback(UserInfoPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
        Objects.toString(response.body());
        // Each guard below returns silently, so a failed HTTP status, a null body, a bizCode other
        // than 10000, null data or a missing view leaves the view unchanged and starts no further
        // request.
        if (response.isSuccessful()) {
            BaseResponse<Boolean> body = response.body();
            if (body == null) {
                return;
            }

            if (body.bizCode != 10000) {
                return;
            }

            if (body.data == null) {
                return;
            }

            MainPageView view = presenter.getView();
            if (view == null) {
                return;
            }

            // body.data is a Boolean that is unboxed here, and the null check above keeps the
            // unboxing from throwing.
            if (body.data) {
                ((UserInfoContract$Model) presenter.model)
                        .getUrgePostBubble(userId)
                        .enqueue(new UrgePostBubbleCallback(presenter));
            } else {
                view.setRefreshEnabled(false);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
        t.getMessage();
    }
}
