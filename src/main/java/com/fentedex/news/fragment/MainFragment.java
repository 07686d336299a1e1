/*
 * Base for pages that load lazily: subclasses supply the content view, initView and loadData, and
 * the load waits until the page is user-visible. onCreateView sets pendingLoad and, if already
 * visible, posts the load and clears the flag. Otherwise setUserVisibleHint runs the pending load
 * on the main thread when the page is first shown, so each created view loads once.
 */
package com.fentedex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseFragment;

import app.util9.AppUtilHolder;

public abstract class MainFragment extends NewsBaseFragment {

    public boolean pendingLoad = false;
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) ;

    public abstract void loadData();

    public abstract void initView() ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        pendingLoad = true;
        if (getUserVisibleHint()) {
            // Posting makes loadData run after initView and after the view is returned, not inside
            // view creation.
            view.post(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
            pendingLoad = false;
        }
        initView();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (pendingLoad) {
                AppUtilHolder.postMain(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
                pendingLoad = false;
            }
        }
    }
}
