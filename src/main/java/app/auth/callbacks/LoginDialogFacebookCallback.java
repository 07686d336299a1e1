/*
 * Receives the Facebook SDK login result for LoginDialogFragment. On success it sends a report and
 * hands the access token to the fragment's third-party login. It then starts an asynchronous Graph
 * "me" request, and FacebookProfileCallback stores that reply as profile info. An error shows a
 * login-failed toast, and a cancel does nothing.
 */
package app.auth.callbacks;

import com.fentedex.news.auth.account.LoginDialogFragment;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.galviza.britenex.R;

import app.click3.ReportSender;
import app.util4.ToastUtils;

public class LoginDialogFacebookCallback implements FacebookCallback<LoginResult> {
    private final LoginDialogFragment fragment;

    public LoginDialogFacebookCallback(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        ReportSender.sendReport("success", "facebook_login");
        // Login starts before the profile request is sent, and neither waits for the other, so the
        // profile can arrive after login has finished.
        fragment.loginWithThirdParty("facebook", loginResult.getAccessToken().getToken(), null);

        // 请求FacebookProfile
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this));
        request.executeAsync();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        ToastUtils.showToastRes(R.string.login_failed);
    }
}
