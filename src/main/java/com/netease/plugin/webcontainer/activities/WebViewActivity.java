/*
 * The web container's page screen: a title bar (close button, title, option button) over a
 * JsWebView that loads the "url" extra. The listener that BundleContextFactory holds is told when
 * the screen is made and when each page starts and finishes; pages set the title bar through the
 * "ui" plug-in.
 */
package com.netease.plugin.webcontainer.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.service.WebViewEventListener;

public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    protected JsWebView webView;
    protected TextView titleView;
    protected Button closeButton;
    protected Button optionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        closeButton = new Button(this);
        closeButton.setText(android.R.string.cancel);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(v -> finish());
        titleView = new TextView(this);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        optionButton = new Button(this);
        optionButton.setVisibility(View.GONE);
        bar.addView(closeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(optionButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new JsWebView(this);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(title);
        webView.setClients(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewEventListener listener = BundleContextFactory.getInstance().getWebViewEventListener();
                if (listener != null) {
                    listener.onPageStarted(titleView, closeButton, view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (TextUtils.isEmpty(title) && view.getTitle() != null) {
                    titleView.setText(view.getTitle());
                }
                WebViewEventListener listener = BundleContextFactory.getInstance().getWebViewEventListener();
                if (listener != null) {
                    listener.onPageFinished(titleView, closeButton, view, url);
                }
            }
        }, new WebChromeClient());
        WebViewEventListener listener = BundleContextFactory.getInstance().getWebViewEventListener();
        if (listener != null) {
            listener.onActivityCreate(titleView, closeButton, webView);
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Shows the option button with the text; a click runs the action. */
    public void setOptionMenu(String text, Runnable action) {
        optionButton.setText(text);
        optionButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        optionButton.setOnClickListener(v -> action.run());
    }

    /** Shows or hides the close button. */
    public void setLeftCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebViewEventListener listener = BundleContextFactory.getInstance().getWebViewEventListener();
        if (listener != null) {
            listener.onActivityDestroy();
        }
        webView.destroy();
        super.onDestroy();
    }
}
