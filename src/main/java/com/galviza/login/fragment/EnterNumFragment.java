/*
 * Phone-number entry screen of the login flow. The constructor sets up two lazy holders, one for
 * the PhoneLoginViewModel through createViewModelLazy and one for the view binding through
 * BindingInflater, and the lifecycle callbacks resolve both. onCreateView returns the binding's
 * root; onViewCreated then wires the next button, the phone input with its PhoneTextWatcher and
 * keyboard action, the terms and privacy links, and three view-model observers. When the view
 * model's attempts field equals 2, the whole screen switches to a bind mode: a different title-bar
 * argument, a bind label on the button, and bindPhone instead of loginOrSignup on the keyboard's
 * done action.
 */
package com.galviza.login.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.login.databinding.FragmentEnterNumBinding;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.ClearEditText;
import com.galviza.ui_component.widget.ProgressButton;

import app.group.MeMenuClickListener;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import ui.handlers.EnterNumObserver;

import app.observer.ObserverDispatcher2;

import app.input.click.DispatchClickListener;

import app.click2.ClickHandler;

import titlebar.TitleBarUtils;
import kotlin.jvm.functions.Function0;

@Route(path = "/login_func/EnterNumFragment")
public final class EnterNumFragment extends Fragment {

    /**
     * Lazy from createViewModelLazy, so the view model is looked up only on the first getViewModel
     * call, which here happens in onCreate.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Holder built from BindingInflater; getBinding reads it through getValue, and that is the
     * only path to the inflated views in this class.
     */
    public final Lazy binding;

    private TextWatcher phoneTextWatcher;

    public EnterNumFragment() {
        super();
        // Shares the activity's view model; without a factory the activity's default one is used
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(PhoneLoginViewModel.class), new ViewModelStoreProvider(this), ViewModelFactoryProvider.viewModelFactory == null ? new ActivityViewModelStoreProvider(this) : ViewModelFactoryProvider.viewModelFactory);

