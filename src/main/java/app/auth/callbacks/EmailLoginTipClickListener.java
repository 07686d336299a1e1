/*
 * Runs when the log-in link in the email field's error tip is tapped. It reads the typed email and
 * hides the keyboard. It then pops the whole back stack and replaces the content with the password
 * screen for that email.
 */
package app.auth.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentedex.news.auth.account.EnterEmailFragment;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.util.ColoredTextBuilder;

import app.util4.KeyboardUtils;

public class EmailLoginTipClickListener implements ColoredTextBuilder.ActionClickListener {

    private final EnterEmailFragment fragment;

    public EmailLoginTipClickListener(EnterEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        String email = fragment.emailEditText.getText().toString();
        KeyboardUtils.hideKeyboard(fragment.emailEditText);
        // disableAnimation is a static flag that is raised only around this pop, so NewsBaseFragment
        // can treat the pop differently. It is reset right after so that later navigation is not
        // affected.
        NewsBaseFragment.disableAnimation = true;
        fragment.getActivity().getSupportFragmentManager()
            .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NewsBaseFragment.disableAnimation = false;

        Fragment fragment2 = new EnterPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", email);
        bundle.putBoolean("is_email", true);
        fragment2.setArguments(bundle);
        // There is no addToBackStack here, so the cleared stack is not restored when the user
        // presses Back from the password screen.
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
            .replace(android.R.id.content, fragment2)
            .commitAllowingStateLoss();
    }

}
