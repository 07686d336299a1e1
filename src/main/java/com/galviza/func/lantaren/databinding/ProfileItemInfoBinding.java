/*
 * Binds a profile info row: a RelativeLayout root with a title TextView and a content TextView.
 * bind finds both by ID in order, then either builds the binding or throws a NullPointerException
 * carrying the first missing view's resource name.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class ProfileItemInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    public ProfileItemInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.rightText = tvContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileItemInfoBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // tvContent is found by the tv_right ID rather than an ID named after content, so the
            // layout must use tv_right for this text.
            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_right);
            if (tvContent == null) {
                id = R.id.tv_right;
                break missingId;
            }

            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type fails with
            // ClassCastException, even after both lookups succeed.
            return new ProfileItemInfoBinding((RelativeLayout) rootView, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
