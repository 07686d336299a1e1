/*
 * Shows a profile edit form. When the fragment arguments carry a UserInfo, its nickname, avatar,
 * bio, birthday, gender and country are copied into the form. The view binding, the view model and
 * the user info are each created lazily, and the view model is scoped to this fragment's own
 * ViewModelStore. onCreate prepares the photo picker, sends a show report and registers an
 * activity-result launcher; onViewCreated then wires the title bar, text watchers and click
 * listeners before filling the form. btnNext starts disabled, and the view model's infoChanged
 * LiveData, which updateGenderSelection sets to true, is observed while the view exists.
 */
package com.melnorix.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.group.ActivityResultHandler2;
import titlebar.TitleBarUtils;
import app.usercenter.NicknameTextWatcher;
import app.usercenter.AvatarPhotoCallback;
import app.usercenter.UserInfoEditNicknameWatcher;
import app.usercenter.UserInfoEditPickerClickListener;
import app.usercenter.UserInfoEditSaveClickListener;
import app.usercenter.UserInfoEditStateObserver;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnorix.user.databinding.FragmentUserInfoEditBinding;
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding;
import com.melnorix.user.viewmodel.UserInfoEditViewModel;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;
import com.galviza.ui_component.photoClip.SelectPhotoManager;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registered with ARouter under this path; the caller may supply the optional userInfo argument
 * read by UserInfoInitializer.
 */
@Route(path = "/user/UserInfoEditFragment")
public final class UserInfoEditFragment extends MultiFragment {

    public static final int defaultGender = 0;
    /**
     * Inflated once, on the first getBinding() call, and then reused for the fragment's lifetime.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInitializer());
    /**
     * Assigned in the constructor, because building it needs a reference to this fragment; see
     * ViewModelStoreProducer and OwnerProducer.
     */
    public final Lazy viewModel$delegate;
    /**
     * Null when no arguments were set, or when the userInfo entry is absent or not a UserInfo;
     * onViewCreated then leaves the form unfilled.
     */
    public final Lazy userInfo$delegate = LazyKt.lazy(new UserInfoInitializer());
    /**
     * Created in onCreate from the host activity and an AvatarPhotoCallback bound to this fragment.
     */
    public SelectPhotoManager photoManager;
    /**
     * Registered in onCreate and stays null until then.
     */
    public ActivityResultLauncher<Intent> editLauncher;

    public final FragmentUserInfoEditBinding getBinding() {
        return (FragmentUserInfoEditBinding) this.binding$delegate.getValue();
    }

    public final UserInfoEditViewModel getViewModel() {
        return (UserInfoEditViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * createViewModelLazy takes its store from OwnerProducer(this), which scopes the view model to
     * this fragment rather than sharing it with the activity or a parent. The null factory
     * argument selects the default factory.
     */
    public UserInfoEditFragment() {
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserInfoEditViewModel.class), new ViewModelStoreProducer(new OwnerProducer(this)), null);
    }

