/*
 * Builds the create-PK screen: blue and red team members, a duration, a rule, an include switch
 * and a text input with a submit button. Seats come from PkSeatListViewModel, and
 * refreshMemberPicks splits them into team lists and binds them into PkMemberPickView on every
 * resume. Rule, duration, seat and other updates reach the fragment in two ways: RxBus
 * subscriptions and CreatePkViewModel LiveData, both set up in onViewCreated. Both view models are
 * created lazily by androidx on first getValue, and the view binding comes from an inflate
 * callback built in the constructor.
 */
package com.galviza.func.lantaren.ui.pk;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.DispatchObserver;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentCreatePkBinding;
import com.galviza.func.lantaren.ui.pk.view.PkMemberPickView;
import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkViewModel;
import com.galviza.func.lantaren.ui.pk.viewmodel.PkSeatListViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import events.EmptyEvent;
import events.PkDurationUpdate;
import events.PkRuleUpdate;
import events.PkSeatsUpdate;

import kotlin.Lazy;
import ps.g_2;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;

import titlebar.TitleBarUtils;

import pk.BlueTeamClickListener;
import pk.PkEventConsumer;
import pk.PkFinishConsumer;
import pk.PkRuleObserver;
import pk.RedTeamClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Registered with ARouter under this path, so navigation that uses the path string lands here; the
 * string must stay equal to what callers use.
 */
@Route(path = "/LantaRen/CreatePkFragment")
public final class CreatePkFragment extends BaseFragment {

    /**
     * UI
     */
    public final Lazy binding;

    /**
     * ViewModel
     */
    public final kotlin.Lazy pkSeatListViewModel;
    /**
     * Both view-model fields hold the lazy holders made in the constructor. refreshMemberPicks
     * reads pkSeatListViewModel directly, while createPkViewModel is read through getViewModel.
     */
    public final kotlin.Lazy createPkViewModel;

    /**
     * 传参
     */
    public RoomInfo roomInfo;

    /**
     * The int passed to the click listeners of the blue and red pick views; the other four click
     * targets pass 1 or 2 instead.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * 数据
     */
    public final List<LantaRenSeatEntity> blueTeamSeats = new ArrayList<>();
    /**
     * Both lists are filled by refreshMemberPicks and cleared at its start, so repeated refreshes
     * never accumulate entries.
     */
    public final List<LantaRenSeatEntity> redTeamSeats = new ArrayList<>();

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Finds a view under the current root by ID and caches hits. A miss, or a missing root view,
     * returns null without caching, so a later call tries again.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(viewId);
                if (cachedView != null) {
                    viewCache.put(viewId, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }
        return cachedView;
    }

