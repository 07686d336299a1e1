/*
 * Binds the friend_request_view_holder layout to typed fields for a friend-request row: avatar,
 * title, time, unread badge, left container and selection checkbox. Data takes the same path as
 * the conversation row binding: an inflate overload inflates the layout, then bind checks six
 * views in a fixed order and throws naming the first one that is missing. A successful binding has
 * every field non-null. No last-message or at-message views are looked up, so the layout does not
 * need to contain them.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class FriendRequestViewHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView conversationIcon;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final TextView conversationTitle;

    @NonNull
    public final UnreadCountTextView conversationUnread;

    @NonNull
    public final ConstraintLayout itemLeft;

    @NonNull
    public final CheckBox selectCheckbox;

    /**
     * Private; only bind creates instances, once all six views are confirmed present.
     */
    private FriendRequestViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView conversationIcon, @NonNull TextView conversationTime,
            @NonNull TextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
            @NonNull ConstraintLayout itemLeft, @NonNull CheckBox selectCheckbox) {
        this.rootView = rootView;
        this.conversationIcon = conversationIcon;
        this.conversationTime = conversationTime;
        this.conversationTitle = conversationTitle;
        this.conversationUnread = conversationUnread;
        this.itemLeft = itemLeft;
        this.selectCheckbox = selectCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendRequestViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendRequestViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens only through addView below. That call
        // throws a NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.friend_request_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendRequestViewHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is updated before each search, so breaking out reports the failing view. For example,
        // if only select_checkbox is missing, the first five lookups pass and id ends as
        // R.id.select_checkbox.
        missingId: {
            id = R.id.conversation_icon;
            // The lookup covers descendants of rootView rather than the root view itself.
            CircleImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
            if (conversationIcon == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.conversation_title;
            TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.conversation_unread;
            UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
            if (conversationUnread == null) {
                break missingId;
            }

            id = R.id.item_left;
            ConstraintLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
            if (itemLeft == null) {
                break missingId;
            }

            id = R.id.select_checkbox;
            CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckbox == null) {
                break missingId;
            }

            // Runs only after all six lookups found their views; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new FriendRequestViewHolderBinding((LinearLayout) rootView, conversationIcon,
                    conversationTime, conversationTitle, conversationUnread, itemLeft, selectCheckbox);
        }
        // The resource name makes the error readable, and throwing means callers never receive a
        // binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
