/*
 * Binds a my-room screen with a LinearLayout root and two CardView blocks. It also holds the room
 * details: name, avatar, badge, cover container, room id, count and type. The constructor assigns
 * each final field once, in parameter order, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentMyRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * A FrameLayout rather than an image view, so the cover goes in as child content instead of
     * being set as a picture.
     */
    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final TextView roomIdText;

    /**
     * A TextView, so any number shown here must be turned into text by the caller.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView typeText;

    public FragmentMyRoomBinding(@NonNull LinearLayout rootLayout, @NonNull CardView topCard, @NonNull CardView bottomCard, @NonNull TextView nameText, @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView lockImage, @NonNull AppCompatImageView badgeImage, @NonNull FrameLayout coverContainer, @NonNull TextView timeText, @NonNull TextView roomIdText, @NonNull TextView countText, @NonNull TextView typeText) {
        this.rootLayout = rootLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.coverContainer = coverContainer;
        this.roomIdText = roomIdText;
        this.countText = countText;
        this.typeText = typeText;
    }
}
