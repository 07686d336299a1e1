/*
 * The verification-code step of the phone flow. actionType is why the code was sent: 1 to
 * register, 2 to reset the password (both checked by tryCheckCode), 3 to bind the phone to the
 * account (checkVerifyCodeAndBindPhone). The code is checked as soon as all its digits are typed;
 * the button resends it once the countdown allows, and skip (shown when binding) goes straight
 * home.
 */
package com.galviza.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.galviza.login.databinding.FragmentVerifyCodeBinding;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.ui_component.widget.SmsInputView;

import app.click2.ClickHandler;
import app.newbie.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import ui.handlers.VerifyCodeObserver;
import ui.handlers.VerifyCodeStateObserver;

public final class VerifyCodeFragment extends Fragment implements SmsInputView.InputListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultState = DEFAULT_VALUE;

    public int actionType = 1;
    public String phoneNumber;
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhoneLoginViewModel.class),
            new ViewModelStoreProvider(this), ViewModelFactoryProvider.viewModelFactory);
    public final Lazy binding = LazyKt.lazy(() -> FragmentVerifyCodeBinding.inflate(getLayoutInflater()));

    /** type: why the code was sent (1 register, 2 reset the password, 3 bind); phone: the number. */
    public static final VerifyCodeFragment newInstance(int type, String phone) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2", phone);
        fragment.setArguments(args);
        return fragment;
    }

    public final FragmentVerifyCodeBinding getBinding() {
        return (FragmentVerifyCodeBinding) binding.getValue();
    }

    public final PhoneLoginViewModel getViewModel() {
        return (PhoneLoginViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            actionType = arguments.getInt("param1", 1);
        }
        phoneNumber = getViewModel().phoneNumber;
        // no earlier message is shown on the new screen
        getViewModel().verifyCodeError.setValue(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentVerifyCodeBinding binding = getBinding();
        binding.codeInput.setInputListener(this);
        binding.progressButton.setOnClickListener(new ClickHandler(binding, this));
        binding.skip.setOnClickListener(new ViewClickListener(this));
        binding.skip.setVisibility(actionType == 3 ? View.VISIBLE : View.GONE);
        PhoneLoginViewModel model = getViewModel();
        model.resendText.observe(getViewLifecycleOwner(), new VerifyCodeObserver(this, 0));
        model.sendingCode.observe(getViewLifecycleOwner(), new VerifyCodeObserver(this, 1));
        model.resendEnabled.observe(getViewLifecycleOwner(), new VerifyCodeStateObserver(this, 0));
        model.checking.observe(getViewLifecycleOwner(), new VerifyCodeStateObserver(this, 1));
        model.verifyCodeError.observe(getViewLifecycleOwner(), new VerifyCodeStateObserver(this, 2));
    }

    @Override
    public void onCodeChanged(CharSequence code) {
        if (actionType == 3) {
            getViewModel().checkVerifyCodeAndBindPhone(code.toString());
        } else {
            getViewModel().tryCheckCode(code.toString(), actionType);
        }
    }

    @Override
    public void onInputChanged(int curCount) {
    }

    @Override
    public void onInputCleared() {
    }
}
