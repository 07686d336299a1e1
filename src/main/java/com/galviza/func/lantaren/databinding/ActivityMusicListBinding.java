/*
 * View binding that holds typed references to a music list screen's views. These are a root
 * ConstraintLayout, title and subtitle text, a search area and the RecyclerView list with its
 * header and footer layouts. It also holds empty and count texts, a gradient action text, a
 * loading frame and a select-all checkbox. The constructor receives each view as a parameter and
 * stores it, and getRoot returns the root ConstraintLayout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityMusicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GradientTextView actionText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final RecyclerView musicList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout llTopBtn;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout deleteBottom;

    @NonNull
    public final FrameLayout playerFragment;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView delete;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView deleteAction;

    @NonNull
    public final LinearLayout llSelectAll;

    @NonNull
    public final TextView local;

    @NonNull
    public final GradientTextView pcUpload;

    @NonNull
    public final TextView deleteConfirm;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView songCountText;

    /**
     * Parameters are positional and follow a different order from the fields above. A call that
     * swaps two views of the same type, such as titleText and subtitleText or emptyText and
     * countText, still compiles but binds the wrong widgets.
     */
    public ActivityMusicListBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView musicList, @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout, @NonNull TextView emptyText, @NonNull GradientTextView actionText, @NonNull FrameLayout loadingLayout, @NonNull TextView extraText, @NonNull CheckBox selectAllCheckBox, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.deleteBottom = searchLayout;
        this.musicList = musicList;
        this.headerLayout = headerLayout;
        this.llTopBtn = footerLayout;
        this.emptyText = emptyText;
        this.actionText = actionText;
        this.loadingLayout = loadingLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.countText = countText;
        this.playerFragment = loadingLayout;
        this.total = countText;
        this.delete = titleText;
        this.list = musicList;
        this.deleteAction = subtitleText;
        this.llSelectAll = headerLayout;
        this.local = emptyText;
        this.pcUpload = actionText;
        this.deleteConfirm = subtitleText;
        this.selectAll = extraText;
        this.songCountText = countText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
