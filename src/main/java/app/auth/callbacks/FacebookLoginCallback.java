/*
 * Receives the Facebook SDK login result for EnterPasswordFragment. On success, the access token
 * string is sent to checkThirdAccount with provider "facebook", and ThirdAccountCheckCallback
 * handles the reply. Cancel and error both stop the Facebook button's loading, and an error also
 * shows the network error dialog.
 */
package app.auth.callbacks;

import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.network.ApiService;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.dispatch.ApiFactory;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    private final EnterPasswordFragment fragment;

    public FacebookLoginCallback(EnterPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        String token = loginResult.getAccessToken().getToken();
        // The third argument is passed as null. The same fragment is handed to
        // ThirdAccountCheckCallback so it can act on the check's reply.
        ApiFactory.create(ApiService.class).checkThirdAccount("facebook", token, null)
                .enqueue(new ThirdAccountCheckCallback(fragment));
    }

    @Override
    public void onCancel() {
        fragment.facebookButton.setLoading(false);
    }

    @Override
    public void onError(FacebookException exception) {
        fragment.facebookButton.setLoading(false);
        EnterPasswordFragment.showNetworkErrorDialog(fragment);
    }

}
