/*
 * Handles the Google token result. It reports the result code, the error message and the time
 * elapsed since the activity's startTime. With no token it hides the progress bar. With a token it
 * launches GoogleLoginCoroutine in the activity's lifecycle scope to finish the login.
 */
package app.login.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galviza.login.act.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class GoogleTokenResultCallback extends Lambda<Unit> implements Function3<String, Integer, String, Unit> {

    public final LoginActivity activity;

    public GoogleTokenResultCallback(LoginActivity loginActivity) {
        super(3);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke(String token, Integer code, String errMsg) {
        // The code is unboxed here, so a null code throws before anything is reported.
        int intValue = code.intValue();
        LoginActivity loginActivity = this.activity;
        String valueOf = String.valueOf(intValue);
        // Elapsed milliseconds since the request. For example, startTime 2000 and a current time
        // of 2600 report "600".
        String valueOf2 = String.valueOf(System.currentTimeMillis() - this.activity.startTime);
        loginActivity.reportEvent("google_getToken_result", valueOf, errMsg, valueOf2, null);
        if (token == null) {
            View progressBar = loginActivity.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            // 8 is View.GONE, so the spinner disappears when no token came back.
            progressBar.setVisibility(8);
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loginActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoogleLoginCoroutine(loginActivity, token, null));
        }
        return Unit.INSTANCE;
    }
}
