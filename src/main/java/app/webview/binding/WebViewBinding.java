/*
 * Keeps final references to the views of a web page screen, so code can reach the web view, its
 * title, icon, progress bar, status and container layouts without searching the hierarchy. getRoot
 * returns the outer linear layout, which an activity passes to setContentView. inflate builds the
 * page from R.layout.web_view and binds its views by id.
 */
package app.webview.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cloud.tmc.vuid.ui.view.StatusLayout;
import com.galviza.britenex.R;
import com.tmc.webview.ActionWebView;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ActionWebView webView;

    /**
     * Each view is passed in already created and stored as given. Nothing is inflated or looked up
     * here, so the caller must take all eight views from one hierarchy whose top is rootView.
     */
    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull StatusLayout statusLayout, @NonNull FrameLayout container,
            @NonNull LinearLayout content, @NonNull ProgressBar progressBar,
            @NonNull TextView title, @NonNull ActionWebView webView) {
        this.root = rootView;
        this.icon = icon;
        this.statusLayout = statusLayout;
        this.container = container;
        this.content = content;
        this.progressBar = progressBar;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.web_view, null, false);
        return new WebViewBinding((LinearLayout) root, root.findViewById(R.id.icon),
                root.findViewById(R.id.status_layout), root.findViewById(R.id.container),
                root.findViewById(R.id.content), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.title), root.findViewById(R.id.web_view));
    }
}
