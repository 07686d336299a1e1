/*
 * Password step of the phone login. Like the phone-number screen, it keeps the PhoneLoginViewModel
 * and its view binding in lazy holders built in the constructor and resolves them from the
 * lifecycle callbacks. onCreate clears phoneError, onCreateView returns the binding root, and
 * onViewCreated sets up the title bar, the password field with PasswordTextWatcher, the next and
 * subtitle click handlers, a two-line label showing the phone from the view model, and observers
 * for phoneError and loginLoading. The phone code and number must already be in the shared view
 * model when the view is built, since the label reads them only once.
 */
package com.galviza.login.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.login.databinding.FragmentEnterPasswordBinding;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;

import ui.handlers.ViewClickHandler;

import kotlin.Lazy;
import ps.g_2;

import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import app.input.click.DispatchClickListener;

import app.support.SoftInputUtils;

import titlebar.TitleBarUtils;
import kotlin.jvm.functions.Function0;

@Route(path = "/login_func/EnterPasswordFragment")
public final class EnterPasswordFragment extends Fragment {

    /**
     * Lazy from createViewModelLazy, first resolved by getViewModel in onCreate.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Holder built from BindingInflater below and reached only through getBinding.
     */
    public final Lazy binding;
    private PasswordTextWatcher passwordWatcher;

    public EnterPasswordFragment() {
        super();
        // Shares the activity's view model; without a factory the activity's default one is used
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(PhoneLoginViewModel.class), new ViewModelStoreProvider(this), ViewModelFactoryProvider.viewModelFactory == null ? new ActivityViewModelStoreProvider(this) : ViewModelFactoryProvider.viewModelFactory);

        // Inflates the layout and binds its views, failing on the first missing one
        final class BindingInflater extends Lambda implements Function0 {
            /**
             * Same lookup chain as the phone screen: rootId is set before each find, so a missing
             * view ends the chain with its ID recorded. If everything up to title_bar is present
             * but view is absent, the message names the view resource.
             */
            @Override
            public Object invoke() {
                // No parent and attachToRoot false; the root is attached after onCreateView
                // returns it.
                View view = EnterPasswordFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.fragment_enter_password, null, false);
                int rootId = com.galviza.britenex.R.id.btn_next;
                ProgressButton nextButton = (ProgressButton) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.btn_next);
                if (nextButton != null) {
                    rootId = com.galviza.britenex.R.id.error;
                    TextView error = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.error);
                    if (error != null) {
                        rootId = com.galviza.britenex.R.id.forgot_password;
                        TextView forgotPassword = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.forgot_password);
                        if (forgotPassword != null) {
                            rootId = com.galviza.britenex.R.id.password_edit_text;
                            PasswordEditText passwordEditText = (PasswordEditText) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.password_edit_text);
                            if (passwordEditText != null) {
                                rootId = com.appsflyer.R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.title);
                                if (title != null) {
                                    rootId = com.galviza.britenex.R.id.title_bar;
                                    View target = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                                    if (target != null) {
                                        FrameLayout titleBar = (FrameLayout) target;
                                        // The title-bar FrameLayout is passed as both arguments of
                                        // its holder binding.
                                        LayoutTitleBarHolderBinding titleBarHolder = new LayoutTitleBarHolderBinding(titleBar, titleBar);
                                        rootId = com.galviza.britenex.R.id.view;
                                        View divider = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.view);
                                        if (divider != null) {
                                            // Returned only when all seven lookups pass; the root
                                            // must be a ConstraintLayout for the cast to succeed.
                                            return new FragmentEnterPasswordBinding((ConstraintLayout) view, nextButton, error, forgotPassword, passwordEditText, title, titleBarHolder, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The recorded ID is resolved to its resource name for the exception message.
                String resourceName = view.getResources().getResourceName(rootId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        this.binding = g_2.b(new BindingInflater());
    }

    /**
     * Single access path to the binding; the first call triggers BindingInflater, and a missing
     * view is thrown from here.
     */
    public final FragmentEnterPasswordBinding getBinding() {
        return (FragmentEnterPasswordBinding) this.binding.getValue();
    }

    public final PhoneLoginViewModel getViewModel() {
        return (PhoneLoginViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            bundle.getString("param2");
        }

        // Clears phoneError before onViewCreated observes it, so the observer starts from null
        // instead of an earlier error.
        getViewModel().phoneError.setValue(null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding's root becomes the fragment's view.
        return (View) this.getBinding().rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.addTitleBar(this, 0,this.getString(com.galviza.britenex.R.string.log_in), false, 5);
        FragmentEnterPasswordBinding binding = this.getBinding();
        binding.passwordInput.requestFocus();
        binding.passwordInput.setHint(com.galviza.britenex.R.string.password);
        // Starts disabled; PasswordTextWatcher enables it only for 6 to 24 characters.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setOnClickListener(new DispatchClickListener(this, binding));
        binding.subtitleText.setOnClickListener(new ViewClickHandler(this));
        // The watcher is attached to the view returned by getMPasswordView, not to the
        // PasswordEditText itself, so it sees that view's text.
        passwordWatcher = new PasswordTextWatcher(binding);
        binding.passwordInput.getMPasswordView().addTextChangedListener(passwordWatcher);
        TextView titleView = binding.forgotPasswordText;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Label spans are measured from the builder's length before and after each append. With a
        // 23-character registered_phone_number string, bold covers 0 to 23, the line break sits at
        // 23, and the color span starts at 24 and runs to the end.
        int start = builder.length();
        builder.append(this.getString(com.galviza.britenex.R.string.registered_phone_number));
        builder.setSpan(boldSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("\n");
        int color = this.getResources().getColor(com.galviza.britenex.R.color.color_33_30);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        start = builder.length();
        // The colored part is built from phoneCode and phoneNumber as they are in the view model
        // at this moment, with a space between them; later changes to those fields do not update
        // the label.
        builder.append(androidx.emoji2.text.flatbuffer.a_2.a('+').append((Object) getViewModel().phoneCode).append(' ')
                .append((Object) getViewModel().phoneNumber).toString());
        builder.setSpan(colorSpan, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // SpannedString fixes the text and spans before they are set on forgotPasswordText.
        SpannedString spanned = new SpannedString(builder);
        titleView.setText(spanned);
        // Runs after requestFocus above, so the password view already holds focus when
        // showSoftInput2 is called.
        SoftInputUtils.showSoftInput2(binding.passwordInput.getMPasswordView());
        PhoneLoginViewModel vm = getViewModel();
        // Both observers follow the view lifecycle, so they detach when the view is destroyed and
        // are added again on the next onViewCreated.
        vm.phoneError.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
        vm.loginLoading.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this));
    }

    @Override
    public void onDestroyView() {
        if (passwordWatcher != null) {
            getBinding().passwordInput.getMPasswordView().removeTextChangedListener(passwordWatcher);
            passwordWatcher = null;
        }
        super.onDestroyView();
    }
}
