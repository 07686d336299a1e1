/*
 * Footer-style state view that shows either an ErrorViewNew with a title or the empty text, hiding
 * the other children each time. Click listeners set on this view are forwarded to the error view.
 * The show methods clear the container's own listener through super, so taps land only on the
 * error view.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.widget.LoadingImage;
import com.galviza.britenex.R;

import java.util.Objects;

/**
 * 新版列表加载控件，包括：
 * 1. LoadingView
 * 2. EmptyView
 * 3. ErrorView
 */
public class LoadingMoreNew extends FrameLayout {

    public final View loadingContainer;

    public final ErrorViewNew errorView;

    public final TextView emptyView;

    public LoadingMoreNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.more_loading_view_more, this);
        loadingContainer = findViewById(R.id.loading_container);
        Objects.requireNonNull((LoadingImage) findViewById(R.id.loading_progress));
        errorView = findViewById(R.id.error);
        emptyView = findViewById(R.id.empty);
    }

    /**
     * Hides the loading container and error view and shows the empty text with
     * R.string.no_more_info.
     */
    public void showLoading(String hint) {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(TextUtils.isEmpty(null) ? getContext().getString(R.string.no_more_info) : null);
        // Calls super because the override below would send null to the error view instead of
        // clearing this container's listener.
        super.setOnClickListener(null);
    }

    public void showError(String msg) {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setTitle(msg);
        emptyView.setVisibility(View.GONE);
        super.setOnClickListener(null);
    }

    public ErrorViewNew getErrorView() {
        return errorView;
    }

    /**
     * Redirects listeners to the error view, so callers attach retry handling through this view
     * without reaching into its children.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        errorView.setOnClickListener(l);
    }
}
