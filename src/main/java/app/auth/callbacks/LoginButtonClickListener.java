/*
 * Click action for the log-in link placed in the mobile input's error text. It opens AuthActivity
 * with the number typed into mobileInput and KEY_IS_EMAIL set to false. It sets none of the
 * sign-up extras that LoginDialogCallback adds.
 */
package app.auth.callbacks;

import android.content.Intent;

import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.account.LoginDialogFragment;
import com.fentedex.news.util.ColoredTextBuilder;

public class LoginButtonClickListener implements ColoredTextBuilder.ActionClickListener {
    private final LoginDialogFragment fragment;

    public LoginButtonClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // The number is read at click time, so any edits made after the error appeared are used.
        String mobileNumber = fragment.mobileInput.getText().toString();
        Intent intent = new Intent(fragment.getContext(), AuthActivity.class);
        intent.putExtra("KEY_MOBILE", mobileNumber);
        intent.putExtra("KEY_IS_EMAIL",false);
        fragment.startActivity(intent);
    }
}