    /**
     * Maps view ID to the found View and is emptied in onDestroyView, so views from an old
     * hierarchy are not handed out.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CreatePkFragment() {
        // PkSeatListViewModel pairs this fragment's default factory with a store from
        // SingletonViewModelStore, so that instance is kept outside this fragment's own
        // ViewModelStore.
        DefaultFactoryProducer ownerProducer = new DefaultFactoryProducer(this);
        this.pkSeatListViewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(PkSeatListViewModel.class), SingletonStoreProvider.INSTANCE, ownerProducer);
        FactoryProvider factoryProducer = FactoryProvider.INSTANCE;
        OwnerProvider ownerProducer2 = new OwnerProvider(this);
        // CreatePkViewModel uses this fragment's own ViewModelStore, reached through
        // OwnerProvider, and the CreatePkViewModel.Factory from FactoryProvider.
        this.createPkViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(CreatePkViewModel.class), new ViewModelStoreProvider(ownerProducer2), factoryProducer);

        // The callback inflates fragment_create_pk without a parent and checks every required
        // child in a fixed order before it constructs FragmentCreatePkBinding.
        this.binding = g_2.b(new Function0() {
            @Override
            public FragmentCreatePkBinding invoke() {
                View rootView = CreatePkFragment.this.getLayoutInflater().inflate(com.galviza.britenex.R.layout.fragment_create_pk, null, false);
                // Reassigned before each lookup, so when a check fails it still holds the ID of
                // the missing view for the exception below.
                int id;
                ProgressButton createButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id = com.galviza.britenex.R.id.btn_create);
                if (createButton != null) {
                    id = com.galviza.britenex.R.id.et_punish;
                    AppCompatEditText punishEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (punishEditText != null) {
                        id = com.galviza.britenex.R.id.iv_arrow1;
                        AppCompatImageView arrow1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (arrow1 != null) {
                            id = com.galviza.britenex.R.id.iv_arrow2;
                            AppCompatImageView arrow2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (arrow2 != null) {
                                id = com.galviza.britenex.R.id.member_pick_view;
                                PkMemberPickView memberPickView = (PkMemberPickView) ViewBindings.findChildViewById(rootView, id);
                                if (memberPickView != null) {
                                    id = com.galviza.britenex.R.id.pk_duration_value;
                                    TextView pkDurationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (pkDurationValue != null) {
                                        id = com.galviza.britenex.R.id.pk_rule_value;
                                        TextView pkRuleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (pkRuleValue != null) {
                                            id = com.galviza.britenex.R.id.red_diamond_switch_view;
                                            AppCompatImageView redDiamondSwitchView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (redDiamondSwitchView != null) {
                                                id = com.galviza.britenex.R.id.title_bar;
                                                View titleBarView = ViewBindings.findChildViewById(rootView, id);
                                                if (titleBarView != null) {
                                                    FrameLayout titleBarLayout = (FrameLayout) titleBarView;
                                                    LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(titleBarLayout, titleBarLayout);
                                                    id = com.galviza.britenex.R.id.tv_include_red;
                                                    TextView includeRedText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (includeRedText != null) {
                                                        id = com.galviza.britenex.R.id.view_choose_duration;
                                                        ConstraintLayout chooseDurationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (chooseDurationLayout != null) {
                                                            id = com.galviza.britenex.R.id.view_choose_rule;
                                                            ConstraintLayout chooseRuleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (chooseRuleLayout != null) {
                                                                id = com.galviza.britenex.R.id.view_include_red;
                                                                ConstraintLayout includeRedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (includeRedLayout != null) {
                                                                    FragmentCreatePkBinding createPkBinding = new FragmentCreatePkBinding((LinearLayout) rootView, createButton, punishEditText, arrow1, arrow2, memberPickView, pkDurationValue, pkRuleValue, redDiamondSwitchView, titleBarBinding, includeRedText, chooseDurationLayout, chooseRuleLayout, includeRedLayout);
                                                                    return createPkBinding;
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

                // Reached only when a lookup returned null. For example, a layout without
                // tv_include_red leaves id at that ID, and the message ends with its full resource
                // name.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        });
    }

    public final FragmentCreatePkBinding getBinding() {
        return (FragmentCreatePkBinding) binding.getValue();
    }

    public final CreatePkViewModel getViewModel() {
        return (CreatePkViewModel) createPkViewModel.getValue();
    }


    /**
     * The backImage view's selected state follows include, and confirmText shows R.string.include
     * or R.string.not_include to match.
     */
    public final void updateIncludeRed(boolean include) {
        AppCompatImageView switchView = getBinding().backImage;
        switchView.setSelected(include);
        TextView includeText = getBinding().confirmText;
        int textRes;
        if (include) {
            textRes = com.galviza.britenex.R.string.include;
        } else {
            textRes = com.galviza.britenex.R.string.not_include;
        }

        includeText.setText(textRes);
    }

