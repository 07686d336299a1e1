/*
 * Builds the voice-room settings page as four stacked sections of rows, each inflated from a
 * RoomSettingModel by the shared RoomSettingItemBinder and appended to one of four LinearLayout
 * containers. onCreate reads the RoomInfo from the fragment arguments and sends a page-show
 * report. onViewCreated builds the rows, keeps the bindings of rows whose content depends on the
 * room, and then calls bindRoomInfo to fill them from roomInfo. It also subscribes to
 * RoomInfoUpdate and ValriLorCancelEvent on the main thread, passing them to consumers built with
 * this fragment. A SelectPhotoManager's callbacks feed chosen or cropped photos back to pickPhoto,
 * and onPhotoCanceled copies the given URI to a file and starts a cover upload through
 * EditRoomViewModel.
 */
package com.galviza.func.lantaren.ui.setting;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.search.click.DispatchingClickListener;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomSettingModel;
import com.galviza.func.lantaren.databinding.FragmentRoomSettingBinding;
import com.galviza.func.lantaren.databinding.LayoutRoomSettingItemBinding;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

import app.util8.CommonUtils;

import events.RoomInfoUpdate;

import app.britenex.home.EventDispatcher;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import pk.ClickDispatcher;

import app.valrilor.ValriLorCancelEvent;

import app.observer.RoomEventConsumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import ps.g_2;

import roomsetting.RoomEntryClickListener;
import roomsetting.RoomSettingClickListener;
import roomsetting.RoomSettingItemBinder;
import roomsetting.RoomSettingItemClickListener;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import app.support.GlideImageLoader;
import app.support.UriFiles;

import titlebar.TitleBarUtils;

import app.lantaren.edit.UploadRoomCoverTask;

import app.util6.AppUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import kotlin.jvm.functions.Function0;

public final class RoomSettingFragment extends BaseFragment {
    public static final int defaultIndex = 0;
    /**
     * Row bindings kept so bindRoomInfo can refresh them later; each stays null until
     * onViewCreated inflates the matching row, which is why bindRoomInfo null-checks every one
     * before touching it.
     */
    public LayoutRoomSettingItemBinding autoInviteBinding;
    public LayoutRoomSettingItemBinding coverBinding;
    /**
     * Set from the ARG_ROOM_INFO argument in onCreate and replaced on every bindRoomInfo call; it
     * may be null, and then no row is filled and no cover upload starts.
     */
    public RoomInfo roomInfo;
    public LayoutRoomSettingItemBinding roomFeeBinding;
    public LayoutRoomSettingItemBinding lockStatusBinding;
    public LayoutRoomSettingItemBinding passwordBinding;
    public LayoutRoomSettingItemBinding micPermissionBinding;
    /**
     * Stays null when the fragment had no host activity during onViewCreated; the photo callbacks
     * check for that and return early.
     */
    public SelectPhotoManager photoManager;
    public LayoutRoomSettingItemBinding roomTypeBinding;
    /**
     * Read only through getViewModel and getBinding; binding$delegate gets its value from
     * BindingInflater, and viewModel$delegate comes from createViewModelLazy, so EditRoomViewModel
     * is created on the first getViewModel call.
     */
    public final kotlin.Lazy viewModel$delegate;
    public final Lazy binding$delegate;
    /**
     * Built while roomInfo is still null, because field initializers run before onCreate;
     * bindRoomInfo later copies the current room into adapter.roomInfo, and every row in all four
     * sections is inflated through this one instance.
     */
    public final RoomSettingItemBinder adapter = new RoomSettingItemBinder(this.roomInfo);
    /**
     * Id-to-view cache for _$_findCachedViewById; onDestroyView clears it so views of a destroyed
     * hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Each row spans the full width (-1 is MATCH_PARENT) at 52dp converted to pixels; this single
     * params object is reused for every addView call.
     */
    public final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(-1, AppUtils.dipToPx(52));

