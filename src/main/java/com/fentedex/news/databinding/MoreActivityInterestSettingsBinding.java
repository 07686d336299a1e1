/*
 * Binds a ScrollView root and one FrameLayout, storing both exactly as given.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreActivityInterestSettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    /**
     * The only child view exposed besides the root; getRoot returns the ScrollView root widened to
     * View.
     */
    @NonNull
    public final FrameLayout viewContent;

    @NonNull
    public final ScrollView scrollView;

    public MoreActivityInterestSettingsBinding(@NonNull ScrollView rootView,
                                               @NonNull FrameLayout layoutContent) {
        this.rootView = rootView;
        this.viewContent = layoutContent;
        this.scrollView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreActivityInterestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreActivityInterestSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_activity_interest_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreActivityInterestSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            return new MoreActivityInterestSettingsBinding((ScrollView) rootView, layoutContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
