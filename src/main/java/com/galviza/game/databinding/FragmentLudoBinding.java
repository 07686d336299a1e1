/*
 * Binds the fragment_ludo layout: a FrameLayout layer, a GameWebView and a progress bar under a
 * ConstraintLayout root. The inflate overloads build the view and pass it to bind. bind looks up
 * the three children in a fixed order and throws on the first one missing.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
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

    /**
     * gameWebview is the same GameWebView instance as webView.
     */
    @NonNull
    public final GameWebView gameWebview;

    /**
     * gameLayer is the same FrameLayout instance as container.
     */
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

    @NonNull
    public static FragmentLudoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLudoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_ludo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLudoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order game_layer, game_webview, progress_bar, and id is set before
        // each one. If game_layer exists but game_webview does not, the exception names
        // game_webview and the progress bar is never searched.
        missingId: {
            id = R.id.game_layer;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.game_webview;
            GameWebView gameWebView = ViewBindings.findChildViewById(rootView, id);
            if (gameWebView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            // Arguments follow the constructor order of layer, web view and progress bar, not the
            // lookup order; the root must be a ConstraintLayout.
            return new FragmentLudoBinding((ConstraintLayout) rootView,
                    frameLayout, gameWebView, progressBar2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