        // Inflates the layout and binds its views, failing on the first missing one
        final class BindingInflater extends Lambda implements Function0 {
            /**
             * Each lookup first stores its ID in rootId, so when a find returns null the nested
             * checks fall through with rootId naming the first missing view. For example, with
             * btn_next and error present but mobile absent, rootId ends as the mobile ID and the
             * exception names that resource.
             */
            @Override
            public Object invoke() {
                // Inflated with no parent and attachToRoot false; the fragment attaches the root
                // itself after onCreateView returns it.
                View view = EnterNumFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.fragment_enter_num, null, false);
                int rootId = com.galviza.britenex.R.id.btn_next;
                ProgressButton nextButton = (ProgressButton) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.btn_next);
                if (nextButton != null) {
                    rootId = com.galviza.britenex.R.id.error;
                    TextView error = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.error);
                    if (error != null) {
                        rootId = com.galviza.britenex.R.id.mobile;
                        ClearEditText mobile = (ClearEditText) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.mobile);
                        if (mobile != null) {
                            rootId = com.galviza.britenex.R.id.mobile_container;
                            LinearLayout mobileContainer = (LinearLayout) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.mobile_container);
                            if (mobileContainer != null) {
                                rootId = com.galviza.britenex.R.id.prefix;
                                TextView prefix = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.prefix);
                                if (prefix != null) {
                                    rootId = com.appsflyer.R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.title);
                                    if (title != null) {
                                        rootId = com.galviza.britenex.R.id.title_bar;
                                        View target = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                                        if (target != null) {
                                            FrameLayout titleBar = (FrameLayout) target;
                                            // The title-bar FrameLayout serves as both arguments
                                            // of its holder binding.
                                            LayoutTitleBarHolderBinding titleBarHolder = new LayoutTitleBarHolderBinding(titleBar, titleBar);
                                            rootId = com.galviza.britenex.R.id.tv_tip;
                                            TextView tip = (TextView) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tv_tip);
                                            if (tip != null) {
                                                // Reached only when all eight lookups succeed; the
                                                // inflated root is cast to ConstraintLayout, so the
                                                // layout's top-level view must be one.
                                                return new FragmentEnterNumBinding((ConstraintLayout) view, nextButton, error, mobile, mobileContainer, prefix, title, titleBarHolder, tip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns the recorded ID into its resource name for the message;
                // this path always ends in the exception and never returns a binding.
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
     * onCreateView and onViewCreated both reach the views through this getter, so a missing view
     * surfaces here as the NullPointerException thrown by BindingInflater.
     */
    public final FragmentEnterNumBinding getBinding() {
        return (FragmentEnterNumBinding) this.binding.getValue();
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

        // Resets errorMessage before onViewCreated observes it, so that observer starts from null
        // rather than from a value left by an earlier pass through this screen.
        getViewModel().errorMessage.setValue(null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The root of the lazily built binding becomes this fragment's view.
        ConstraintLayout root = this.getBinding().rootView;
        return ((View) root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attempts is read once here for the title bar; only the last argument differs between
        // bind mode (1) and the normal case (5).
        if (getViewModel().attempts == 2) {
            TitleBarUtils.addTitleBar(this, 0, this.getString(com.galviza.britenex.R.string.verify_phone), false,1);
        } else {
            TitleBarUtils.addTitleBar(this, 0,this.getString(com.galviza.britenex.R.string.verify_phone), false,5);
        }
        FragmentEnterNumBinding binding = this.getBinding();
        binding.nextButton.setOnClickListener(new DispatchClickListener(this, binding));
        // Starts disabled; PhoneTextWatcher enables it once the input holds at least one
        // character.
        binding.nextButton.setEnabled(false);
        binding.hintText.setOnClickListener(new ClickHandler(binding, this));
        TextView mobile = binding.phoneInput;
        if (phoneTextWatcher != null) {
            mobile.removeTextChangedListener(phoneTextWatcher);
        }
        phoneTextWatcher = new PhoneTextWatcher(binding);
        mobile.addTextChangedListener(phoneTextWatcher);
        binding.phoneInput.requestFocus();
        binding.phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled and consumed by returning true; any other action
                // returns false and is left to default handling. attempts is read again when the
                // action fires, so the choice between bindPhone and loginOrSignup follows its
                // value at that moment.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (getViewModel().attempts == 2) {
                        getViewModel().bindPhone(binding.phoneInput.getText());
                    } else {
                        getViewModel().loginOrSignup(binding.phoneInput.getText());
                    }
                    return (true);
                }
                return (false);
            }

        });
        binding.rootView.setOnClickListener(MeMenuClickListener.ENTER_NUM_CLICK);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(this.getString(com.galviza.britenex.R.string.phone_tip1));
        TermsOfServiceSpan text = new TermsOfServiceSpan();
        // Each link's start is taken before its text is appended and its end after, so the span
        // covers exactly that text. With a 12-character phone_tip1 and a 16-character
        // terms_of_service string, the terms span covers offsets 12 to 28.
        int length = builder.length();
        builder.append(this.getString(com.galviza.britenex.R.string.terms_of_service));
        builder.setSpan(text, length, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(this.getString(com.galviza.britenex.R.string.and));
        PrivacyPolicySpan privacySpan = new PrivacyPolicySpan();
        int privacyStart = builder.length();
        builder.append(this.getString(com.galviza.britenex.R.string.privacy_policy));
        builder.setSpan(privacySpan, privacyStart, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(this.getString(com.galviza.britenex.R.string.phone_tip2));
        // SpannedString freezes the built text and its spans before they are handed to the view.
        SpannedString spanned = new SpannedString(builder);
        binding.errorText.setText(spanned);
        // LinkMovementMethod routes taps on the two ClickableSpans to their onClick methods;
        // without it the links would not respond.
        binding.errorText.setMovementMethod(LinkMovementMethod.getInstance());
        PhoneLoginViewModel vm = getViewModel();
        // Bind mode also relabels the next button; otherwise the layout's own text stays.
        if (vm.attempts == 2) {
            this.getBinding().nextButton.setText(this.getString(com.galviza.britenex.R.string.bind));
        }
        // Observers are tied to the view lifecycle owner, so they stop receiving updates when the
        // view is destroyed and are registered again on each onViewCreated. loadingState and
        // errorMessage share EnterNumObserver and are told apart by its second argument.
        vm.loadingState.observe(this.getViewLifecycleOwner(), new EnterNumObserver(this, 0));
        vm.selectedCountry.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this));
        vm.errorMessage.observe(this.getViewLifecycleOwner(), new EnterNumObserver(this, 1));
    }
}
