/*
 * Retrofit callback for the urge-post bubble request: a usable result is shown on the presenter's
 * view, and every other response passes null to showUrgePostBubble. UserFollowCheckCallback
 * enqueues it after the follow check returns true.
 */
package app.user.profile;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.UrgePostBubble;
import com.fentedex.news.user.presenter.UserInfoPresenter;

import app.home.view.MainPageView;

import unnamed.StringBuilders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UrgePostBubbleCallback implements Callback<BaseResponse<UrgePostBubble>> {

    public final UserInfoPresenter presenter;

    public UrgePostBubbleCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponse<UrgePostBubble>> call, Response<BaseResponse<UrgePostBubble>> response) {
        if (response.isSuccessful()) {
            BaseResponse<UrgePostBubble> body = response.body();
            StringBuilders.create("loadUpdateRequestNumbers onResponse body: ").append(body.data);
            // A bizCode other than 10000 and missing data both fall to the null branch, so an
            // attached view is always told something once a response arrives.
            if (body.bizCode == 10000 && body.data != null) {
                MainPageView view = presenter.getView();
                if (view != null) {
                    view.showUrgePostBubble(body.data);
                }
            } else {
                MainPageView view = presenter.getView();
                if (view != null) {
                    view.showUrgePostBubble(null);
                }
            }
        } else {
            // A non-2xx HTTP status is handled the same as an unusable body.
            MainPageView view = presenter.getView();
            if (view != null) {
                view.showUrgePostBubble(null);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<UrgePostBubble>> call, Throwable t) {
        new StringBuilder().append("loadUpdateRequestNumbers onResponse onFailure: ").append(t).toString();
    }
}
