/*
 * Binds the seat menu of a room: take the mic, stand up, profile, switch seat, lock and unlock;
 * the room shows the entries that apply.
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

public final class LayoutMicMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView menuLock;

    @NonNull
    public final TextView menuProfile;

    @NonNull
    public final TextView menuStandUp;

    @NonNull
    public final TextView menuSwitch;

    @NonNull
    public final TextView menuTake;

    @NonNull
    public final TextView menuUnlock;

    public LayoutMicMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuLock,
            @NonNull TextView menuProfile, @NonNull TextView menuStandUp,
            @NonNull TextView menuSwitch, @NonNull TextView menuTake,
            @NonNull TextView menuUnlock) {
        this.rootView = rootView;
        this.menuLock = menuLock;
        this.menuProfile = menuProfile;
        this.menuStandUp = menuStandUp;
        this.menuSwitch = menuSwitch;
        this.menuTake = menuTake;
        this.menuUnlock = menuUnlock;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMicMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mic_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMicMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_lock;
            TextView menuLock = ViewBindings.findChildViewById(rootView, id);
            if (menuLock == null) {
                break missingId;
            }

            id = R.id.menu_profile;
            TextView menuProfile = ViewBindings.findChildViewById(rootView, id);
            if (menuProfile == null) {
                break missingId;
            }

            id = R.id.menu_stand_up;
            TextView menuStandUp = ViewBindings.findChildViewById(rootView, id);
            if (menuStandUp == null) {
                break missingId;
            }

            id = R.id.menu_switch;
            TextView menuSwitch = ViewBindings.findChildViewById(rootView, id);
            if (menuSwitch == null) {
                break missingId;
            }

            id = R.id.menu_take;
            TextView menuTake = ViewBindings.findChildViewById(rootView, id);
            if (menuTake == null) {
                break missingId;
            }

            id = R.id.menu_unlock;
            TextView menuUnlock = ViewBindings.findChildViewById(rootView, id);
            if (menuUnlock == null) {
                break missingId;
            }

            return new LayoutMicMenuBinding((LinearLayout) rootView, menuLock, menuProfile,
                    menuStandUp, menuSwitch, menuTake, menuUnlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
