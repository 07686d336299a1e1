/*
 * Drives a profile-setup screen. It inflates and binds the layout lazily, wires the nickname,
 * gender, avatar and button views to a shared SetProfileViewModel, and observes four view-model
 * live values to update the screen. Each user edit writes one field on the view model and then
 * calls updateState, so the view model always recomputes from its latest nickname, gender and
 * avatarUri. Avatar selection flows through SelectPhotoManager, whose callback stores the final
 * Uri and shows it. The binding must exist in onCreate before listeners and observers are
 * attached, and the back key is swallowed.
 */
package com.galviza.login.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.login.databinding.ActivitySetProfileBinding;
import com.galviza.login.viewModel.SetProfileViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.photoClip.SelectPhotoManager;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

import app.util5.StatusBarHelper;
import app.support.SoftInputUtils;
import kotlin.jvm.internal.Intrinsics;
import app.login.ui.SetProfileClickListener;
import app.login.ui.SetProfileOptionClickListener;
import app.login.ui.SetProfileValueObserver;
import app.login.ui.SetProfileLoadingObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(path = "/login_func/SetProfileActivity")
public final class SetProfileActivity extends BaseActivity {
    /**
     * Built on the first getBinding call; onCreate makes that call before setContentView, so
     * inflation happens then.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * Locale.US keeps the digits and separators fixed whatever the device locale, so the default
     * date label always has the yyyy/MM/dd shape.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    /**
     * Resolved lazily through the activity's ViewModelStore and default factory, so the same
     * instance outlives configuration changes and is shared by every getViewModel call.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SetProfileViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    /**
     * Built at construction, before onCreate; photo results reach this activity only through this
     * callback.
     */
    public final SelectPhotoManager photoManager = new SelectPhotoManager(this, new SelectPhotoManager.PhotoSelectCallback() {
        @Override
        public void onPhotoCanceled(Uri uri) {
            // A null uri clears the stored avatar and restores the default drawable; a non-null
            // uri is shown directly.
            SetProfileViewModel viewModel = SetProfileActivity.this.getViewModel();
            viewModel.avatarUri = uri;
            viewModel.updateState();
            if (uri == null) {
                SetProfileActivity.this.getBinding().avatarImage.setImageResource(R.drawable.profile_avatar);
            } else {
                // Clearing first makes the ImageView reload even when the new Uri equals the one
                // it already shows, as when a crop is written to the same file.
                SetProfileActivity.this.getBinding().avatarImage.setImageURI(null);
                SetProfileActivity.this.getBinding().avatarImage.setImageURI(uri);
            }
        }

        @Override
        public void onPhotoChosen(Uri uri) {
            // Chosen and cropped photos are both passed back to the manager with the same
            // arguments; the view model and avatar change only in onPhotoCanceled.
            SetProfileActivity.this.photoManager.pickPhoto(3, uri);
        }

        @Override
        public void onPhotoCropped(Uri uri) {
            SetProfileActivity.this.photoManager.pickPhoto(3, uri);
        }
    });