    public RoomSettingFragment() {
        // The fragment itself is the owner, so EditRoomViewModel is kept in this fragment's
        // ViewModelStore rather than the activity's; the null factory argument leaves the default
        // factory in place.
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(EditRoomViewModel.class), new ViewModelStoreProvider(fragmentOwnerProvider), null);
        // Inflates fragment_room_setting with no parent and looks up each required child in order;
        // id always holds the id currently being looked up, so if for example ll_container3 is
        // missing the fall-through keeps id at R.id.ll_container3 and the exception names that
        // view.
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = RoomSettingFragment.this.getLayoutInflater().inflate(R.layout.fragment_room_setting, null, false);
                int id = R.id.ll_container1;
                LinearLayout llContainer1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container1);
                if (llContainer1 != null) {
                    id = R.id.ll_container2;
                    LinearLayout llContainer2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container2);
                    if (llContainer2 != null) {
                        id = R.id.ll_container3;
                        LinearLayout llContainer3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container3);
                        if (llContainer3 != null) {
                            id = R.id.ll_container4;
                            LinearLayout llContainer4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container4);
                            if (llContainer4 != null) {
                                id = R.id.title_bar;
                                View titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
                                if (titleBar != null) {
                                    // The title bar include's root FrameLayout is passed as both
                                    // arguments of its binding.
                                    FrameLayout titleBarRoot = (FrameLayout) titleBar;
                                    LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(titleBarRoot, titleBarRoot);
                                    return new FragmentRoomSettingBinding((LinearLayout) view, llContainer1, llContainer2, llContainer3, llContainer4, titleBarBinding);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding$delegate = g_2.b(new BindingInflater());
    }

    public final FragmentRoomSettingBinding getBinding() {
        return (FragmentRoomSettingBinding) this.binding$delegate.getValue();
    }

    public final EditRoomViewModel getViewModel() {
        return (EditRoomViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Stores the room in both the fragment and the adapter, then pushes its values into the kept
     * row bindings; with a null room it only updates those two references and leaves the rows as
     * they are, and any row not yet inflated is skipped by its own null check.
     */
    public final void bindRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        this.adapter.roomInfo = roomInfo;
        if (roomInfo != null) {
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding = this.coverBinding;
            GlideImageLoader.loadImageIntoView(layoutRoomSettingItemBinding == null ? null : layoutRoomSettingItemBinding.avatar, roomInfo.roomCover);
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding2 = this.coverBinding;
            ImageView imageView = layoutRoomSettingItemBinding2 == null ? null : layoutRoomSettingItemBinding2.avatar;
            // The cover row is the only row whose avatar is made visible here, after the image
            // load has been requested.
            if (imageView != null) {
                imageView.setVisibility(0);
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding3 = this.roomTypeBinding;
            TextView textView = layoutRoomSettingItemBinding3 == null ? null : layoutRoomSettingItemBinding3.subtitleText;
            if (textView != null) {
                textView.setText(roomInfo.formatType());
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding4 = this.roomFeeBinding;
            TextView textView2 = layoutRoomSettingItemBinding4 == null ? null : layoutRoomSettingItemBinding4.titleText;
            // The fee goes into the title text, not the subtitle; a memberFee of 50 shows as "50",
            // and a null fee sets null text.
            if (textView2 != null) {
                Integer memberFee = roomInfo.memberFee;
                textView2.setText(memberFee == null ? null : memberFee.toString());
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding5 = this.micPermissionBinding;
            TextView textView3 = layoutRoomSettingItemBinding5 == null ? null : layoutRoomSettingItemBinding5.subtitleText;
            if (textView3 != null) {
                textView3.setText(roomInfo.formatMicPermission());
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding6 = this.lockStatusBinding;
            ImageView imageView2 = layoutRoomSettingItemBinding6 == null ? null : layoutRoomSettingItemBinding6.icon;
            if (imageView2 != null) {
                imageView2.setSelected(roomInfo.isLock());
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding7 = this.lockStatusBinding;
            TextView textView4 = layoutRoomSettingItemBinding7 == null ? null : layoutRoomSettingItemBinding7.subtitleText;
            if (textView4 != null) {
                // Uses the same isLock test as the icon above, so the selected icon and the
                // "locked" text always agree.
                textView4.setText(FwApp.appContext.getString(roomInfo.isLock() ? R.string.locked : R.string.open));
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding8 = this.passwordBinding;
            ViewGroup rootLayout = layoutRoomSettingItemBinding8 == null ? null : layoutRoomSettingItemBinding8.rootLayout;
            if (rootLayout != null) {
                // 0 and 8 are View.VISIBLE and View.GONE, so the password row only takes up space
                // while the room is locked.
                rootLayout.setVisibility(roomInfo.isLock() ? 0 : 8);
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding9 = this.passwordBinding;
            TextView textView5 = layoutRoomSettingItemBinding9 == null ? null : layoutRoomSettingItemBinding9.subtitleText;
            if (textView5 != null) {
                textView5.setText(roomInfo.formatPassword());
            }
            LayoutRoomSettingItemBinding layoutRoomSettingItemBinding10 = this.autoInviteBinding;
            ImageView imageView3 = layoutRoomSettingItemBinding10 != null ? layoutRoomSettingItemBinding10.icon : null;
            // This early return skips nothing else, since the auto-invite row is the last one
            // updated.
            if (imageView3 == null) {
                return;
            }
            Integer autoOnMicInvite = roomInfo.autoOnMicInvite;
            // The switch is selected only when autoOnMicInvite is exactly 1; null, 0 or any other
            // value leaves it off.
            imageView3.setSelected(autoOnMicInvite != null && autoOnMicInvite.intValue() == 1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TitleBarUtils.addTitleBar(this, 0, getString(R.string.settings), false, 5);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When there are no arguments or no ARG_ROOM_INFO entry, getParcelable's null keeps
            // roomInfo null, and bindRoomInfo then leaves every row at its default.
            this.roomInfo = (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO");
        }
        RoomInfo roomInfo = this.roomInfo;
        // String.valueOf on a missing room yields the text "null", and a null role becomes an
        // empty string, so the page-show report is sent even without a room.
        String valueOf = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
        RoomInfo roomInfo2 = this.roomInfo;
        String role = roomInfo2 == null ? null : roomInfo2.getRole();
        if (role == null) {
            role = "";
        }
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("room_setting_page_show", valueOf, role, "", ""), "", "", "", "");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the root built by BindingInflater instead of inflating with the given inflater,
        // so the inflater and container arguments are not used for the layout.
        LinearLayout root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view cache is emptied here.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Empties the first container so its rows are rebuilt from the models below.
        getBinding().llContainer1.removeAllViews();
        RoomSettingItemBinder roomSettingItemBinder = this.adapter;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Each model starts from the class defaults (arrow shown, no click listener).
        RoomSettingModel[] profileModels = new RoomSettingModel[5];
        RoomSettingModel coverModel = new RoomSettingModel();
        coverModel.setId("cover");
        coverModel.setTitle(requireContext.getString(R.string.profile_cover));
        coverModel.setShowRightArrow(false);
        profileModels[0] = coverModel;
        RoomSettingModel nameModel = new RoomSettingModel();
        nameModel.setId("name");
        nameModel.setTitle(requireContext.getString(R.string.room_name));
        nameModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder, requireContext, nameModel, 0));
        profileModels[1] = nameModel;
        RoomSettingModel topicModel = new RoomSettingModel();
        topicModel.setId("room_topic");
        topicModel.setTitle(requireContext.getString(R.string.room_topic));
        topicModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder, requireContext, topicModel, 1));
        profileModels[2] = topicModel;
        RoomSettingModel announcementModel = new RoomSettingModel();
        announcementModel.setId("announcement");
        announcementModel.setTitle(requireContext.getString(R.string.announcement));
        announcementModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder, requireContext, announcementModel, 2));
        profileModels[3] = announcementModel;
        RoomSettingModel themeModel = new RoomSettingModel();
        themeModel.setId("theme");
        themeModel.setTitle(requireContext.getString(R.string.theme));
        themeModel.setClickListener(new RoomEntryClickListener(requireContext, roomSettingItemBinder));
        profileModels[4] = themeModel;
        // Inflates each model through the shared adapter and appends it in array order; only the
        // cover row's binding is kept, and its root gets a RoomSettingClickListener built with
        // this fragment and 0.
        for (RoomSettingModel model : CommonUtils.newArrayListOf(profileModels)) {
            RoomSettingItemBinder roomSettingItemBinder2 = this.adapter;
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            LayoutInflater layoutInflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            LayoutRoomSettingItemBinding inflate = roomSettingItemBinder2.inflate(requireContext2, layoutInflater, model);
            if (Intrinsics.areEqual("cover", model.getId())) {
                this.coverBinding = inflate;
                ViewGroup rootLayout = inflate.rootLayout;
                if (rootLayout != null) {
                    rootLayout.setOnClickListener(new RoomSettingClickListener(this, 0));
                }
            }
            getBinding().llContainer1.addView(inflate.rootLayout, this.itemLayoutParams);
        }
        RoomSettingItemBinder roomSettingItemBinder3 = this.adapter;
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        // Second section: language and tag rows with indices 5 and 6; none of their bindings are
        // kept.
        RoomSettingModel[] serviceModels = new RoomSettingModel[2];
        RoomSettingModel languageModel = new RoomSettingModel();
        languageModel.setId("language");
        languageModel.setTitle(requireContext3.getString(R.string.language));
        languageModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder3, requireContext3, languageModel, 5));
        serviceModels[0] = languageModel;
        RoomSettingModel tagModel = new RoomSettingModel();
        tagModel.setId("tag");
        tagModel.setTitle(requireContext3.getString(R.string.tag));
        tagModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder3, requireContext3, tagModel, 6));
        serviceModels[1] = tagModel;
        for (RoomSettingModel model : CommonUtils.newArrayListOf(serviceModels)) {
            RoomSettingItemBinder roomSettingItemBinder4 = this.adapter;
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            LayoutInflater layoutInflater2 = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater2, "layoutInflater");
            LayoutRoomSettingItemBinding inflate2 = roomSettingItemBinder4.inflate(requireContext4, layoutInflater2, model);
            getBinding().llContainer2.addView(inflate2.rootLayout, this.itemLayoutParams);
        }
        RoomSettingItemBinder roomSettingItemBinder5 = this.adapter;
        Context requireContext5 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
        // Third section, in display order; room type and password get their own listeners, fee,
        // mic permission and welcome words get indices 7 to 9, and the auto-invite and lock rows
        // show no arrow and start with their switch disabled.
        RoomSettingModel[] settingModels = new RoomSettingModel[7];
        RoomSettingModel roomTypeModel = new RoomSettingModel();
        roomTypeModel.setId("room_type");
        roomTypeModel.setTitle(requireContext5.getString(R.string.type_of_room));
        roomTypeModel.setClickListener(new DispatchingClickListener(roomSettingItemBinder5, requireContext5));
        settingModels[0] = roomTypeModel;
        RoomSettingModel roomFeeModel = new RoomSettingModel();
        roomFeeModel.setId("room_fee");
        roomFeeModel.setTitle(requireContext5.getString(R.string.membership_fee));
        roomFeeModel.setRightIcon(R.drawable.ic_coins);
        roomFeeModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder5, requireContext5, roomFeeModel, 7));
        settingModels[1] = roomFeeModel;
        RoomSettingModel micPermissionModel = new RoomSettingModel();
        micPermissionModel.setId("mic_permission");
        micPermissionModel.setTitle(requireContext5.getString(R.string.permission_to_take_the_mic));
        micPermissionModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder5, requireContext5, micPermissionModel, 8));
        settingModels[2] = micPermissionModel;
        RoomSettingModel welcomeWordsModel = new RoomSettingModel();
        welcomeWordsModel.setId("welcome_words");
        welcomeWordsModel.setTitle(requireContext5.getString(R.string.welcome_words));
        welcomeWordsModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder5, requireContext5, welcomeWordsModel, 9));
        settingModels[3] = welcomeWordsModel;
        RoomSettingModel autoInviteModel = new RoomSettingModel();
        autoInviteModel.setId("auto_invite_to_mic");
        autoInviteModel.setTitle(requireContext5.getString(R.string.auto_invite_to_mic));
        autoInviteModel.setShowRightArrow(false);
        // One Boolean.FALSE instance is shared by both switch rows.
        Boolean switchEnable = Boolean.FALSE;
        autoInviteModel.setSwitchEnable(switchEnable);
        settingModels[4] = autoInviteModel;
        RoomSettingModel lockStatusModel = new RoomSettingModel();
        lockStatusModel.setId("lock_status");
        lockStatusModel.setTitle(requireContext5.getString(R.string.lock_the_room));
        lockStatusModel.setShowRightArrow(false);
        lockStatusModel.setSwitchEnable(switchEnable);
        settingModels[5] = lockStatusModel;
        RoomSettingModel passwordModel = new RoomSettingModel();
        passwordModel.setId("room_password");
        passwordModel.setTitle(requireContext5.getString(R.string.room_password));
        passwordModel.setClickListener(new RoomEntryClickListener(roomSettingItemBinder5, requireContext5));
        settingModels[6] = passwordModel;
        // Bindings are picked out by matching the id strings set above, so renaming an id without
        // changing the check here leaves that binding null, and bindRoomInfo then skips that row
        // without error.
        for (RoomSettingModel model : CommonUtils.newArrayListOf(settingModels)) {
            RoomSettingItemBinder roomSettingItemBinder6 = this.adapter;
            Context requireContext6 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
            LayoutInflater layoutInflater3 = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater3, "layoutInflater");
            LayoutRoomSettingItemBinding inflate3 = roomSettingItemBinder6.inflate(requireContext6, layoutInflater3, model);
            if (Intrinsics.areEqual("room_type", model.getId())) {
                this.roomTypeBinding = inflate3;
            }
            if (Intrinsics.areEqual("room_fee", model.getId())) {
                this.roomFeeBinding = inflate3;
            }
            if (Intrinsics.areEqual("mic_permission", model.getId())) {
                this.micPermissionBinding = inflate3;
            }
            if (Intrinsics.areEqual("lock_status", model.getId())) {
                this.lockStatusBinding = inflate3;
                ViewGroup rootLayout2 = inflate3.rootLayout;
                if (rootLayout2 != null) {
                    // Lock-row clicks go to a ClickDispatcher built with this fragment, while the
                    // auto-invite row below uses RoomSettingClickListener with 1.
                    rootLayout2.setOnClickListener(new ClickDispatcher(this));
                }
            }
            if (Intrinsics.areEqual("auto_invite_to_mic", model.getId())) {
                this.autoInviteBinding = inflate3;
                ViewGroup rootLayout3 = inflate3.rootLayout;
                if (rootLayout3 != null) {
                    rootLayout3.setOnClickListener(new RoomSettingClickListener(this, 1));
                }
            }
            if (Intrinsics.areEqual("room_password", model.getId())) {
                this.passwordBinding = inflate3;
            }
            getBinding().llContainer3.addView(inflate3.rootLayout, this.itemLayoutParams);
        }
        RoomSettingItemBinder roomSettingItemBinder7 = this.adapter;
        Context requireContext7 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
        // Fourth section: the two forbidden-user rows with indices 3 and 4.
        RoomSettingModel[] userSettingModels = new RoomSettingModel[2];
        RoomSettingModel micForbiddenModel = new RoomSettingModel();
        micForbiddenModel.setId("mic_forbidden");
        micForbiddenModel.setTitle(requireContext7.getString(R.string.user_forbidden_from_mic));
        micForbiddenModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder7, requireContext7, micForbiddenModel, 3));
        userSettingModels[0] = micForbiddenModel;
        RoomSettingModel userForbiddenModel = new RoomSettingModel();
        userForbiddenModel.setId("user_forbidden");
        userForbiddenModel.setTitle(requireContext7.getString(R.string.user_forbidden_from_enter_room));
        userForbiddenModel.setClickListener(new RoomSettingItemClickListener(roomSettingItemBinder7, requireContext7, userForbiddenModel, 4));
        userSettingModels[1] = userForbiddenModel;
        for (RoomSettingModel model : CommonUtils.newArrayListOf(userSettingModels)) {
            RoomSettingItemBinder roomSettingItemBinder8 = this.adapter;
            Context requireContext8 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
            LayoutInflater layoutInflater4 = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater4, "layoutInflater");
            LayoutRoomSettingItemBinding inflate4 = roomSettingItemBinder8.inflate(requireContext8, layoutInflater4, model);
            getBinding().llContainer4.addView(inflate4.rootLayout, this.itemLayoutParams);
        }
        // Runs only after all four sections are built, so every kept binding exists; calling it
        // earlier would leave those rows unfilled.
        bindRoomInfo(this.roomInfo);
        RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
        // Both subscriptions switch events to the main thread before they reach consumers built
        // with this fragment, and both are registered through addDisposable.
        addDisposable(rxBus.observeEvents(RoomInfoUpdate.class).a(MainThreadTransformer.INSTANCE).f(new RoomEventConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        addDisposable(rxBus.observeEvents(ValriLorCancelEvent.class).a(MainThreadTransformer.INSTANCE).f(new EventDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        FragmentActivity activity = getActivity();
        // Needs the host activity; without one photoManager stays null and the chosen and cropped
        // callbacks return early.
        this.photoManager = activity == null ? null : new SelectPhotoManager(activity, new SelectPhotoManager.PhotoSelectCallback() {
            @Override
            public void onPhotoCanceled(Uri uri) {
                EditRoomViewModel viewModel;
                try {
                    Intrinsics.stringPlus("onClipPhoto ", uri);
                    if (uri == null) {
                        return;
                    }
                    RoomSettingFragment roomSettingFragment = RoomSettingFragment.this;
                    viewModel = roomSettingFragment.getViewModel();
                    RoomInfo roomInfo = roomSettingFragment.roomInfo;
                    Context context = FwApp.appContext;
                    // Copies the picked content into a file using the application context, so this
                    // step does not call requireContext.
                    File copyUriToFile = UriFiles.copyUriToFile(context, uri);
                    EditRoomCallback editRoomCallback = new EditRoomCallback();
                    // Throws if the view model is null, before the room and file checks below run.
                    Objects.requireNonNull(viewModel);
                    // With no room, or when the copy returned no file, the upload is skipped and
                    // isSaving is never raised.
                    if (roomInfo == null || copyUriToFile == null) {
                        return;
                    }
                    // postValue allows the flag to be raised from any thread, and it is set before
                    // the upload task is handed off.
                    viewModel.isSaving.postValue(Boolean.TRUE);
                    // UploadRoomCoverTask gets the copied file, the view model, the room and an
                    // EditRoomCallback, whose handlers do nothing.
                    it.g_2.f(it.g_2.b(), null, null, new UploadRoomCoverTask(copyUriToFile, viewModel, roomInfo, editRoomCallback, null), 3, null);
                } catch (Throwable th2) {
                    // Any failure while copying or starting the upload leaves this callback as the
                    // same throwable rather than wrapped in another exception.
                    throw sneakyThrow(th2);
                }
            }

            @Override
            public void onPhotoChosen(Uri uri) {
                SelectPhotoManager selectPhotoManager;
                Intrinsics.stringPlus("onSelectPhoto ", uri);
                selectPhotoManager = RoomSettingFragment.this.photoManager;
                if (selectPhotoManager == null) {
                    return;
                }
                // A chosen photo goes back to pickPhoto with the same argument 3 as a cropped one,
                // so both paths continue the same way.
                selectPhotoManager.pickPhoto(3, uri);
            }

            @Override
            public void onPhotoCropped(Uri uri) {
                SelectPhotoManager selectPhotoManager;
                Intrinsics.stringPlus("onCapturePhoto ", uri);
                selectPhotoManager = RoomSettingFragment.this.photoManager;
                if (selectPhotoManager == null) {
                    return;
                }
                selectPhotoManager.pickPhoto(3, uri);
            }

            // rethrows the original throwable unchanged, checked or not
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override // com.galviza.audiolive.common.base.BaseFragment
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override // com.galviza.audiolive.common.base.BaseFragment
    public View _$_findCachedViewById(int i10) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i10));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i10)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i10), view);
        }
        return view;
    }
}
