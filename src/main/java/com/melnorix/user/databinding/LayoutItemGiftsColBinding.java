/*
 * Binds an existing view tree holding an AppCompatImageView and a TextView under a LinearLayout
 * root. bind looks up iv_gift and then tv_col beneath the given view, and constructs the binding
 * only when both exist.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class LayoutItemGiftsColBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final TextView colText;

    @NonNull
    public final LinearLayout rootView;

    public LayoutItemGiftsColBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView giftIcon,
                                      @NonNull TextView colText) {
        this.root = root;
        this.giftIcon = giftIcon;
        this.colText = colText;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * If iv_gift is missing, the chain stops at once with id equal to R.id.iv_gift and tv_col is
     * never searched. The message therefore names only the first missing view.
     */
    @NonNull
    public static LayoutItemGiftsColBinding bind(@NonNull View rootView) {
        int id = R.id.iv_gift;
        AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
        if (giftIcon != null) {
            id = R.id.tv_col;
            TextView colText = ViewBindings.findChildViewById(rootView, id);
            if (colText != null) {
                // The cast requires the bound view to be a LinearLayout.
                return new LayoutItemGiftsColBinding((LinearLayout) rootView, giftIcon, colText);
            }
        }
        // Turns the failing id into its resource name through rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
