/*
 * Shows one web page in a WebView with pull-to-refresh, back navigation through the page history,
 * and a JS bridge installed through WebViewWrapperService. The URL comes from the "param2"
 * argument and is loaded lazily, either in onViewCreated when the fragment is already visible or
 * on the next visible hint. The pendingLoad flag makes sure that load happens once.
 */
package com.fentedex.news.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentedex.news.base.NewsBaseFragment;
import com.pelvitix.plugin.webcontainer.service.WebViewWrapperService;
import com.galviza.britenex.R;

import app.home.listeners.PushWebChromeClient;

import app.util9.ServiceLocator;

import jsbridge.AppModule;

public class PushFragment extends NewsBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnKeyListener {

    public String url;

    public WebView webView;
    public ProgressBar progressBar;
    public FrameLayout videoContainer;
    public SwipeRefreshLayout swipeRefreshLayout;

    public boolean visibleHint;
    public boolean pendingLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
            // Only "param2" is used, as the page URL.
            url = mParam2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_fragment_push, container, false);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progressBar);
        videoContainer = view.findViewById(R.id.videoContainer);
        webView.setOnKeyListener(this);
        //WebView Cache
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The bridge is installed only when the service is registered and the fragment is attached
        // to an activity. Otherwise the page loads without it.
        WebViewWrapperService webViewWrapperService = ServiceLocator.getService(WebViewWrapperService.class);
        if (webViewWrapperService != null && getActivity() != null) {
            webViewWrapperService.installJsBridge(getActivity(), webView, new AppModule(true), new PushWebChromeClient(this));
        }

        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Pull-to-refresh can start only while the web content is scrolled to its top. Any
                // scroll offset above 0 hands the gesture to the WebView.
                return webView.getScrollY() > 0;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView and its bridge belong to this view; a recreated view installs new ones.
        pendingLoad = false;
        releaseWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    private void releaseWebView() {
        if (webView == null) {
            return;
        }
        // After the view is destroyed, the bridge is removed and the field is cleared, so the
        // WebView must not be used after onDestroyView.
        webView.destroy();
        WebViewWrapperService webViewWrapperService = ServiceLocator.getService(WebViewWrapperService.class);
        if (webViewWrapperService != null) {
            webViewWrapperService.uninstallJsBridge(webView);
        }
        webView = null;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history. Otherwise it returns false so the
        // host handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        webView.reload();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pendingLoad starts false, so a visible hint that arrives before this point never touches
        // the WebView, which is still null then.
        pendingLoad = true;
        if (getUserVisibleHint()) {
            webView.loadUrl(url);
            pendingLoad = false;
            visibleHint = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleHint = true;
            // Loads the URL only if onViewCreated left the load pending, so repeated visible hints
            // do not reload the page.
            if (pendingLoad) {
                webView.loadUrl(url);
                pendingLoad = false;
                visibleHint = false;
            }
        } else {
            visibleHint = false;
        }
    }
}
