/*
 * Binds the room music bar: the logo that shows the controls, play/pause, mute and stop, the
 * seek bar and the song name. The root is passed twice, as the root and as root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.MarqueeTextView;

public final class FragmentRoomMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout controlContainer;

    @NonNull
    public final AppCompatImageView prevImage;

    @NonNull
    public final AppCompatImageView playImage;

    @NonNull
    public final AppCompatImageView nextImage;

    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final MarqueeTextView musicNameText;

    @NonNull
    public final AppCompatImageView voiceImage;

    @NonNull
    public final SeekBar volumeSeekBar;

    public FragmentRoomMusicBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout controlContainer, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMute,
            @NonNull AppCompatImageView ivPlay, @NonNull ConstraintLayout root,
            @NonNull SeekBar seekBar, @NonNull MarqueeTextView tvDisplayName) {
        this.rootLayout = rootLayout;
        this.controlContainer = controlContainer;
        this.prevImage = ivClose;
        this.playImage = ivPlay;
        this.nextImage = ivMute;
        this.moreImage = ivLogo;
        this.root = root;
        this.seekBar = seekBar;
        this.musicNameText = tvDisplayName;
        this.voiceImage = ivMute;
        this.volumeSeekBar = seekBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