    /**
     * Rebuilds the pick view from the seats LiveData. Seats are split by teamType and bound by
     * index, and each side then shows either its seats layout or its empty layout.
     */
    public final void refreshMemberPicks() {
        blueTeamSeats.clear();
        redTeamSeats.clear();
        // If the LiveData has no value yet, both lists stay empty and both empty layouts are
        // shown.
        Iterable<LantaRenSeatEntity> seats = (List<LantaRenSeatEntity>) ((PkSeatListViewModel) pkSeatListViewModel.getValue()).seats.getValue();
        if (seats != null) {
            for (LantaRenSeatEntity entity : seats) {
                Integer teamType = entity.teamType;
                // teamType 1 goes to blue and 2 to red, and null or any other value is dropped.
                // For example, [1, 2, 1, 3] binds two blue seats at 0 and 1 and one red seat at 4,
                // and ignores the 3.
                if (teamType != null && teamType.intValue() == 1) {
                    blueTeamSeats.add(entity);
                } else {
                    if (teamType != null && teamType.intValue() == 2) {
                        redTeamSeats.add(entity);
                    }

                }
            }
        }

        PkMemberPickView memberPickView = getBinding().memberPickView;
        memberPickView.resetSeats();

        for (int i = 0; i < blueTeamSeats.size(); i++) {
            memberPickView.bindSeat(i, blueTeamSeats.get(i));
        }

        // red team seats are bound from position 4 on
        for (int i = 0; i < redTeamSeats.size(); i++) {
            memberPickView.bindSeat(i + 4, redTeamSeats.get(i));
        }

        // 0 and 8 are View.VISIBLE and View.GONE. An empty team shows its empty layout and hides
        // its seats layout, and a non-empty team does the reverse.
        memberPickView.binding.blueSeatEmpty.rootView.setVisibility(blueTeamSeats.isEmpty() ? 0 : 8);
        memberPickView.binding.redSeatEmpty.rootView.setVisibility(redTeamSeats.isEmpty() ? 0 : 8);
        memberPickView.binding.blueSeatsLayout.setVisibility(blueTeamSeats.isEmpty() ? 8 : 0);
        memberPickView.binding.redSeatsLayout.setVisibility(redTeamSeats.isEmpty() ? 8 : 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.addTitleBar(CreatePkFragment.this, 0, getString(com.galviza.britenex.R.string.create_pk), false, 5);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // roomInfo stays null when there are no arguments or no ARG_ROOM_INFO entry.
            this.roomInfo = arguments.getParcelable("ARG_ROOM_INFO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are ignored, and the root is taken from the binding.
        LinearLayout root = getBinding().rootLayout;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being torn down, so the cache must be emptied
        // before the next view is created.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seats are re-read on each resume, so changes made while the fragment was away show up
        // when it returns.
        refreshMemberPicks();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout submitButton = getBinding().submitButton;
        CharSequence punishText = getBinding().inputEditText.getText();
        // The submit button starts enabled only if the input already holds text, with null and
        // empty both counting as none; the watcher below keeps this in sync on every edit.
        submitButton.setEnabled(!(punishText == null || punishText.length() == 0));
        TextView punishEditText = getBinding().inputEditText;
        punishEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                FrameLayout submitButton = getBinding().submitButton;
                submitButton.setEnabled(!(editable == null || editable.length() == 0));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.updateIncludeRed(false);
        // Six click targets share two listener classes; only the class and the int argument (0, 1
        // or 2) differ between them.
        getBinding().memberPickView.getBlueClickView().setOnClickListener(new BlueTeamClickListener(this, DEFAULT_POSITION));
        getBinding().memberPickView.getRedClickView().setOnClickListener(new RedTeamClickListener(this, DEFAULT_POSITION));
        getBinding().settingSection.setOnClickListener(new BlueTeamClickListener(this, 1));
        getBinding().memberSection.setOnClickListener(new RedTeamClickListener(this, 1));
        getBinding().bottomSection.setOnClickListener(new BlueTeamClickListener(this, 2));
        getBinding().submitButton.setOnClickListener(new RedTeamClickListener(this, 2));
        ThreadPoolExecutor pool = RxBus.ioPool;
        RxBus threadEvent = RxBus.SingletonHolder.INSTANCE;
        // Four RxBus streams (PkRuleUpdate, PkDurationUpdate, PkSeatsUpdate, EmptyEvent) each go
        // through MainThreadTransformer and share one set of error, completion and subscribe
        // handlers; each result is passed to addDisposable.
        mr.f_2 ruleEvents = threadEvent.observeEvents(PkRuleUpdate.class);
        MainThreadTransformer transformer = MainThreadTransformer.INSTANCE;
        mr.f_2 ruleEventsOnMain = ruleEvents.a(transformer);
        PkFinishConsumer ruleConsumer = new PkFinishConsumer(this, 0);
        io.reactivex.functions.Consumer<Throwable> onError = sr.a_2.e;
        io.reactivex.functions.Action onComplete = sr.a_2.c;
        RequestMax onSubscribe = RequestMax.INSTANCE;
        this.addDisposable(ruleEventsOnMain.f(ruleConsumer, onError, onComplete, onSubscribe));

        this.addDisposable(threadEvent.observeEvents(PkDurationUpdate.class).a(transformer).f(new PkEventConsumer(CreatePkFragment.this, 0), onError, onComplete, onSubscribe));

        this.addDisposable(threadEvent.observeEvents(PkSeatsUpdate.class).a(transformer).f(new PkFinishConsumer(this, 1), onError, onComplete, onSubscribe));
        this.addDisposable(threadEvent.observeEvents(EmptyEvent.class).a(transformer).f(new PkEventConsumer(this, 1), onError, onComplete, onSubscribe));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // The rule, duration and loading LiveData are observed with the view lifecycle owner, so
        // the observers are dropped when the view is destroyed and are not duplicated when the
        // view is recreated.
        getViewModel().rule.observe(lifecycleOwner, new PkRuleObserver(this, 0));
        lifecycleOwner = this.getViewLifecycleOwner();
        getViewModel().duration.observe(lifecycleOwner, new DispatchObserver(this));
        lifecycleOwner = this.getViewLifecycleOwner();
        getViewModel().loading.observe(lifecycleOwner, new PkRuleObserver(this, 1));

    }

}
