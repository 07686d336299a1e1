/*
 * The phone login flow: one screen at a time in the container (number, country code, password,
 * verification code, new password), moved on by the page names PhoneLoginViewModel posts on
 * navigationEvent (ObserverDispatcher2). The type it is started with goes to the view model as
 * attempts: 2 binds a phone to an account signed in through Facebook or Google, any other value
 * logs in or signs up.
 */
package com.galviza.login.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.login.databinding.ActivityPhoneLoginBinding;
import com.galviza.login.viewModel.PhoneLoginViewModel;

import app.observer.ObserverDispatcher2;

public final class PhoneLoginActivity extends BaseActivity {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        public final void start(Context context, int type) {
            Intent intent = new Intent(context, PhoneLoginActivity.class).putExtra("type", type);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public PhoneLoginViewModel viewModel;
    private ActivityPhoneLoginBinding binding;

    public final ActivityPhoneLoginBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, new PhoneLoginViewModel.Factory("param")).get(PhoneLoginViewModel.class);
        viewModel.attempts = getIntent().getIntExtra("type", 0);
        // the first value (null) opens the number screen
        viewModel.navigationEvent.observe(this, new ObserverDispatcher2(this));
    }

    /** Shows fragment in the container; addToBackStack lets back return to the screen before. */
    public final void switchFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
