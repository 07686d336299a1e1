/*
 * View binding that holds a LinearLayout root and the TextView for the audience count. The
 * constructor stores both, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;

public final class FragmentAudienceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView audienceCountText;

    @NonNull
    public final TextView countText;

    public FragmentAudienceListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView audienceCountText) {
        this.rootLayout = rootLayout;
        this.audienceCountText = audienceCountText;
        this.countText = audienceCountText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudienceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_audience_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudienceListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_count;
            TextView audienceCountText = ViewBindings.findChildViewById(rootView, id);
            if (audienceCountText == null) {
                break missingId;
            }

            return new FragmentAudienceListBinding((LinearLayout) rootView, audienceCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
