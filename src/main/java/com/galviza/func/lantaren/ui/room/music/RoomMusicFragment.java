/*
 * Floating music control panel for a voice room. Its view binding is inflated lazily, once per
 * fragment instance. LiveData from LantaRenViewModel and from RoomMusicViewModel (held in a
 * singleton store) feed observers registered in onViewCreated. updateControlVisibility shows the
 * panel only to owners or admins, and only while the play state is not -1. Each time the panel
 * turns visible, scheduleAutoHide cancels any pending hide task, starts a width animation and
 * posts the task again for three seconds later. The widthAnimator field and the single lazy
 * hideControlsTask instance are reused, so each new call replaces the previous animation and timer
 * instead of adding another.
 */
package com.galviza.func.lantaren.ui.room.music;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentRoomMusicBinding;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.MarqueeTextView;

import app.music.RoomMusicClickListener;
import app.music.RoomMusicInfoObserver;
import app.music.RoomMusicPlayClickListener;
import app.music.RoomMusicSeekBarListener;
import app.music.RoomMusicStateObserver;
import app.ui.action.ViewActionRunnable;
import app.ui.anim.AnimatorUpdateHandler;
import app.util6.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RoomMusicFragment extends BaseFragment {

    /**
     * Holds the last width animation started, so the next animateControlWidth call can cancel it
     * and two animators never run at once.
     */
    public ValueAnimator widthAnimator;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Cache for _$_findCachedViewById, keyed by view id. It is cleared in onDestroyView so that no
     * view from a destroyed hierarchy is handed back.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The store and factory producers, ViewModelStoreProviderLambda and
     * RequireActivityOwnerLambda, run on the first getValue() and not at construction, so this
     * field can be created before the fragment is attached.
     */
    public final Lazy lantaRenViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenViewModel.class), new ViewModelStoreProviderLambda(this), new RequireActivityOwnerLambda(this));

    /**
     * Resolved from the store returned by SingletonViewModelStore with the fragment's default
     * factory, rather than from this fragment's or its activity's own store.
     */
    public final Lazy musicViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RoomMusicViewModel.class), SingletonStoreLambda.INSTANCE, new DefaultFactoryLambda(this));

    /**
     * Built by BindingInitializer on the first getBinding(). The same binding then serves every
     * onCreateView of this fragment instance.
     */
    public final Lazy binding;

    /**
     * One Runnable for the fragment's lifetime. removeCallbacks in scheduleAutoHide only cancels a
     * posted task when it is this same object.
     */
    public final Lazy hideControlsTask;

    public RoomMusicFragment() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated with no parent and not attached, so the root gets its layout params
                // only when the returned view is added to a container.
                View view = RoomMusicFragment.this.getLayoutInflater().inflate(R.layout.fragment_room_music, null, false);
                int id = R.id.control_container;
                LinearLayout controlContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.control_container);
                if (controlContainer != null) {
                    id = R.id.iv_close;
                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                    if (ivClose != null) {
                        id = R.id.iv_logo;
                        AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
                        if (ivLogo != null) {
                            id = R.id.iv_mute;
                            AppCompatImageView ivMute = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_mute);
                            if (ivMute != null) {
                                id = R.id.iv_play;
                                AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_play);
                                if (ivPlay != null) {
                                    // The root view is the ConstraintLayout, and it is passed in
                                    // two argument positions of the binding constructor.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    id = R.id.seekBar;
                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                                    if (seekBar != null) {
                                        id = R.id.tv_display_name;
                                        MarqueeTextView tvDisplayName = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tv_display_name);
                                        if (tvDisplayName != null) {
                                            return new FragmentRoomMusicBinding(rootLayout, controlContainer, ivClose, ivLogo, ivMute, ivPlay, rootLayout, seekBar, tvDisplayName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // id holds the first view that could not be found
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
        final class HideTaskInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ViewActionRunnable(RoomMusicFragment.this);
            }

            public HideTaskInitializer() {
                super(0);
            }
        }
        hideControlsTask = LazyKt.lazy(new HideTaskInitializer());
    }

    /**
     * Picks visibility from room role and play state; 0 is View.VISIBLE and 8 is View.GONE.
     * Example: the panel is GONE, the user is an admin and the play state is 1, so the root
     * becomes VISIBLE and, because it was not visible before, scheduleAutoHide runs. With a play
     * state of -1, or with a null roomInfo, the panel is set to GONE and nothing is scheduled. A
     * null play state counts as showing.
     */
    public final void updateControlVisibility() {
        int visibility = getBinding().root.getVisibility();
        boolean isVisible = visibility == 0;
        RoomInfo orDefault = ((LantaRenViewModel) this.lantaRenViewModel.getValue()).roomInfo.getValue();
        boolean isOwnerOrAdmin = orDefault != null && orDefault.isOwnerOrAdmin();
        if (isOwnerOrAdmin) {
            ConstraintLayout root = getBinding().root;
            Integer value = getMusicViewModel().playStateLiveData.getValue();
            root.setVisibility((value != null && value == -1) ? 8 : 0);
        } else {
            ConstraintLayout root2 = getBinding().root;
            root2.setVisibility(8);
        }
        boolean isHidden = !(getBinding().root.getVisibility() == 0);
        // Only a change from not visible to visible schedules the timer, so repeated updates while
        // the panel is already shown do not restart it.
        if (!isHidden && !isVisible) {
            scheduleAutoHide();
        }
    }

    public final FragmentRoomMusicBinding getBinding() {
        return (FragmentRoomMusicBinding) this.binding.getValue();
    }

    public final RoomMusicViewModel getMusicViewModel() {
        return (RoomMusicViewModel) this.musicViewModel.getValue();
    }

    public final Runnable getHideControlsTask() {
        return (Runnable) this.hideControlsTask.getValue();
    }

    /**
     * Cancelling first keeps at most one hide task pending, and the delay restarts from the latest
     * call. Two calls made 2 s apart run the task 3 s after the second call.
     */
    public final void scheduleAutoHide() {
        getHandler().removeCallbacks(getHideControlsTask());
        animateControlWidth(false);
        getHandler().postDelayed(getHideControlsTask(), 3000L);
    }

    /**
     * expand=false animates from 48dp to 235dp, and expand=true animates from 235dp to 48dp, each
     * over 300 ms with an accelerating curve. The call is skipped when the current width already
     * equals its target: 48dp for true, 235dp for false.
     */
    public final void animateControlWidth(boolean expand) {
        ConstraintLayout root = getBinding().root;
        int width = root.getWidth();
        int dipToPx = AppUtils.dipToPx(48);
        int dipToPx2 = AppUtils.dipToPx(235);
        if (expand && width == dipToPx) {
            return;
        }
        if (expand || width != dipToPx2) {
            // i is the start value; dipToPx is reused as the end value and becomes 235dp when
            // expand is false.
            int i = expand ? dipToPx2 : dipToPx;
            if (!expand) {
                dipToPx = dipToPx2;
            }
            ValueAnimator valueAnimator = this.widthAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            ValueAnimator ofInt = ValueAnimator.ofInt(i, dipToPx);
            ofInt.setDuration(300L);
            ofInt.setInterpolator(new AccelerateInterpolator());
            // Each animated value goes to AnimatorUpdateHandler, which is given this fragment.
            ofInt.addUpdateListener(new AnimatorUpdateHandler(this));
            this.widthAnimator = ofInt;
            ofInt.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the lazily built root instead of inflating with the given inflater, so the
        // inflater and container arguments go unused.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout root = getBinding().root;
        // Starts GONE, so a later updateControlVisibility that shows the panel counts as a change
        // to visible and schedules the auto-hide.
        root.setVisibility(8);
        // Every observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed. playStateLiveData gets two separate observers, variants 0 and 1.
        getMusicViewModel().playStateLiveData.observe(getViewLifecycleOwner(), new RoomMusicStateObserver(this, 0));
        ((LantaRenViewModel) this.lantaRenViewModel.getValue()).roomInfo.observe(getViewLifecycleOwner(), new RoomMusicInfoObserver(this, 0));
        getMusicViewModel().playStateLiveData.observe(getViewLifecycleOwner(), new RoomMusicStateObserver(this, 1));
        getMusicViewModel().muteLiveData.observe(getViewLifecycleOwner(), new RoomMusicInfoObserver(this, 1));
        getMusicViewModel().volumeLiveData.observe(getViewLifecycleOwner(), new RoomMusicStateObserver(this, 2));
        getMusicViewModel().currentMusicLiveData.observe(getViewLifecycleOwner(), new RoomMusicInfoObserver(this, 2));

        // Two listener classes handle the four buttons, and the index argument tells the cases
        // apart.
        getBinding().playImage.setOnClickListener(new RoomMusicPlayClickListener(this, 0));
        getBinding().moreImage.setOnClickListener(new RoomMusicClickListener(this, 0));
        getBinding().prevImage.setOnClickListener(new RoomMusicClickListener(this, 1));
        getBinding().nextImage.setOnClickListener(new RoomMusicPlayClickListener(this, 1));
        
        getBinding().seekBar.setOnSeekBarChangeListener(new RoomMusicSeekBarListener(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // A hit returns the cached view. A miss searches the current view hierarchy and caches
        // only views it finds. It returns null when there is no view yet or when the id is absent.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                if (view == null) {
                    view = null;
                } else {
                    map.put(Integer.valueOf(i), view);
                }
            }
        }
        return view;
    }
}
