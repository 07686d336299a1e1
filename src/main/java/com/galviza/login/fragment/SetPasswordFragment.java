/*
 * Shows a password-creation screen: the user types a password, and the next button is enabled only
 * while the text is 6 to 24 characters long. The fragment reads its mode from the "param1"
 * argument, uses a PhoneLoginViewModel created through a fixed factory, and shows the view model's
 * phone code and number as a subtitle. onCreate clears the view model's toast message before
 * onViewCreated starts observing it. onViewCreated then wires the title bar, focus, click handler
 * and text watcher, and observes toastMessage and checking. The binding and view model are created
 * lazily on first access, as in the country picker.
 */
package com.galviza.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.h_2;
import androidx.fragment.app.i_2;
import androidx.viewbinding.ViewBindings;

import app.observer.ObserverDispatcher;
import app.observer.ObserverDispatcher2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.login.databinding.FragmentSetPasswordBinding;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;

import ui.handlers.ViewClickHandler;

import titlebar.TitleBarUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(path = "/login_func/SetPasswordFragment")
public final class SetPasswordFragment extends Fragment {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Stores the type under "param1" and the string under "param2". Only param1 affects behaviour,
   * through type in onCreate.
   */
  public static final SetPasswordFragment newInstance(int param1, String param2) {
    SetPasswordFragment fragment = new SetPasswordFragment();
    android.os.Bundle args = new Bundle();
    args.putInt("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * Stays 1 when no arguments bundle is set. If a bundle exists but lacks "param1", Bundle.getInt
   * yields 0.
   */
  public int type = 1;
  public final Lazy viewModel;
  public final Lazy binding = LazyKt.lazy(new Function0<FragmentSetPasswordBinding>() {
    @Override
    public FragmentSetPasswordBinding invoke() {
      View root = SetPasswordFragment.this.getLayoutInflater().inflate(R.layout.fragment_set_password, null, false);
      // id reported when a required child view is missing
      int missingId = R.id.btn_next;
      ProgressButton nextButton = (ProgressButton) ViewBindings.findChildViewById(root, R.id.btn_next);
      if (nextButton != null) {
        missingId = R.id.error;
        TextView error = (TextView) ViewBindings.findChildViewById(root, R.id.error);
        if (error != null) {
          missingId = R.id.number;
          TextView number = (TextView) ViewBindings.findChildViewById(root, R.id.number);
          if (number != null) {
            missingId = R.id.passwordEditText;
            PasswordEditText passwordEditText = (PasswordEditText) ViewBindings.findChildViewById(root,
                    R.id.passwordEditText);
            if (passwordEditText != null) {
              missingId = com.appsflyer.R.id.title;
              TextView title = (TextView) ViewBindings.findChildViewById(root, com.appsflyer.R.id.title);
              if (title != null) {
                missingId = R.id.title_bar;
                View titleBar = ViewBindings.findChildViewById(root, R.id.title_bar);
                if (titleBar != null) {
                  FrameLayout titleBarLayout = (FrameLayout) titleBar;
                  LayoutTitleBarHolderBinding titleBarBinding = new LayoutTitleBarHolderBinding(titleBarLayout,
                          titleBarLayout);
                  return new FragmentSetPasswordBinding((ConstraintLayout) root, nextButton, error, number,
                          passwordEditText, title, titleBarBinding);
                }
              }
            }
          }
        }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  });

  public SetPasswordFragment() {
    // INSTANCE is assigned in the provider's static initializer, so the factory producer given
    // here is the shared ViewModelFactoryProvider.
    Function0 factoryProducer = ViewModelFactoryProvider.INSTANCE;
    // without a factory producer the activity's default factory is used
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(PhoneLoginViewModel.class), new ActivityStoreProvider(this),
            factoryProducer == null ? new ActivityProvider(this) : factoryProducer);
  }

  public final FragmentSetPasswordBinding getBinding() {
    return (FragmentSetPasswordBinding)this.binding.getValue();
  }
  public final PhoneLoginViewModel getViewModel() {
    return (PhoneLoginViewModel)this.viewModel.getValue();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = this.getArguments();
    if(arguments != null) {
      this.type = arguments.getInt("param1");
      String property2 = arguments.getString("param2");
    }
    // LiveData hands its latest value to a new observer. Clearing it here means the observer added
    // in onViewCreated first receives null instead of an earlier message.
    this.getViewModel().toastMessage.setValue(null);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    FragmentSetPasswordBinding fragment_set_pass = this.getBinding();
    return fragment_set_pass.rootView;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TitleBarUtils.addTitleBar(this, 0, this.getString(R.string.create_password), false, 5);
    FragmentSetPasswordBinding binding = this.getBinding();
    // The button starts disabled. Only PasswordTextWatcher enables it, once the length rule is
    // met.
    binding.submitButton.setEnabled(false);
    binding.passwordInput.getMPasswordView().requestFocus();
    binding.passwordInput.getMPasswordView().setHint(R.string.password);
    ProgressButton submitButton = binding.submitButton;
    ProgressButton progressbtn1 = submitButton;
    View.OnClickListener clickListener = new ViewClickHandler(this);
    progressbtn1.setOnClickListener((View.OnClickListener)clickListener);

    TextWatcher textwatcher = new PasswordTextWatcher(binding);

    binding.passwordInput.getMPasswordView().addTextChangedListener(textwatcher);
    TextView text_num = binding.subtitleText;

    // The subtitle joins the view model's phoneCode and phoneNumber with a single space, after the
    // leading '+'. It is read once, so later changes to those fields are not shown.
    text_num.setText(androidx.emoji2.text.flatbuffer.a_2.a('+')
            .append(this.getViewModel().phoneCode)
            .append(' ')
            .append(this.getViewModel().phoneNumber)
            .toString());
    PhoneLoginViewModel model = this.getViewModel();
    // Both observers are tied to the view lifecycle, so they are removed when the view is
    // destroyed and added again for each new view.
    model.toastMessage.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
    model.checking.observe(this.getViewLifecycleOwner(), new ObserverDispatcher2(this));
  }
  /**
   * A stateless singleton. Each invoke builds a new PhoneLoginViewModel.Factory with the key
   * "param".
   */
  public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final SetPasswordFragment.ViewModelFactoryProvider INSTANCE;

    public Object invoke() {
      return new PhoneLoginViewModel.Factory("param");
    }

    public ViewModelFactoryProvider() {
      super(0);
    }

    static {
      SetPasswordFragment.ViewModelFactoryProvider provider = new SetPasswordFragment.ViewModelFactoryProvider();
      INSTANCE = provider;
    }
  }
  /**
   * Store producer for this fragment's view model lazy, deferring the lookup until the value is
   * first read.
   */
  public static final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
      return h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

    public ActivityStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }
  /**
   * Factory producer, used only when no ViewModelFactoryProvider is available.
   */
  public static final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
      return i_2.a(fragment, "requireActivity()");
    }

    public ActivityProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
  }
  /**
   * Enables or disables the submit button on each edit of the password field. The before and after
   * callbacks are no-ops.
   */
  public static final class PasswordTextWatcher implements TextWatcher {

    public final FragmentSetPasswordBinding binding;

    public void afterTextChanged(Editable editable) {
    }

    public PasswordTextWatcher(FragmentSetPasswordBinding binding) {
      this.binding = binding;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
    }

    /**
     * The bounds are inclusive. For example, 5 characters disable the button, 6 and 24 enable it,
     * and 25 disable it again. Null text counts as invalid.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count){
      boolean flag = false;
      if(charSequence !=null)
        if (charSequence.length() >=6 && charSequence.length()<=24) {
          flag = true;
        }
      ProgressButton progressbtn1 = this.binding.submitButton;
      // While the button's loading flag is set its enabled state is left unchanged, so typing
      // cannot change it mid-operation.
      if(!progressbtn1.loading) {
        progressbtn1.setEnabled(flag);
      }
    }
  }

}
