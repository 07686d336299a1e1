/*
 * Bottom-sheet dialog for sending gifts: onCreate reads the room, gift type and profile flag from
 * the arguments, onCreateView binds the dialog_gift layout by hand, and onViewCreated wires click
 * listeners, the tab pager and LiveData observers. All three view models come from the hosting
 * activity's store. GiftDialogViewModel holds account, gift and status data, UserListViewModel
 * holds the selected recipient, and LantaRenCommonViewModel holds the room cover. Because they
 * are activity-scoped, selections outlive the dialog, and onDismiss resets the selection. A chain
 * of coroutines captures the activity content at half size, blurs and tints it on the IO
 * dispatcher, then hands the bitmap back to the main thread. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.galviza.gift.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.viewmodel.UserListViewModel;
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.framework.base.FwApp;
import com.galviza.gift.databinding.DialogGiftBinding;
import com.galviza.ui_component.adapter.FragmentsAdapter;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

import app.callbacks2.DelayedViewAction;
import app.assetpack.DialogUtils;
import event.MicEvent;
import app.gift.dialog.GiftDialogClickListener;
import app.gift.dialog.GiftInfoObserver;
import app.gift.dialog.GiftPanelClickListener;
import app.gift.dialog.GiftUserObserver;
import app.gift.dialog.WalletClickListener;
import app.click2.ClickHandler;
import app.input.click.DispatchClickListener;
import app.callbacks.SwitchingObserver;
import app.util5.DevicePerformance;
import app.util5.RxBus;
import app.lantaren.jobs.DialogClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reachable through its ARouter path. It is also the LoadSir reload listener, and it implements
 * the tab callbacks, of which only selection does anything.
 */
@Route(path = "/gift_func/GiftListDialogFragment")
public final class GiftListDialogFragment extends BottomSheetDialogFragment implements Callback.OnReloadListener, TabLayout.OnTabSelectedListener {
    /**
     * Shared recipient placeholders, created once when the class loads and reused by every dialog
     * instance. EVERYONE_MIC_USER and EVERYONE_ROOM_USER carry fixed user ids and localized names.
     * ONE_USER through SEVENTY_SEVEN_USER carry only the nicknames "1", "7", "17" and "77".
     * OTHER_USER carries only a localized name, and ROOM_USER stays empty until onViewCreated
     * fills it from the room cover and name.
     */
    public static final UserInfo EVERYONE_MIC_USER;
    public static final UserInfo EVERYONE_ROOM_USER;
    public static final UserInfo ROOM_USER;
    public static final UserInfo ONE_USER;
    public static final UserInfo SEVEN_USER;
    public static final UserInfo SEVENTEEN_USER;
    public static final UserInfo SEVENTY_SEVEN_USER;
    public static final UserInfo OTHER_USER;

    /**
     * Defaults to 2 and is overwritten from ARG_GIFT_TYPE. A value of 1 switches roomId to the
     * selected user's id, dims the window to 0.5 and picks the darker tint in
     * ScreenshotBlurCoroutine. The GiftDialogViewModel factory reads it, so it must be final
     * before the first getViewModel call.
     */
    public int giftType = 2;
    /**
     * Comes from the arguments, or from the selected user's id when giftType is 1. It is passed to
     * the GiftDialogViewModel factory.
     */
    public String roomId;
    public String roomName;
    /**
     * Nullable: only Boolean.TRUE shows the profile view, while null and false both hide it.
     */
    public Boolean showProfile;
    /**
     * Registered on the binding's separator view in onViewCreated, with this fragment handling
     * reloads.
     */
    public LoadService<?> loadService;
    /**
     * Set in onCreateView and cleared in onDestroyView; code that runs outside that window sees
     * null.
     */
    public DialogGiftBinding binding;

