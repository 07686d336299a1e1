/*
 * Page-level state view that shows one of three children: the loading container, an ErrorViewNew
 * with a title, or the empty text. Each show method also makes it visible. Click listeners set on
 * this view go to the error view, and showError clears the container's own listener so only the
 * error view reacts.
 */
package com.fentedex.news.widget;

import android.content.Context;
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
 * 新版加载控件，包括：
 * 1. LoadingView
 * 2. EmptyView
 * 3. ErrorView
 */
public class LoadingViewNew extends FrameLayout {

    public final View loadingContainer;

    public final ErrorViewNew errorView;

    public final TextView emptyView;

    public LoadingViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.more_loading_view_new, this);
        loadingContainer = findViewById(R.id.loading_container);
        LoadingImage loadingProgress = findViewById(R.id.loading_progress);
        TextView loadingHint = findViewById(R.id.loading_hint);
        // Throws at construction if the layout lacks loading_progress; neither looked-up view is
        // kept.
        Objects.requireNonNull(loadingProgress);
        errorView = findViewById(R.id.error);
        emptyView = findViewById(R.id.empty);
    }

    /**
     * Unlike showError, this leaves the container's own click listener unchanged.
     */
    public void showLoading() {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    public void showError(String msg) {
        setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setTitle(msg);
        emptyView.setVisibility(View.GONE);
        // Calls super to clear the container's listener; the override below would send null to the
        // error view instead.
        super.setOnClickListener(null);
    }

    public ErrorViewNew getErrorView() {
        return errorView;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        errorView.setOnClickListener(l);
    }
}
