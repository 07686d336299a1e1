/*
 * Binds the fragment_game_center layout: a divider, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass it to bind. bind finds
 * each child by ID and fails with the name of the first child it cannot find.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.britenex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGameCenterBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGameCenterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TabLayout tabLayout2, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the root is added to parent
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found. For example, if divider and tab_layout are found but view_pager is absent, the
        // message ends with view_pager's resource name.
        missingId: {
            id = R.id.divider;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all three children exist; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new FragmentGameCenterBinding((ConstraintLayout) rootView,
                    view, tabLayout2, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
