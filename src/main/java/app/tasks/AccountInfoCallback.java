/*
 * Handles the account info request for ChatActivity. A valid result becomes the activity's
 * UserInfo and is passed to bindUserInfo; any failure is ignored.
 */
package app.tasks;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.chat.data.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountInfoCallback implements Callback<BaseResponse<AccountInfo>> {

    public final ChatActivity activity;

    public AccountInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseResponse<AccountInfo>> call, Response<BaseResponse<AccountInfo>> response) {
        if (!response.isSuccessful()) {
            return;
        }

        final BaseResponse<AccountInfo> bizResp = response.body();
        // Business success means bizCode 10000. A missing body, any other code, or null data all
        // leave userInfo untouched.
        if (null == bizResp || bizResp.bizCode != 10000 || null == bizResp.data) {
            return;
        }

        final AccountInfo accountInfo = bizResp.data;
        // userInfo is stored even while the activity is finishing; only the bindUserInfo call is
        // skipped in that case.
        activity.userInfo = new UserInfo(accountInfo.id, accountInfo.nickname, accountInfo.avatar);
        if (!activity.isFinishing()) {
            activity.bindUserInfo(activity.userInfo);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<AccountInfo>> call, Throwable t) {

    }
}
