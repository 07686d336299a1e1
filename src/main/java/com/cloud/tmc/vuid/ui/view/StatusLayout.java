/*
 * The vuid pages' status overlay: the screen shows an error view (contentView, with its reload
 * button) over the page; the reload button asks the reload listener to load the page again.
 */
package com.cloud.tmc.vuid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class StatusLayout extends FrameLayout {
    public interface OnReloadListener {
        void onReload();
    }

    /** The error view, made by the screen on first use. */
    public View contentView;
    public Button btnReload;
    public OnReloadListener reloadListener;
    /** The reload button's click: hides the error view and asks the listener to reload. */
    public final View.OnClickListener reloadClickListener = v -> {
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    };

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isContentVisible() {
        return contentView != null && contentView.getVisibility() == View.VISIBLE;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }
}