    /** Inflates the layout and binds its views, failing on the first missing one. */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            View root = getLayoutInflater().inflate(R.layout.activity_set_profile, null, false);
            // missingId always holds the id about to be looked up, so when a lookup returns null
            // the fall-through names exactly that view; if boy is absent, the exception names
            // R.id.boy.
            int missingId = R.id.age;
            AppCompatImageView age = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.age);
            if (age != null) {
                missingId = R.id.avatar;
                CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(root, R.id.avatar);
                if (avatar != null) {
                    missingId = R.id.boy;
                    RadioButton boy = (RadioButton) ViewBindings.findChildViewById(root, R.id.boy);
                    if (boy != null) {
                        missingId = R.id.btn_next;
                        ProgressButton btnNext = (ProgressButton) ViewBindings.findChildViewById(root, R.id.btn_next);
                        if (btnNext != null) {
                            missingId = R.id.et_age;
                            TextView etAge = (TextView) ViewBindings.findChildViewById(root, R.id.et_age);
                            if (etAge != null) {
                                missingId = R.id.et_name;
                                EditText etName = (EditText) ViewBindings.findChildViewById(root, R.id.et_name);
                                if (etName != null) {
                                    missingId = R.id.gender_group;
                                    RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(root, R.id.gender_group);
                                    if (genderGroup != null) {
                                        missingId = R.id.girl;
                                        RadioButton girl = (RadioButton) ViewBindings.findChildViewById(root, R.id.girl);
                                        if (girl != null) {
                                            missingId = R.id.imageView;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
                                            if (imageView != null) {
                                                missingId = R.id.name;
                                                AppCompatImageView name = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.name);
                                                if (name != null) {
                                                    missingId = R.id.skip;
                                                    TextView skip = (TextView) ViewBindings.findChildViewById(root, R.id.skip);
                                                    if (skip != null) {
                                                        // The title id is taken from another package's R
                                                        // class, not this app's.
                                                        missingId = com.appsflyer.R.id.title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(root, com.appsflyer.R.id.title);
                                                        if (title != null) {
                                                            return new ActivitySetProfileBinding((ConstraintLayout) root,
                                                                    age, avatar, boy, btnNext, etAge, etName,
                                                                    genderGroup, girl, imageView, name, skip, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; it throws rather than returning a binding with
            // null views.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final ActivitySetProfileBinding getBinding() {
        return (ActivitySetProfileBinding) this.binding.getValue();
    }

    public final SetProfileViewModel getViewModel() {
        return (SetProfileViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The inflated root becomes the content view before any listener is wired to its children.
        setContentView(getBinding().rootView);
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setColor(this, -1, 0);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("param1");
        }
        final ActivitySetProfileBinding binding = getBinding();
        // Option listener 0 goes on the date label and option listener 1 on the avatar; click
        // listener 0 goes on submit and click listener 1 on the hint text.
        binding.nameLabel.setOnClickListener(new SetProfileOptionClickListener(this, 0));
        TextView etName = binding.nicknameInput;
        Intrinsics.checkNotNullExpressionValue(etName, "etName");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                SetProfileViewModel viewModel = SetProfileActivity.this.getViewModel();
                // A null sequence stores null; every keystroke rewrites nickname and recomputes
                // the state.
                viewModel.userName = charSequence == null ? null : charSequence.toString();
                viewModel.updateState();
            }
        });
        binding.submitButton.setOnClickListener(new SetProfileClickListener(this, 0));
        binding.avatarImage.setOnClickListener(new SetProfileOptionClickListener(this, 1));
        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // boy stores 1 and girl stores 0; any other id, such as -1 after the group is
                // cleared, leaves gender unchanged.
                if (checkedId == R.id.boy) {
                    SetProfileViewModel viewModel = SetProfileActivity.this.getViewModel();
                    viewModel.gender = 1;
                    viewModel.updateState();
                } else if (checkedId == R.id.girl) {
                    SetProfileViewModel viewModel = SetProfileActivity.this.getViewModel();
                    viewModel.gender = 0;
                    viewModel.updateState();
                }
            }
        });
        binding.hintText.setOnClickListener(new SetProfileClickListener(this, 1));
        Calendar calendar = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the label starts at today's date moved back twenty years,
        // formatted as yyyy/MM/dd.
        calendar.add(1, -20);
        binding.nameLabel.setText(this.dateFormat.format(calendar.getTime()));
        SetProfileViewModel viewModel = getViewModel();
        // Each observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.birthday.observe(this, new SetProfileValueObserver(this, 0));
        viewModel.loading.observe(this, new SetProfileLoadingObserver(this, 0));
        viewModel.finished.observe(this, new SetProfileValueObserver(this, 1));
        viewModel.submitEnabled.observe(this, new SetProfileLoadingObserver(this, 1));
        // Sent on every onCreate, including recreation after a configuration change.
        new ReportBuilder().eventName("set_profile_page_show").send();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the screen is left, using backButton to reach the window.
        SoftInputUtils.hideSoftInput(getBinding().backButton);
    }

    /**
     * Not calling super means the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
