/*
 * Loads a user's account info in one of two ways: by handing a refresh to AccountHelper, or by
 * enqueuing the model's request and pushing a good result to the MainPageView. The model and view
 * come from BasePresenter. The view is looked up only when the response arrives, not when the
 * request starts.
 */
package com.fentedex.news.user.presenter;

import android.text.TextUtils;

import app.home.view.MainPageView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.user.contract.UserInfoContract$Model;
import com.fentedex.news.user.contract.UserInfoContract$Presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoPresenter extends UserInfoContract$Presenter {

    public void loadAccountInfo(String userId,boolean needUpdate) {
        // A null or empty id stops here, so no request is made.
        if (TextUtils.isEmpty(userId)){
            return;
        }
        // A refresh request goes to AccountHelper, which stores the new info and hands it back to
        // be shown; the model request below is skipped.
        if (needUpdate){
            AccountHelper.getInstance().fetchAccountInfo(new AccountHelper.AccountInfoCallback() {
                @Override
                public void onAccountInfo(AccountInfo accountInfo) {
                    MainPageView view = getView();
                    if (view != null) {
                        view.showAccountInfo(accountInfo);
                    }
                }
            });
            return;
        }
        model.getAccountInfo(userId).enqueue(new Callback<BaseResponse<AccountInfo>>() {

            @Override
            public void onResponse(Call<BaseResponse<AccountInfo>> call, Response<BaseResponse<AccountInfo>> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                BaseResponse<AccountInfo> body = response.body();
                // The view is updated only for a non-null body whose bizCode is 10000 and whose
                // data is present; any other response is dropped.
                if (body != null && body.bizCode == 10000 && body.data != null) {
                    // The view is read at callback time, and the null check covers a view that is
                    // gone by then.
                    MainPageView view = getView();
                    if (view != null) {
                        view.showAccountInfo(body.data);
                    }
                }
            }

            // Failures are ignored, so the view keeps whatever it already showed.
            @Override
            public void onFailure(Call<BaseResponse<AccountInfo>> call, Throwable t) {

            }
        });
    }

}