    /**
     * Runs before any view exists, so only activity-level helpers are set up here. Every call,
     * including after recreation, sends the show report again and registers a new launcher.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity() throws if the fragment is not attached, so this setup relies on
        // onCreate running while attached.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AvatarPhotoCallback photoCallback = new AvatarPhotoCallback(this);
        this.photoManager = new SelectPhotoManager(requireActivity, photoCallback);

        String eventId = "me_profile_edit_show";
        // The report is built and sent with all extra fields empty; only the event id carries
        // information.
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport(eventId, "", "", "", ""), "", "", "", "");
        // The launcher is registered on the host activity's result registry, not the fragment's,
        // and results go to an ActivityResultHandler2 bound to this fragment. androidx accepts
        // such a registration only before that activity is started.
        this.editLauncher = requireActivity().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new ActivityResultHandler2(this));
    }

    /**
     * Returns the lazily inflated ConstraintLayout root; the container and saved state are not
     * used.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConstraintLayout constraintLayout = getBinding().rootView;
        return constraintLayout;
    }

    /**
     * Listeners are attached before the form is prefilled. As a result, the setText calls further
     * down also pass through both nickname text watchers.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String string = FwApp.appContext.getResources().getString(R.string.user_edit);
        TitleBarUtils.addTitleBar(this, 0, string == null ? "" : string, false, 5);
        // btnNext starts disabled, and this method never re-enables it.
        getBinding().btnNext.setEnabled(false);
        EditText editText = getBinding().tvName;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.tvName");
        editText.addTextChangedListener(new UserInfoEditNicknameWatcher(this));
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed;
        // updateGenderSelection posts TRUE to this LiveData.
        getViewModel().infoChanged.observe(getViewLifecycleOwner(), new UserInfoEditStateObserver(this, 0));
        // One listener class serves several views, told apart by its integer argument: 0 for
        // btnNext, 1 for tvBio, and 2 and 3 for the gender labels further down. Keep these numbers
        // consistent when adding views.
        getBinding().btnNext.setOnClickListener(new UserInfoEditSaveClickListener(this, 0));
        //头像
        getBinding().ivHeader.setOnClickListener(new UserInfoEditPickerClickListener(this, 0));
        getBinding().tvBio.setOnClickListener(new UserInfoEditSaveClickListener(this, 1));
        EditText editText2 = getBinding().tvName;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.tvName");
        // A second watcher on the same field; both run on every text change, including the prefill
        // below.
        editText2.addTextChangedListener(new NicknameTextWatcher(this));
        // The first getValue() reads the arguments, and later reads return the cached result.
        UserInfo value = (UserInfo) this.userInfo$delegate.getValue();
        if (value != null) {
            getBinding().ivHeader.setHeaderUrl(value.getHeadAvatar());
            getBinding().tvName.setText(value.getNickName());
            // Hidden first; only the branch for an unknown gender shows the picker row again.
            getBinding().llChooseGender.setVisibility(8);
            TextView textView = getBinding().tvBirthday;
            String birthday = value.getBirthday();
            Intrinsics.checkNotNullExpressionValue(birthday, "it.birthday");
            // The stored birthday must be a decimal count of milliseconds since the epoch, because
            // Long.parseLong throws NumberFormatException for any other text.
            long parseLong = Long.parseLong(birthday);
            // Formats with the device's default time zone and locale, so the same value can show
            // different dates. For example, 0 becomes 1970-01-01 in UTC but 1969-12-31 in a zone
            // behind UTC.
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(parseLong));
            textView.setText(format);
            TextView textView2 = getBinding().tvGender;
            // Gender 0 maps to the female label and 1 to the male label, matching
            // updateGenderSelection. Any other value hides tvGender and shows the picker row so
            // the user can choose.
            int gender = value.getGender();
            String string2 = "";
            if (gender == 0) {
                string = FwApp.appContext.getResources().getString(R.string.user_female);
                if (string != null) {
                    string2 = string;
                }
            } else if (gender != 1) {
                getBinding().tvGender.setVisibility(8);
                getBinding().llChooseGender.setVisibility(0);
                // Icons and labels get separate listener classes, each with its own index. These
                // listeners are attached only when the stored gender is neither 0 nor 1.
                getBinding().ivMale.setOnClickListener(new UserInfoEditPickerClickListener(this, 1));
                getBinding().tvMale.setOnClickListener(new UserInfoEditSaveClickListener(this, 2));
                getBinding().ivFemale.setOnClickListener(new UserInfoEditPickerClickListener(this, 2));
                getBinding().tvFemale.setOnClickListener(new UserInfoEditSaveClickListener(this, 3));
            } else {
                string = FwApp.appContext.getResources().getString(R.string.user_male);
                if (string != null) {
                    string2 = string;
                }
            }
            textView2.setText(string2);
            getBinding().tvBio.setText(value.getBio());
            getBinding().tvCountry.setText(value.getCountry());
        }
    }

    /**
     * Looks up the owner on every invoke and returns its ViewModelStore, so the lazy view model
     * resolves the store only when it is first accessed.
     */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0<? extends ViewModelStoreOwner> ownerProducer;

        public ViewModelStoreProducer(Function0<? extends ViewModelStoreOwner> function0) {
            super(0);
            this.ownerProducer = function0;
        }

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.ownerProducer.invoke().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Looks up every required child of fragment_user_info_edit in a fixed order, and the first
     * missing view stops the search.
     */
    public final class BindingInitializer extends Lambda<FragmentUserInfoEditBinding> implements Function0<FragmentUserInfoEditBinding> {
        public BindingInitializer() {
            super(0);
        }

