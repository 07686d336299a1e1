/*
 * Holds typed references to a LinearLayout root, a close text view and an ad image view. The
 * static bind looks up each required child by ID in a fixed order; if both exist it casts the root
 * and builds the binding, otherwise the first absent ID is turned into its resource name and
 * reported in a NullPointerException. getRoot returns the same LinearLayout passed to the
 * constructor.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreItemUserCenterAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView close;

    @NonNull
    public final AppCompatImageView listAd;

    @NonNull
    public final AppCompatImageView adContainer;

    @NonNull
    public final AppCompatTextView ivClose;

    public MoreItemUserCenterAdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView close,
            @NonNull AppCompatImageView listAd) {
        this.rootView = rootView;
        this.close = close;
        this.listAd = listAd;
        this.adContainer = listAd;
        this.ivClose = close;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreItemUserCenterAdBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the ID that was not
        // found; e.g. if close exists but list_ad does not, id is list_ad when control leaves the
        // block.
        missingId: {
            id = R.id.close;
            AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.list_ad;
            AppCompatImageView listAd = ViewBindings.findChildViewById(rootView, id);
            if (listAd == null) {
                break missingId;
            }

            // Reached only when both children were found; the cast throws ClassCastException if
            // the root view is not a LinearLayout.
            return new MoreItemUserCenterAdBinding((LinearLayout) rootView, close, listAd);
        }
        // Runs only after a break, turning the failed ID into its resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
