package com.galviza.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.game.webview.GameWebView;

public final class FragmentLudoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final GameWebView webView;

    @NonNull
    public final GameWebView gameWebview;

    @NonNull
    public final FrameLayout gameLayer;

    public FragmentLudoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.webView = gameWebView;
        this.progressBar = progressBar2;
        this.gameWebview = gameWebView;
        this.gameLayer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
