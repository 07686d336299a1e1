/*
 * Runs when the log-in link in the mobile field's error tip is tapped. It reads the typed number
 * and hides the keyboard. It then pops the whole back stack with disableAnimation raised and opens
 * the password screen for that number.
 */
package app.auth.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentedex.news.auth.account.EnterMobileFragment;
import com.fentedex.news.auth.account.EnterPasswordFragment;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.util.ColoredTextBuilder;

import app.util4.KeyboardUtils;

public class MobileLoginTipClickListener implements ColoredTextBuilder.ActionClickListener {

    private final EnterMobileFragment fragment;

    public MobileLoginTipClickListener(EnterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        String mobile = fragment.mobileInput.getText().toString();
        KeyboardUtils.hideKeyboard(fragment.mobileInput);
        // The static flag is set only for the duration of the pop and cleared right after, so
        // later navigation behaves normally.
        NewsBaseFragment.disableAnimation = true;
        fragment.getActivity().getSupportFragmentManager()
            .popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NewsBaseFragment.disableAnimation = false;

        Fragment fragment2 = new EnterPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        fragment2.setArguments(bundle);
        // No addToBackStack is used, so the password screen becomes the bottom of the cleared
        // stack.
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
            .replace(android.R.id.content, fragment2)
            .commitAllowingStateLoss();
    }
}