        @Override
        public final FragmentUserInfoEditBinding invoke() {
            View inflate = UserInfoEditFragment.this.getLayoutInflater().inflate(R.layout.fragment_user_info_edit, (ViewGroup) null, false);
            // i always holds the id currently being looked up, so after a failed lookup it
            // identifies the missing view for the exception message.
            int i = R.id.btn_next;
            ProgressButton btnNext = (ProgressButton) ViewBindings.findChildViewById(inflate, i);
            if (btnNext != null) {
                i = R.id.iv_edit_ic;
                CircleImageView ivEditIc = (CircleImageView) ViewBindings.findChildViewById(inflate, i);
                if (ivEditIc != null) {
                    i = R.id.iv_female;
                    AppCompatImageView ivFemale = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (ivFemale != null) {
                        i = R.id.iv_header;
                        EffectsHeaderView ivHeader = (EffectsHeaderView) ViewBindings.findChildViewById(inflate, i);
                        if (ivHeader != null) {
                            i = R.id.iv_male;
                            AppCompatImageView ivMale = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                            if (ivMale != null) {
                                i = R.id.ll_choose_gender;
                                LinearLayout llChooseGender = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                if (llChooseGender != null) {
                                    i = R.id.title_bar_area;
                                    View titleBarArea = ViewBindings.findChildViewById(inflate, i);
                                    if (titleBarArea != null) {
                                        // The title bar area is wrapped in its own
                                        // WidgetTitleBarContainerBinding instead of being kept as
                                        // a plain view.
                                        WidgetTitleBarContainerBinding titleBar = WidgetTitleBarContainerBinding.bind(titleBarArea);
                                        i = R.id.tv_bio;
                                        TextView tvBio = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (tvBio != null) {
                                            i = R.id.tv_birthday;
                                            TextView tvBirthday = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (tvBirthday != null) {
                                                i = R.id.tv_country;
                                                TextView tvCountry = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (tvCountry != null) {
                                                    i = R.id.tv_female;
                                                    TextView tvFemale = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (tvFemale != null) {
                                                        i = R.id.tv_gender;
                                                        TextView tvGender = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (tvGender != null) {
                                                            i = R.id.tv_male;
                                                            TextView tvMale = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (tvMale != null) {
                                                                i = R.id.tv_name;
                                                                EditText tvName = (EditText) ViewBindings.findChildViewById(inflate, i);
                                                                if (tvName != null) {
                                                                    i = R.id.tv_num_tip;
                                                                    TextView tvNumTip = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                    if (tvNumTip != null) {
                                                                        i = R.id.tv_title_bio;
                                                                        TextView tvTitleBio = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                        if (tvTitleBio != null) {
                                                                            i = R.id.tv_title_birthday;
                                                                            TextView tvTitleBirthday = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                            if (tvTitleBirthday != null) {
                                                                                i = R.id.tv_title_country;
                                                                                TextView tvTitleCountry = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (tvTitleCountry != null) {
                                                                                    i = R.id.tv_title_gender;
                                                                                    TextView tvTitleGender = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (tvTitleGender != null) {
                                                                                        i = R.id.tv_title_name;
                                                                                        TextView tvTitleName = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (tvTitleName != null) {
                                                                                            i = R.id.v_line1;
                                                                                            View vLine1 = ViewBindings.findChildViewById(inflate, i);
                                                                                            if (vLine1 != null) {
                                                                                                i = R.id.v_line2;
                                                                                                View vLine2 = ViewBindings.findChildViewById(inflate, i);
                                                                                                if (vLine2 != null) {
                                                                                                    i = R.id.v_line3;
                                                                                                    View vLine3 = ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (vLine3 != null) {
                                                                                                        // Reached only when all 23 child views were found;
                                                                                                        // the root of the binding is the inflated
                                                                                                        // ConstraintLayout.
                                                                                                        return new FragmentUserInfoEditBinding((ConstraintLayout) inflate,
                                                                                                                btnNext, ivEditIc, ivFemale, ivHeader, ivMale,
                                                                                                                llChooseGender, titleBar, tvBio, tvBirthday, tvCountry,
                                                                                                                tvFemale, tvGender, tvMale, tvName, tvNumTip,
                                                                                                                tvTitleBio, tvTitleBirthday, tvTitleCountry, tvTitleGender, tvTitleName,
                                                                                                                vLine1, vLine2, vLine3);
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
            // Example: if tv_bio is absent, i still equals R.id.tv_bio, and the message reports
            // that resource's name.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner, which is what scopes the view model to
     * the fragment itself.
     */
    public static final class OwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Marks the form as changed, resets both options to the unselected icon and grey text, then
     * highlights one: 0 selects female and any other value selects male. Example:
     * updateGenderSelection(5) sets viewModel.gender to 1 and shows the male icon and colour.
     */
    public final void updateGenderSelection(int i2) {
        // postValue delivers the value later on the main thread, so observers see TRUE after this
        // method returns, not during it.
        getViewModel().infoChanged.postValue(Boolean.TRUE);
        // Both options are reset first so that exactly one stays highlighted after each call.
        getBinding().ivFemale.setImageResource(R.drawable.ic_unsel);
        getBinding().tvFemale.setTextColor(getResources().getColor(R.color.color_33));
        getBinding().ivMale.setImageResource(R.drawable.ic_unsel);
        getBinding().tvMale.setTextColor(getResources().getColor(R.color.color_33));
        // viewModel.gender is only ever set to 0 or 1 here, whatever value is passed in.
        if (i2 == 0) {
            getViewModel().gender = 0;
            getBinding().ivFemale.setImageResource(R.drawable.ic_sel);
            getBinding().tvFemale.setTextColor(getResources().getColor(R.color.BA36FE));
        } else {
            getViewModel().gender = 1;
            getBinding().ivMale.setImageResource(R.drawable.ic_boy_sel);
            getBinding().tvMale.setTextColor(getResources().getColor(R.color.colore_3081EC));
        }
    }

    /**
     * Reads the serializable userInfo argument once, on first access. It returns null instead of
     * throwing when the bundle is missing or holds a value of another type.
     */
    public final class UserInfoInitializer extends Lambda<UserInfo> implements Function0<UserInfo> {
        public UserInfoInitializer() {
            super(0);
        }

        @Override
        public final UserInfo invoke() {
            // getArguments() is null when the fragment was created without a bundle, and that case
            // falls through to the null result.
            Bundle arguments = UserInfoEditFragment.this.getArguments();
            Serializable serializable = null;
            if (arguments != null) {
                serializable = arguments.getSerializable("userInfo");
            }
            if (serializable instanceof UserInfo) {
                return (UserInfo) serializable;
            }
            return null;
        }
    }
}
