/*
 * Builds a list row that shows either a progress bar or a retry button for a paging load state.
 * The constructor inflates the row, looks up both required child views and wires the button to the
 * supplied callback. An adapter's bind step then toggles the views' visibility. Construction
 * throws if a child is missing, naming the first missing id.
 */
package com.galviza.ui_component.paging3.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NetworkStateItemViewHolder
        extends RecyclerView.ViewHolder {
    public final Function0<Unit> retryCallback;
    public final android.widget.ProgressBar progressBar;
    public final TextView retryButton;

    public NetworkStateItemViewHolder(android.view.ViewGroup parent,
                                      Function0<Unit> retryCallback) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_state_item, parent, false));
        this.retryCallback = retryCallback;
        View root = itemView;
        // id reported when a required child view is missing
        int missingId = R.id.progress_bar;
        ProgressBar bar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (bar != null) {
            missingId = R.id.retry_button;
            TextView button = ViewBindings.findChildViewById(root, R.id.retry_button);
            if (button != null) {
                LinearLayout rootLayout = (LinearLayout) root;
                this.progressBar = bar;
                // A null callback is allowed; clicks then do nothing.
                button.setOnClickListener((View v) -> {
                    if (retryCallback != null) {
                        retryCallback.invoke();
                    }
                });
                this.retryButton = button;
                // Returning here skips the throw below, which runs only after a lookup returned
                // null.
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
