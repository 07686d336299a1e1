/*
 * Binds a member-pick seat item: a LinearLayout root containing a FrameLayout avatar container, an
 * EffectsHeaderView, an avatar circle image and a name label. bind resolves the four children by
 * resource ID in a fixed order. If all are present, it passes them with the cast root to the
 * constructor. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

public final class MemberPickSeatItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final EffectsHeaderView headView;

    @NonNull
    public final AppCompatImageView imgHead;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatImageView avatarCircle;

    @NonNull
    public final LinearLayout rootLayout;

    public MemberPickSeatItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout avatarContainer, @NonNull EffectsHeaderView headView,
            @NonNull AppCompatImageView imgHead, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.headView = headView;
        this.imgHead = imgHead;
        this.name = name;
        this.nameText = name;
        this.avatarCircle = imgHead;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberPickSeatItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, R.id.avatar_container);
            if (avatarContainer == null) {
                id = R.id.avatar_container;
                break missingId;
            }

            // The headView field is looked up by the img_head ID, while imgHead comes from
            // iv_avatar_circle. Field names and ID names differ, so check the IDs when editing.
            EffectsHeaderView headView = ViewBindings.findChildViewById(rootView, R.id.img_head);
            if (headView == null) {
                id = R.id.img_head;
                break missingId;
            }

            AppCompatImageView imgHead = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_circle);
            if (imgHead == null) {
                id = R.id.iv_avatar_circle;
                break missingId;
            }

            TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (name == null) {
                id = R.id.tv_name;
                break missingId;
            }

            return new MemberPickSeatItemBinding((LinearLayout) rootView, avatarContainer,
                    headView, imgHead, name);
        }
        // getResourceName turns the recorded integer ID into its full resource name for the
        // message; for example, a missing tv_name gives text ending in id/tv_name. It throws
        // Resources.NotFoundException if those resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
