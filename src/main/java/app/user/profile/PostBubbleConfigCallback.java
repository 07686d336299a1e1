/*
 * Fetches the profile post-bubble text, caches it in the JSON config preferences and shows it as a
 * message on the presenter's view. A fresh value overwrites the cached one. When the HTTP status
 * fails or the request errors, onFailure shows the last cached value instead.
 */
package app.user.profile;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.user.presenter.UserInfoPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import app.home.view.MainPageView;

import app.util9.PrefsCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostBubbleConfigCallback implements Callback<BaseResponse<JsonArray>> {

    public final UserInfoPresenter presenter;

    public PostBubbleConfigCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponse<JsonArray>> call, Response<BaseResponse<JsonArray>> response) {
        if (response.isSuccessful()) {
            BaseResponse<JsonArray> body = response.body();
            new StringBuilder().append("getPostBubbleText: ").append(body).toString();
            // A null body, a bizCode other than 10000 or an empty array returns early without
            // falling back to the cache, so nothing is shown in those cases.
            if (body == null) {
                return;
            }

            if (body.bizCode != 10000) {
                return;
            }

            if (body.data == null || body.data.size() == 0) {
                return;
            }

            // Only the first array element is read, and it must be a JSON object or
            // getAsJsonObject throws; a missing configValue key ends the method.
            JsonElement element = body.data.get(0).getAsJsonObject().get("configValue");
            if (element == null || element.isJsonNull()) {
                return;
            }
            String value = element.getAsString();

            // The value is stored even when it is empty, but only non-empty text is shown.
            PrefsCache.getJsonConfigPrefs().edit().putString("profile_post_bubble_config", value).apply();

            MainPageView view = presenter.getView();
            if (view != null) {
                if (!TextUtils.isEmpty(value)) {
                    view.showMessage(value);
                }
            }
        } else {
            // The new Throwable is passed only so the cached-value fallback in onFailure runs.
            Throwable throwable = new Throwable();
            onFailure(call, throwable);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<JsonArray>> call, Throwable t) {

        MainPageView mainPageView = presenter.getView();
        String value = PrefsCache.getJsonConfigPrefs().getString("profile_post_bubble_config", null);
        if (mainPageView != null) {
            if (!TextUtils.isEmpty(value)) {
                mainPageView.showMessage(value);
            }
        }
    }
}
