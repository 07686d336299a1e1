/*
 * Retrofit callback that writes a tip into the holder's tvNotMeTip view, built from
 * user_has_no_post_tip and the account's nickname. It acts only when the holder's attached flag is
 * false, the HTTP call succeeded, the body's bizCode equals 10000 and data is present. Any other
 * response, and every failure, leaves the view untouched.
 */
package app.more.state;

import android.text.TextUtils;
import android.widget.TextView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.galviza.britenex.R;

import app.storage.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final public class AccountInfoCallback implements Callback<BaseResponse<AccountInfo>> {
    public final UserCenterViewHolder2 owner;

    public AccountInfoCallback(UserCenterViewHolder2 userCenterViewHolder) {
        this.owner = userCenterViewHolder;
    }

    @Override
    public void onResponse(Call<BaseResponse<AccountInfo>> call, Response<BaseResponse<AccountInfo>> response) {
        UserCenterViewHolder2 holder = this.owner;
        if (!holder.attached) {
            if (response.isSuccessful()) {
                BaseResponse baseResponse = response.body();
                if (baseResponse != null && baseResponse.bizCode == 10000 && baseResponse.data != null) {
                    UserCenterViewHolder2 userCenterViewHolder = holder;
                    Object obj = baseResponse.data;
                    String nickname = ((AccountInfo) obj).nickname;
                    // Fall back to a name derived from the user id
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = ImageLoader.getNameByUserId(this.owner.userId);
                    }
                    TextView textView = userCenterViewHolder.tvNotMeTip;
                    // The nickname fills the placeholder in user_has_no_post_tip, and the string
                    // is resolved through the application context.
                    textView.setText(BaseApp.getAppContext().getString(R.string.user_has_no_post_tip, nickname));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<AccountInfo>> call, Throwable th) {
    }
}
