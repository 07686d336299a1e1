/*
 * Same shape as the plain audience list binding: a LinearLayout root and an audienceCountText
 * TextView, stored by the constructor, with getRoot returning the root. The two are separate
 * classes, so code written against one does not accept the other.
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

public final class FragmentAudienceListLudoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView audienceCountText;

    @NonNull
    public final TextView countText;

    public FragmentAudienceListLudoBinding(@NonNull LinearLayout rootLayout, @NonNull TextView audienceCountText) {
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
    public static FragmentAudienceListLudoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudienceListLudoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_audience_list_ludo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudienceListLudoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_count;
            TextView audienceCountText = ViewBindings.findChildViewById(rootView, id);
            if (audienceCountText == null) {
                break missingId;
            }

            return new FragmentAudienceListLudoBinding((LinearLayout) rootView, audienceCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
