/*
 * Retrofit callback of an urge to post on another user's profile: once the server accepts it,
 * the urge-post bubble is asked for again, so the header shows the new count.
 */
package callback;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.user.presenter.UserInfoPresenter;

import app.user.profile.UrgePostBubbleCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UrgePostAddCallback implements Callback<BaseResponse<Boolean>> {
    public final UserInfoPresenter presenter;
    public final String userId;

    public UrgePostAddCallback(UserInfoPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
        BaseResponse<Boolean> body = response.body();
        if (response.isSuccessful() && body != null && body.bizCode == 10000) {
            presenter.model.getUrgePostBubble(userId).enqueue(new UrgePostBubbleCallback(presenter));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
    }
}
