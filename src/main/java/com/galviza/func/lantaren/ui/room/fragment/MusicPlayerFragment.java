/*
 * Shows a music player panel for a voice room: track name, position and duration text, a time bar,
 * and buttons for play, previous, next, play mode and sound. The views are inflated lazily into a
 * binding, which onCreateView returns. onViewCreated then attaches click and seek listeners and
 * subscribes observers to the RoomMusicViewModel's LiveData, so the view must exist before
 * initListeners runs. The view model comes from a singleton store, so its state is shared with
 * everything else that uses that store rather than tied to this fragment. formatTime turns
 * millisecond values into clock text using a builder and formatter that are reused across calls.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.framework.viewModel.SingletonViewModelStore;
import com.galviza.func.lantaren.databinding.FragmentMusicPlayerBinding;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;
import com.galviza.func.lantaren.ui.widget.DefaultTimeBar;
import com.galviza.ui_component.widget.MarqueeTextView;

import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.observer.MusicPlayerClickListener;
import app.observer.MusicControlClickListener;
import app.observer.MusicPlayerObserver;
import app.observer.MusicStateObserver;
import app.observer.MusicSeekBarListener;

@Route(path = "/room_group/MusicPlayerFragment")
public final class MusicPlayerFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public String tag = "music_player";

    /**
     * Runs from onViewCreated, after onCreateView has returned the binding's root, so every view
     * used here already exists and the view lifecycle owner is available.
     */
    private final void initListeners() {
        getBinding().playMode.setOnClickListener(new MusicControlClickListener(this, 0));
        getBinding().sound.setOnClickListener(new MusicPlayerClickListener(this, 0));
        getBinding().pre.setOnClickListener(new MusicControlClickListener(this, 1));
        getBinding().next.setOnClickListener(new MusicPlayerClickListener(this, 1));
        getBinding().play.setOnClickListener(new MusicControlClickListener(this, 2));
        DefaultTimeBar defaultTimeBar = getBinding().progressBar;
        final MusicSeekBarListener musicSeekBarListener = new MusicSeekBarListener(this);
        // The time bar keeps its own listener collection, and this one is added to it directly
        // rather than set through a setter.
        defaultTimeBar.listeners.add(musicSeekBarListener);

        // The observers are tied to the view lifecycle owner, so LiveData drops them when the view
        // is destroyed and does not deliver to views that are gone. Registering again on the next
        // onViewCreated does not stack old observers.
        getViewModel().currentMusicLiveData.observe(getViewLifecycleOwner(), new MusicStateObserver(this, 0));
        getViewModel().progressLiveData.observe(getViewLifecycleOwner(), new MusicPlayerObserver(this, 0));
        getViewModel().playStateLiveData.observe(getViewLifecycleOwner(), new MusicStateObserver(this, 1));
        getViewModel().muteLiveData.observe(getViewLifecycleOwner(), new MusicPlayerObserver(this, 1));
        getViewModel().playModeLiveData.observe(getViewLifecycleOwner(), new MusicStateObserver(this, 2));
    }

    /**
     * The view model is created or fetched on the first getViewModel call. The store is the
     * singleton instance, so every caller asking that store for RoomMusicViewModel gets the same
     * object; only the factory comes from this fragment.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RoomMusicViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            return SingletonViewModelStore.Companion.getInstance();
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            // This factory is used only when the singleton store has no RoomMusicViewModel yet.
            ViewModelProvider.Factory factoryF = MusicPlayerFragment.this.getDefaultViewModelProviderFactory();
            return factoryF;
        }
    });
    /**
     * Inflates once per fragment instance on the first getBinding call, with no parent, so the
     * root gets no layout params from a container at inflate time.
     */
    private final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentMusicPlayerBinding>() {
        @Override
        public FragmentMusicPlayerBinding invoke() {
            View rootView = MusicPlayerFragment.this.getLayoutInflater()
                    .inflate(com.galviza.britenex.R.layout.fragment_music_player, null, false);
            // Holds the id being looked up. When a lookup fails and control breaks out of the
            // block, it still names the view that was not found.
            int missingId;
            // Every child view is required; the first one missing is reported by its resource name.
            missingViewId:
            {
                missingId = com.galviza.britenex.R.id.duration;
                TextView duration = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                if (duration == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.name;
                MarqueeTextView name = (MarqueeTextView) ViewBindings.findChildViewById(rootView, missingId);
                if (name == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.next;
                ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (next == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.play;
                ImageView play = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (play == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.play_mode;
                ImageView playMode = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (playMode == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.position;
                TextView position = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                if (position == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.pre;
                ImageView pre = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (pre == null) {
                    break missingViewId;
                }
                missingId = com.facebook.login.R.id.progress_bar;
                DefaultTimeBar progressBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, missingId);
                if (progressBar == null) {
                    break missingViewId;
                }
                missingId = com.galviza.britenex.R.id.sound;
                ImageView sound = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (sound == null) {
                    break missingViewId;
                }
                return new FragmentMusicPlayerBinding((ConstraintLayout) rootView,
                        duration, name, next, play, playMode, position, pre, progressBar, sound);
            }
            // Reached only through a break: the first missing child aborts the binding with its
            // resource name, and no binding is built from a partial view tree.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    /**
     * The formatter writes into this builder, so the two form a pair meant to be passed together
     * to formatTime.
     */
    public final StringBuilder formatBuilder = new StringBuilder();
    public final Formatter formatter = new Formatter(this.formatBuilder, Locale.US);

    public MusicPlayerFragment() {
        super();
    }

    public final FragmentMusicPlayerBinding getBinding() {
        return (FragmentMusicPlayerBinding) this.binding$delegate.getValue();
    }

    public final RoomMusicViewModel getViewModel() {
        return (RoomMusicViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Rounds to whole seconds and returns "H:MM:SS" when at least one hour is reached, otherwise
     * "MM:SS". The formatter must write into the given builder, because the builder is cleared
     * first and the formatter's text is returned.
     */
    public final String formatTime(StringBuilder stringBuilder, Formatter formatter, long timeMs) {
        long msPerSecond = 1000;
        // -1 means no time is known yet and is shown as zero; values are rounded to the nearest second
        long time = timeMs == -1 ? (long) 0 : timeMs;
        // Example: 3725400 ms plus 500 gives 3725900, which is 3725 whole seconds, so seconds 5,
        // minutes 62 % 60 = 2, hours 1, giving "1:02:05". For 59499 ms the result is 59 seconds
        // and "00:59". Only -1 is mapped to zero; other negative values pass through unchanged.
        long seconds = ((time + 500L) / msPerSecond) % ((long) 60);
        long minutes = ((time + 500L) / msPerSecond) / ((long) 60) % ((long) 60);
        long hours = ((time + 500L) / msPerSecond) / ((long) 3600);
        // The formatter appends to the builder, so without this reset each call would return the
        // text of all earlier calls joined together.
        stringBuilder.setLength(0);
        // Minutes wrap at 60 only in this branch. In the short form, hours is zero, so minutes
        // never exceed 59.
        if (hours > 0) {
            String string = formatter.format("%d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}).toString();
            return string;
        }
        String string = formatter.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}).toString();
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is lazy and created once per fragment, so this returns the same root view
        // every time the view is created.
        return getBinding().rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Called after super so the view lifecycle owner used by the observers is already set.
        initListeners();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
