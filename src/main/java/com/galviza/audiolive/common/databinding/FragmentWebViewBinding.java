/*
 * Holds a FrameLayout root and a WebView from the constructor and returns the root from getRoot.
 * No WebView settings or content are applied here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webview;

  public FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
    this.webview = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
