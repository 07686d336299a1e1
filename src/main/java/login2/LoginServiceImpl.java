/*
 * Starts either a Google sign-in flow or the LoginTransitActivity screen from a ComponentActivity,
 * and stores the caller's three-argument callback for whichever flow was started.
 * registerLaunchers must run first, because login only launches through the launchers it creates;
 * before that, login stores the callback but launches nothing. Results go to
 * ActivityResultHandler2 and FragmentResultCallback, each constructed with this service. signOut
 * builds the same Google options from the app-wide context and signs that client out.
 */
package login2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.group.ActivityResultHandler2;
import app.ui.action.FragmentResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.galviza.audiolive.common.service.LoginService;
import com.galviza.framework.base.FwApp;
import com.galviza.login_lib.LoginTransitActivity;
import com.galviza.britenex.R;


@Route(path = "/login_lib/LoginServiceImpl")
public final class LoginServiceImpl implements LoginService {
    public ActivityResultLauncher<Intent> googleSignInLauncher;
    public ActivityResultLauncher<Intent> loginTransitLauncher;
    /**
     * Set by login when i == 1 and set again on every later call; nothing in this class clears it.
     */
    public kotlin.jvm.functions.Function3<? super String, ? super Integer, ? super String, kotlin.Unit> googleSignInCallback = null;
    public kotlin.jvm.functions.Function3<? super String, ? super Integer, ? super String, kotlin.Unit> loginTransitCallback = null;

    @Override
    public void init(Context context) {
    }

    @Override
    public void signOut() {
        // Builds the same options as the Google branch of login, but from FwApp.appContext because no
        // activity is passed in.
        String string = FwApp.appContext.getString(R.string.server_client_id);
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(string).requestEmail().build();
        GoogleSignIn.getClient(FwApp.appContext, build).signOut();
    }

    @Override
    public void registerLaunchers(ComponentActivity componentActivity) {
        // The Activity Result API requires registerForActivityResult to be called before the
        // activity is started, so this must run during the activity's setup.
        this.googleSignInLauncher = componentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new ActivityResultHandler2(this));
        this.loginTransitLauncher = componentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentResultCallback(this));
    }

    // i == 2 starts LoginTransitActivity, i == 1 starts Google sign-in
    @Override
    public void login(ComponentActivity componentActivity, int i, kotlin.jvm.functions.Function3<? super String, ? super Integer, ? super String, kotlin.Unit> function3) {
        if (i == 2) {
            this.loginTransitCallback = function3;
            Intent intent = new Intent(componentActivity, LoginTransitActivity.class);
            ActivityResultLauncher<Intent> activityResultLauncher = this.loginTransitLauncher;
            // A null launcher means registerLaunchers was never called; the callback is still
            // stored, but nothing is launched.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent);
            }
        } else if (i == 1) {
            this.googleSignInCallback = function3;
            String string = componentActivity.getString(R.string.server_client_id);
            GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(string).requestEmail().build();
            Intent signInIntent = GoogleSignIn.getClient(componentActivity, build).getSignInIntent();
            ActivityResultLauncher<Intent> activityResultLauncher2 = this.googleSignInLauncher;
            if (activityResultLauncher2 != null) {
                activityResultLauncher2.launch(signInIntent);
            }
        }
    }
}
