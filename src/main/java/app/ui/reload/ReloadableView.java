/*
 * Builds a placeholder view and hooks up its reload button. The view is inflated once from
 * getLayoutId using the stored context. A click on the child with id btn goes to the reload
 * listener, and subclasses then bind their own views.
 */
package app.ui.reload;

import android.content.Context;
import android.view.View;

import com.galviza.britenex.R;

import java.io.Serializable;

import app.more.ui.LoadingLayout;

public abstract class ReloadableView implements Serializable {
    public View view;
    public Context context;
    public ReloadListener reloadListener;

    public interface ReloadListener extends Serializable {
        void onReload(View v);
    }

    public ReloadableView() {
    }

    public ReloadableView(View view, Context context, ReloadListener reloadListener) {
        this.view = view;
        this.context = context;
        this.reloadListener = reloadListener;
    }

    public boolean isAutoReload() {
        return false;
    }

    public void onViewAttached(Context context, View view) {

    }

    public abstract int getLayoutId();

    /**
     * Inflates only on the first call and returns the cached view after that, so context must be
     * set before the first call.
     */
    public View getView() {
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        return view;
    }

    public View createView() {
        // A zero layout id with an existing view is returned untouched: no button wiring and no
        // bindViews call.
        if (getLayoutId() == 0 && view != null) {
            return view;
        }
        Context context = this.context;
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        View btnView = view.findViewById(R.id.btn);
        if (btnView != null) {
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By default a LoadingLayout swallows the click, so a tap while loading never
                    // reaches onReload.
                    if (shouldBlockReload(ReloadableView.this.context, view)) {
                        return;
                    }
                    // The listener is read at click time, so one assigned after createView is
                    // still used.
                    ReloadListener currentReloadListener = reloadListener;
                    if (currentReloadListener != null) {
                        currentReloadListener.onReload(v);
                    }
                }
            });
        }
        bindViews(context, view);
        return view;
    }

    public void bindViews(Context context, View view) {

    }

    public void onDetach() {
    }

    public boolean shouldBlockReload(Context context, View view) {
        return this instanceof LoadingLayout;
    }
}