    static {
        // Nicknames are resolved from application resources here and resolved again in every
        // onCreate.
        UserInfo everyoneMic = new UserInfo();
        everyoneMic.setUserId("EVERYONE_MIC");
        everyoneMic.setNickName(FwApp.application.getString(com.galviza.britenex.R.string.everone_on_mic));
        EVERYONE_MIC_USER = everyoneMic;
        UserInfo everyoneRoom = new UserInfo();
        everyoneRoom.setUserId("EVERYONE_ROOM");
        everyoneRoom.setNickName(FwApp.application.getString(com.galviza.britenex.R.string.everyone_in_the_room));
        EVERYONE_ROOM_USER = everyoneRoom;
        ROOM_USER = new UserInfo();
        UserInfo one = new UserInfo();
        one.setNickName("1");
        ONE_USER = one;
        UserInfo seven = new UserInfo();
        seven.setNickName("7");
        SEVEN_USER = seven;
        UserInfo seventeen = new UserInfo();
        seventeen.setNickName("17");
        SEVENTEEN_USER = seventeen;
        UserInfo seventySeven = new UserInfo();
        seventySeven.setNickName("77");
        SEVENTY_SEVEN_USER = seventySeven;
        UserInfo other = new UserInfo();
        other.setNickName(FwApp.application.getString(com.galviza.britenex.R.string.other));
        OTHER_USER = other;
    }

