/*
 * View holder for a layout rooted at a ConstraintLayout that exposes its PayWebView and
 * ProgressBar as final fields, set once from views the caller has already inflated.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.PayWebView;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityPayWebBinding implements ViewBinding {
    @NonNull
    public final PayWebView webView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingView;

    public ActivityPayWebBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull PayWebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
        this.loadingView = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed in as root, which is the view to set as the activity
        // content.
        return this.root;
    }
}
