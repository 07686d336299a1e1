/*
 * Base for placeholder screens shown instead of content. A subclass gives a layout id;
 * getOrCreateView inflates it once, wires the child with id btn to the reload listener, then calls
 * the onViewCreated hook.
 */
package app.ui.placeholder;

import android.content.Context;
import android.view.View;

import com.galviza.britenex.R;

import java.io.Serializable;

import app.ui.status.NonReloadablePlaceholderView;

abstract public class PlaceholderView implements Serializable {
    public View view;
    public Context context;
    public OnReloadListener reloadListener;

    public PlaceholderView(View view, Context context, OnReloadListener reloadListener) {
        this.view = view;
        this.context = context;
        this.reloadListener = reloadListener;
    }

    public PlaceholderView() {
    }

    public boolean isReloadable() {
        return false;
    }

    public View getOrCreateView() {

        // Layout id 0 with a supplied view returns that view untouched, skipping button wiring and
        // onViewCreated; other calls rewire the click listener and rerun the hook on the same
        // view.
        if (getLayoutId() == 0 && view != null) {
            return view;
        }

        Context context = this.context;

        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }

        View button = view.findViewById(R.id.btn);

        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a NonReloadablePlaceholderView never reach the listener.
                    if (PlaceholderView.this instanceof NonReloadablePlaceholderView) {
                        return;
                    }

                    if (reloadListener != null) reloadListener.onReload(v);
                }
            });
        }

        onViewCreated(context, view);

        return view;
    }

    public void onViewCreated(Context context, View view) {
    }

    abstract public int getLayoutId();

    /**
     * Inflates once like getOrCreateView, but wires no button and calls no hook.
     */
    public View inflateView() {
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null);
        }
        return view;
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View view);
    }
}
