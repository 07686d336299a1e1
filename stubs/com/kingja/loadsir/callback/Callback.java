/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: one state of a page
 * (loading, empty, error ...), shown in place of the page's content. A subclass names its layout in
 * onCreateView and may set it up in onViewCreate and onAttach; a click on the state's view asks the
 * reload listener, unless onReloadEvent takes it.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {
    }

    /** Only SuccessCallback uses it: the page's own content view. */
    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The view of this state, made on first use and then kept. */
    public View getRootView() {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    /** true when the state handles the click itself and no reload is asked. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** A copy for another page, with no view yet. */
    public Callback copy() {
        try {
            Callback copy = getClass().getDeclaredConstructor().newInstance();
            copy.context = context;
            copy.onReloadListener = onReloadListener;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a Callback needs a constructor without arguments: " + getClass(), e);
        }
    }

    /** The layout id of this state. */
    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
