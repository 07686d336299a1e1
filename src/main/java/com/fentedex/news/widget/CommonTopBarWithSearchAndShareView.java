/*
 * A top bar with back, search and share icons whose clicks all go through one onClick that
 * dispatches by view id. Back and search use a caller-set listener when there is one and otherwise
 * fall back to a default: a back press on the hosting Activity or the default search page. Share
 * has no default and needs a listener.
 */
package com.fentedex.news.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.news.search.ui.SearchActivity;
import com.galviza.britenex.R;

import java.util.Objects;

/**
 * A top bar layout with back, search and share buttons.
 */
public class CommonTopBarWithSearchAndShareView extends LinearLayout implements View.OnClickListener {
    /**
     * Each listener is null until its setter runs, and null selects the default action for back
     * and search.
     */
    public View.OnClickListener searchClickListener;
    public View.OnClickListener backClickListener;
    public View.OnClickListener shareClickListener;

    public CommonTopBarWithSearchAndShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View videoTopBarView = LinearLayout.inflate(getContext(), R.layout.more_layout_header_bar_with_share_search, this);
        AppCompatImageView ivBack = videoTopBarView.findViewById(R.id.iv_back);
        AppCompatImageView ivSearch = videoTopBarView.findViewById(com.appsflyer.R.id.search_bar);
        AppCompatImageView ivShare = videoTopBarView.findViewById(R.id.iv_share);
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Each branch stops early when the clicked view has no context.
        if (R.id.iv_back == v.getId()) {
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            // A back listener, once set, replaces the default back press entirely.
            if (this.backClickListener!=null){
                this.backClickListener.onClick(v);
                return;
            }
            // With no listener set and a context that is not an Activity, a back tap does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        } else if (com.appsflyer.R.id.search_bar == v.getId()) {
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            if(this.searchClickListener!=null){
                this.searchClickListener.onClick(v);
                return;
            }
            // open default search page
            SearchActivity.Companion.start(context, null, null, 1);
        } else if (R.id.iv_share == v.getId()) {
            Context context = v.getContext();
            if (context == null) {
                return;
            }
            // setOnClickShare must be called before share can be tapped; with no listener,
            // requireNonNull throws a NullPointerException carrying this message.
            Objects.requireNonNull(this.shareClickListener, "Share Click Listener Not Be Null").onClick(v);
        }
    }

    public void setOnClickBack(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    public void setOnClickSearch(View.OnClickListener listener) {
        this.searchClickListener = listener;
    }

    public void setOnClickShare(View.OnClickListener listener) {
        this.shareClickListener = listener;
    }
}
