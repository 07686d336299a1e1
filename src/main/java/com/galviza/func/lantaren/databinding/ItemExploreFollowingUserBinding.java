/*
 * Binds one followed-user card of the explore list: the cover, its SVGA ring, the room tag
 * and the name.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.widget.RoomTagView;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemExploreFollowingUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleImageView coverImage;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final RoomTagView tagView;

    @NonNull
    public final TextView nameText;

    public ItemExploreFollowingUserBinding(@NonNull ConstraintLayout root,
            @NonNull CircleImageView coverImage, @NonNull SvgaView svgaView,
            @NonNull RoomTagView tagView, @NonNull TextView nameText) {
        this.root = root;
        this.coverImage = coverImage;
        this.svgaView = svgaView;
        this.tagView = tagView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemExploreFollowingUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cover;
            CircleImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.tag_view;
            RoomTagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemExploreFollowingUserBinding((ConstraintLayout) rootView, coverImage,
                    svgaView, tagView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
