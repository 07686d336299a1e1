/*
 * Binds the fragment_game layout, whose root is a single FrameLayout with no child views looked
 * up. The inflate overloads build the view and hand it to bind, which wraps it after a null check.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galviza.britenex.R;

public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FragmentGameBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so layout parameters from a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. When attachToParent is true the view is added
        // afterwards, so parent must be non-null in that case or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new FragmentGameBinding((FrameLayout) rootView);
    }
}