    /**
     * Resolved from the activity's ViewModelStore with the activity's default factory, so the
     * dialog shares the room view model with the screen that opened it.
     */
    public final Lazy lantaRenViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenCommonViewModel.class),
            new LantaRenStoreSupplier(this), new LantaRenOwnerSupplier(this));

    public final LantaRenCommonViewModel getLantaRenViewModel() {
        return (LantaRenCommonViewModel) lantaRenViewModel$delegate.getValue();
    }

    /**
     * Also activity-scoped. The custom factory runs only when the activity store holds no
     * GiftDialogViewModel yet. A later dialog in the same activity gets the existing instance,
     * built with the first dialog's roomId and giftType.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GiftDialogViewModel.class), new GiftViewModelStoreSupplier(this),
            new Function0() {
                @Override
                public final Object invoke() {
                    // roomId and giftType are read when the view model is first resolved, which
                    // onCreate delays until the arguments are parsed.
                    GiftListDialogFragment fragment = GiftListDialogFragment.this;
                    return new GiftDialogViewModel.Factory(fragment.roomId, fragment.giftType, fragment.getLantaRenViewModel());

                }
            });
    /**
     * Recipient selected in the shared UserListViewModel when onCreate ran. It is null if nothing
     * was selected or no arguments were passed.
     */
    public UserInfo currentUser;

    public final GiftDialogViewModel getViewModel() {
        return (GiftDialogViewModel) viewModel$delegate.getValue();
    }

    // Tab index from the "index" argument, 0 when missing or not a number
    public final Lazy index$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = GiftListDialogFragment.this.getArguments();
            int index = 0;
            if (arguments != null) {
                String value = arguments.getString("index");
                if (value != null) {
                    // For example "2" gives 2, while "tab" or a value beyond int range gives null
                    // and the index stays 0.
                    Integer parsed = StringsKt.toIntOrNull(value);
                    if (parsed != null) {
                        index = parsed;
                    }
                }
            }
            return index;
        }
    });

    public final UserListViewModel getUserListViewModel() {
        return (UserListViewModel) userListViewModel$delegate.getValue();
    }

    /**
     * Activity-scoped, so the selected recipient and the follow list are shared with the host
     * screen and with later dialogs.
     */
    public final Lazy userListViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserListViewModel.class),
            new UserListStoreSupplier(this), new UserListOwnerSupplier(this));

    /**
     * Pages the view pager shows through FragmentsAdapter.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public final Lazy adapter$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // Pages are hosted by the child fragment manager and tied to this fragment's lifecycle
            // rather than the view's. The adapter is first created when onViewCreated assigns it.
            FragmentManager childFragmentManager = GiftListDialogFragment.this.getChildFragmentManager();
            Lifecycle lifecycle = GiftListDialogFragment.this.getLifecycle();
            ArrayList<Fragment> fragmentList = GiftListDialogFragment.this.fragments;
            return new FragmentsAdapter(childFragmentManager, lifecycle, fragmentList);
        }

    });

    /**
     * Shows a confirm dialog whose message names the missing currency for the given type. Nothing
     * happens when the fragment has no context. OK runs WalletClickListener with the same type,
     * and cancel runs DialogClickListener.GIFT_LIST.
     */
    public final void showInsufficientBalanceDialog(final int type) {
        final Context context = getContext();
        if (context != null) {
            // Type 0 or any unknown value maps to not_enough_coin, 2 to not_enough_tokens and 3 to
            // not_enough_gems. For example, type 1 falls through to the coin message.
            int titleResId = type != 0 ? (type != 2 ? (type != 3 ? com.galviza.britenex.R.string.not_enough_coin : com.galviza.britenex.R.string.not_enough_gems) : com.galviza.britenex.R.string.not_enough_tokens) : com.galviza.britenex.R.string.not_enough_coin;
            String title = getString(titleResId);

            CommonDialog.DialogParams params = new CommonDialog.DialogParams();
            params.context = context;
            params.message = title;
            DialogInterface.OnClickListener positiveClick = new WalletClickListener(type, this);

            CharSequence positiveText = null;
            Context context1 = params.context;

            positiveText = context1.getText(com.galviza.britenex.R.string.ok);
            params.positiveText = positiveText;
            params.positiveListener = positiveClick;

            DialogInterface.OnClickListener negativeClick = DialogClickListener.GIFT_LIST;
            Context context3 = params.context;

            // The positiveText variable is reused here to hold the cancel label.
            positiveText = context3.getText(com.galviza.britenex.R.string.cancel);
            params.negativeText = positiveText;
            params.negativeListener = negativeClick;

            Context context2 = params.context;

            // Cancelable, dismiss and show settings come from params, which keep their defaults
            // because only the message, labels and listeners were set above.
            CommonDialog dialog = new CommonDialog(context2, null);
            dialog.params = params;
            dialog.setCancelable(params.cancelable);
            DialogUtils.configureDialog(dialog, params.cancelable, params, null);
            dialog.setOnDismissListener(params.onDismissListener);
            DialogInterface.OnShowListener showListener = params.onShowListener;
            // The show listener is attached only when one is set, while the dismiss listener is
            // passed on even when null.
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 40001 reloads account info, whatever the result code.
        if (requestCode == 40001) {
            this.getViewModel().getAccountInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses STYLE_NORMAL with the transparent gift theme. This must run before onCreateDialog
        // builds the dialog from the style.
        this.setStyle(0, com.galviza.britenex.R.style.GiftTransparentBottomSheetDialogTheme);
        Bundle arguments = this.getArguments();

        if (arguments != null) {
            this.roomId = arguments.getString("roomId");
            this.roomName = arguments.getString("roomName");
            this.giftType = arguments.getInt("ARG_GIFT_TYPE", 2);
            this.showProfile = arguments.getBoolean("showProfile", false);
            // Read from the activity-scoped view model before any view exists, so it reflects the
            // selection made before the dialog opened.
            this.currentUser = this.getUserListViewModel().selectedUser.getValue();

            // Before the view model factory reads roomId, giftType 1 replaces it with the selected
            // user's id, or with null when nothing is selected.
            if (this.giftType == 1) {
                this.roomId = this.currentUser == null ? null : this.currentUser.getUserId();
            }
        }

        // This is the first getViewModel call, so the factory sees the parsed roomId and giftType.
        this.getViewModel().sendReport("gift_dialog_show");

        // Re-resolves the shared static labels through this fragment's resources. Because the
        // objects are static, every open dialog shows whichever values were set last.
        EVERYONE_MIC_USER.setNickName(this.getString(com.galviza.britenex.R.string.everone_on_mic));
        EVERYONE_ROOM_USER.setNickName(this.getString(com.galviza.britenex.R.string.everyone_in_the_room));
        OTHER_USER.setNickName(this.getString(com.galviza.britenex.R.string.other));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstances) {
        Dialog dialog = super.onCreateDialog(savedInstances);
        // Only giftType 1 changes the dim amount; other types keep the theme's value.
        if (giftType == 1) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.5F);
            }
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every required view is looked up by id, and id always holds the view being looked up.
        // When a lookup returns null, the nested checks fall through and the exception names that
        // view. For example, a missing tab layout gives "Missing required view with ID:
        // <package>:id/tab".
        View view = inflater.inflate(com.galviza.britenex.R.layout.dialog_gift, container, false);
        int id = com.galviza.britenex.R.id.balance_coin;
        TextView coinBalance = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.balance_coin);

        if (coinBalance != null) {
            id = com.galviza.britenex.R.id.balance_tokens;
            TextView tokenBalance = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.balance_tokens);

            if (tokenBalance != null) {
                id = com.galviza.britenex.R.id.bg;
                CircleImageView image = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.bg);

                if (image != null) {
                    id = com.galviza.britenex.R.id.coin;
                    LinearLayout coin = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.coin);

                    if (coin != null) {
                        id = com.galviza.britenex.R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.divider);

                        if (divider != null) {
                            id = com.galviza.britenex.R.id.guideline;
                            Guideline guideline = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.guideline);

                            if (guideline != null) {
                                id = com.galviza.britenex.R.id.iv_coin;
                                ImageView coinIcon = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.iv_coin);

                                if (coinIcon != null) {
                                    id = com.galviza.britenex.R.id.iv_tokens;
                                    ImageView tokenIcon = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.iv_tokens);

                                    if (tokenIcon != null) {
                                        id = com.galviza.britenex.R.id.ll_room_name;
                                        FrameLayout tokenLayout = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.ll_room_name);

                                        if (tokenLayout != null) {
                                            id = com.galviza.britenex.R.id.loading;
                                            View loading = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.loading);

                                            if (loading != null) {
                                                id = com.galviza.britenex.R.id.logo;
                                                CircleImageView logo = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.logo);

                                                if (logo != null) {
                                                    id = com.galviza.britenex.R.id.num;
                                                    TextView count = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.num);

                                                    if (count != null) {
                                                        id = com.galviza.britenex.R.id.num_ll;
                                                        LinearLayout countLayout = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.num_ll);

                                                        if (countLayout != null) {
                                                            id = com.galviza.britenex.R.id.profile;
                                                            TextView profile = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.profile);

                                                            if (profile != null) {
                                                                id = com.galviza.britenex.R.id.room_name;
                                                                TextView nameText = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.room_name);

                                                                if (nameText != null) {
                                                                    id = com.galviza.britenex.R.id.send;
                                                                    ProgressButton sendButton = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.send);

                                                                    if (sendButton != null) {
                                                                        id = com.galviza.britenex.R.id.tab;
                                                                        CustomTabLayout tabLayout = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tab);

                                                                        if (tabLayout != null) {
                                                                            id = com.galviza.britenex.R.id.tip_image;
                                                                            ImageView tipImage = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tip_image);

                                                                            if (tipImage != null) {
                                                                                id = com.galviza.britenex.R.id.tokens;
                                                                                LinearLayout tokens = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.tokens);

                                                                                if (tokens != null) {
                                                                                    id = com.galviza.britenex.R.id.view_pager;
                                                                                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.view_pager);

                                                                                    if (viewPager != null) {
                                                                                        // The layout root must be a ConstraintLayout, or
                                                                                        // this cast fails.
                                                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                                                        binding = new DialogGiftBinding(rootView, coinBalance, tokenBalance, image, coin, divider, guideline, coinIcon, tokenIcon, tokenLayout, loading, logo, count, countLayout, profile, nameText, sendButton, tabLayout, tipImage, tokens, viewPager);
                                                                                        return rootView;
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

        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException(prefix.concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view hierarchy from being held by this
        // fragment.
        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared selection so the next dialog in this activity starts without a
        // recipient. postValue applies the change later on the main thread, not immediately.
        getUserListViewModel().selectedUser.postValue(null);
    }

    @Override
    public void onReload(View v) {
        // LoadSir retry callback: it fetches the gift tabs again.
        getViewModel().loadData();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab switch is reported; reselecting or unselecting reports nothing.
        getViewModel().sendReport("gift_tab_switch");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Account loading starts before the observers attach. The accountInfo observer added below
        // still gets the latest value, because LiveData delivers its current value on observe.
        this.getViewModel().getAccountInfo();
        // A fresh timestamp gives userId a new value on every opening.
        this.getUserListViewModel().busUserId.setValue(System.currentTimeMillis());
        // Reads the mic users (userList) once; this line does not keep users in step with later changes.
        this.getUserListViewModel().users = this.getUserListViewModel().userList.getValue();
        // Runs on the lifecycle scope's main dispatcher, so the content view is drawn on the UI
        // thread, and the whole capture chain is cancelled when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenshotCaptureCoroutine(null));

        ThreadPoolExecutor ioPool = RxBus.ioPool;
        RxBus bus = RxBus.SingletonHolder.INSTANCE;
        MicEvent micEvent = new MicEvent();
        // Publishes a new MicEvent on the shared RxBus each time the view is created.
        bus.bus.onNext(micEvent);

        View separator = binding.separator;
        // LoadSir wraps the separator view and calls onReload when its retry fires.
        this.loadService = LoadSir.getDefault().register(separator, this);
        DialogGiftBinding loadBinding = binding;


        // The profile view is hidden unless showProfile is TRUE and a user was selected in
        // onCreate. With TRUE, its click listener is set even when the view is hidden.
        if (Objects.equals(this.showProfile, Boolean.TRUE)) {
            if (this.currentUser == null) {
                TextView profile = loadBinding.profile;
                profile.setVisibility(8);
            }

            loadBinding.profile.setOnClickListener(new DispatchClickListener(loadBinding, this));

        } else {
            TextView profile = loadBinding.profile;
            profile.setVisibility(8);
        }

        ImageView closeImage = loadBinding.closeImage;
        closeImage.setOnClickListener(new GiftPanelClickListener(this, 0));

        GiftDialogClickListener giftDialogClickListener = new GiftDialogClickListener(this, 0);
        loadBinding.infoContainer.setOnClickListener(giftDialogClickListener);

        GiftPanelClickListener giftPanelClickListener = new GiftPanelClickListener(this, 1);
        loadBinding.bottomContainer.setOnClickListener(giftPanelClickListener);

        // Swiping is disabled, so pages change only from code. Up to 10 off-screen pages on each
        // side stay created.
        loadBinding.viewPager.setAdapter((FragmentsAdapter) adapter$delegate.getValue());
        loadBinding.viewPager.setUserInputEnabled(false);
        loadBinding.viewPager.setOffscreenPageLimit(10);

        loadBinding.sendButton.setOnClickListener(new GiftDialogClickListener(this, 1));

        loadBinding.frameContainer.setOnClickListener(new GiftPanelClickListener(this, 2));

        ClickHandler nameText = new ClickHandler(this, loadBinding);
        loadBinding.nameText.setOnClickListener(nameText);

        GiftDialogViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Observers use the view lifecycle owner, so they detach in onDestroyView and a recreated
        // view does not stack duplicate observers.
        viewModel.accountInfo.observe(owner, new GiftInfoObserver(this, 1));

        owner = getViewLifecycleOwner();
        viewModel.statusCallback.observe(owner, new GiftUserObserver(this, 1));

        owner = getViewLifecycleOwner();
        viewModel.contentReady.observe(owner, new SwitchingObserver(this, viewModel));

        owner = getViewLifecycleOwner();
        getViewModel().selectedGift.observe(owner, new GiftInfoObserver(this, 0));

        owner = getViewLifecycleOwner();
        // selectedUser may already hold a value set before the dialog opened; it is delivered as
        // soon as the observer attaches.
        getUserListViewModel().selectedUser.observe(owner, new GiftUserObserver(this, 0));

        // Only when both the room cover and roomName are non-empty does the shared ROOM_USER get
        // the cover as its user id and the room name as its nickname. It becomes the selection
        // only if nothing is selected yet. For example, cover "c.png" and name "Lounge" with no
        // selection make ROOM_USER the selected user.
        String cover = getLantaRenViewModel().roomCover.getValue();
        if (cover != null && cover.length() != 0) {
            if (roomName != null && roomName.length() != 0) {
                ROOM_USER.setUserId(cover);
                ROOM_USER.setNickName(roomName);
                if (getUserListViewModel().selectedUser.getValue() == null) {
                    getUserListViewModel().selectedUser.setValue(ROOM_USER);
                }
            }
        }

        // Queued on the view's message loop, so it runs after onViewCreated has returned.
        view.post(new DelayedViewAction(view, 1));
    }

    /**
     * Draws the activity content at half size; on capable devices it is blurred for the dialog
     * background, otherwise a plain color is used.
     */
    @DebugMetadata(c = "com.galviza.gift.dialog.GiftListDialogFragment$onViewCreated$1", f = "GiftListDialogFragment.kt", l = {}, m = "invokeSuspend")
    final class ScreenshotCaptureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        // Scope this coroutine runs in. The blur step is launched as its child, so both are
        // cancelled together.
        public CoroutineScope scope;

        @Override
        public final Object invoke(Object first, Object second) {
            CoroutineScope coroutineScope = (CoroutineScope) first;
            Continuation continuation = (Continuation) second;
            ScreenshotCaptureCoroutine coroutine = new ScreenshotCaptureCoroutine(continuation);
            coroutine.scope = coroutineScope;
            return coroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows any failure handed in by the continuation before doing work.
            ResultKt.throwOnFailure(result);

            final CoroutineScope coroutineScope = this.scope;
            try {
                View contentView = GiftListDialogFragment.this.requireActivity().findViewById(android.R.id.content);
                // Half the measured size, combined with a 0.5 canvas scale, fits the whole
                // content. A 1080x2400 view gives a 540x1200 ARGB_4444 bitmap. Before layout the
                // measured size is 0, createBitmap throws, and the catch skips the rest.
                final Bitmap capturedBitmap = Bitmap.createBitmap(contentView.getMeasuredWidth() / 2, contentView.getMeasuredHeight() / 2, Bitmap.Config.ARGB_4444);
                final Canvas c2 = new Canvas(capturedBitmap);
                c2.scale(0.5F, 0.5F);
                // The hash is set only around this single draw call and reset to 0 straight after
                // it.
                SvgaView.ignoredCanvasHash = c2.hashCode();
                contentView.draw(c2);
                SvgaView.ignoredCanvasHash = 0;

                // Above level 12, blurring moves to the IO dispatcher as a child of this scope.
                // Otherwise avatarImage just gets the color_00_90 background with no bitmap.
                if (DevicePerformance.INSTANCE.performanceLevel() > 12) {
                    BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScreenshotBlurCoroutine(capturedBitmap, GiftListDialogFragment.this, null));
                } else {
                    binding.avatarImage.setBackgroundColor(getResources().getColor(com.galviza.britenex.R.color.color_00_90));
                }
            } catch (Exception e) {
                // The background capture is best effort; failures are ignored
            }
            return Unit.INSTANCE;
        }

        // Arity 2 matches invoke's scope and continuation arguments.
        public ScreenshotCaptureCoroutine(Continuation<? super ScreenshotCaptureCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            ScreenshotCaptureCoroutine coroutine = new ScreenshotCaptureCoroutine((Continuation) completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
    }


}
