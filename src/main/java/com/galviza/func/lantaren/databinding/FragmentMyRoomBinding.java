/*
 * Binds a my-room screen with a LinearLayout root and two CardView blocks. It also holds the room
 * details: name, avatar, badge, cover container, room id, count and type. The constructor assigns
 * each final field once, in parameter order, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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
    public final CardView roomLayout;

    @NonNull
    public final CardView noRoomLayout;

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
    public final TextView roomTopic;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final TextView onlineCount;

    @NonNull
    public final TextView roomCountry;

    @NonNull
    public final CircleImageView roomCover;

    public FragmentMyRoomBinding(@NonNull LinearLayout rootLayout, @NonNull CardView topCard, @NonNull CardView bottomCard, @NonNull TextView nameText, @NonNull CircleImageView avatarImage, @NonNull AppCompatImageView lockImage, @NonNull AppCompatImageView badgeImage, @NonNull FrameLayout coverContainer, @NonNull TextView timeText, @NonNull TextView roomIdText, @NonNull TextView countText, @NonNull TextView typeText) {
        this.rootLayout = rootLayout;
        this.roomLayout = topCard;
        this.noRoomLayout = bottomCard;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.coverContainer = coverContainer;
        this.roomIdText = roomIdText;
        this.countText = countText;
        this.roomTopic = typeText;
        this.roomName = nameText;
        this.onlineCount = countText;
        this.roomCountry = timeText;
        this.roomCover = avatarImage;
    }

    @NonNull
    public static FragmentMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.room_layout;
            CardView topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = R.id.no_room_layout;
            CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.room_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.room_cover;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.lock_image;
            AppCompatImageView lockImage = ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.cover_container;
            FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.room_country;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.room_id_text;
            TextView roomIdText = ViewBindings.findChildViewById(rootView, id);
            if (roomIdText == null) {
                break missingId;
            }

            id = R.id.online_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.room_topic;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            return new FragmentMyRoomBinding((LinearLayout) rootView, topCard, bottomCard, nameText, avatarImage, lockImage, badgeImage, coverContainer, timeText, roomIdText, countText, typeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
