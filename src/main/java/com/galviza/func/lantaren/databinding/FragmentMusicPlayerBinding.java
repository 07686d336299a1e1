/*
 * Binds the room music player: song name, position and duration, the time bar, and the
 * previous, play, next, play mode and sound buttons.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.widget.DefaultTimeBar;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class FragmentMusicPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final MarqueeTextView name;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ImageView playMode;

    @NonNull
    public final TextView position;

    @NonNull
    public final ImageView pre;

    @NonNull
    public final DefaultTimeBar progressBar;

    @NonNull
    public final ImageView sound;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final MarqueeTextView tvMusicName;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPlayMode;

    public FragmentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView duration, @NonNull MarqueeTextView name, @NonNull ImageView next,
            @NonNull ImageView play, @NonNull ImageView playMode, @NonNull TextView position,
            @NonNull ImageView pre, @NonNull DefaultTimeBar progressBar, @NonNull ImageView sound) {
        this.rootView = rootView;
        this.duration = duration;
        this.name = name;
        this.next = next;
        this.play = play;
        this.playMode = playMode;
        this.position = position;
        this.pre = pre;
        this.progressBar = progressBar;
        this.sound = sound;
        this.tvCurrentTime = position;
        this.tvDuration = duration;
        this.ivMute = sound;
        this.tvMusicName = name;
        this.ivPlay = play;
        this.ivPlayMode = playMode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
