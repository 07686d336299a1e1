/*
 * Holds typed references to the views of the conversation_adapter layout for one conversation row,
 * so callers reach the avatar, title, last message, time, unread badge, at-message label, left
 * container and selection checkbox without repeated lookups. The inflate overloads inflate the
 * layout and then funnel into bind; bind can also be called directly on a view already inflated
 * from that layout. bind looks up every child view and stops at the first missing one, throwing
 * with that view's resource name. A binding that is returned therefore always has all fields set,
 * and they stay fixed because they are final.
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

public final class ConversationAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView conversationAtMsg;

    @NonNull
    public final CircleImageView conversationIcon;

    @NonNull
    public final TextView conversationLastMsg;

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
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ConversationAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView conversationAtMsg, @NonNull CircleImageView conversationIcon,
            @NonNull TextView conversationLastMsg, @NonNull TextView conversationTime,
            @NonNull TextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
            @NonNull ConstraintLayout itemLeft, @NonNull CheckBox selectCheckbox) {
        this.rootView = rootView;
        this.conversationAtMsg = conversationAtMsg;
        this.conversationIcon = conversationIcon;
        this.conversationLastMsg = conversationLastMsg;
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
    public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; the caller
        // attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout params, and attaching is done explicitly
        // below. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.conversation_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationAdapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the exact
        // missing view. For example, if the first three lookups succeed and conversation_time is
        // absent, id holds R.id.conversation_time when the block exits.
        missingId: {
            id = R.id.conversation_at_msg;
            // Searches the views below rootView, not rootView itself.
            TextView conversationAtMsg = ViewBindings.findChildViewById(rootView, id);
            if (conversationAtMsg == null) {
                break missingId;
            }

            id = R.id.conversation_icon;
            CircleImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
            if (conversationIcon == null) {
                break missingId;
            }

            id = R.id.conversation_last_msg;
            TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
            if (conversationLastMsg == null) {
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

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ConversationAdapterBinding((LinearLayout) rootView, conversationAtMsg,
                    conversationIcon, conversationLastMsg, conversationTime, conversationTitle,
                    conversationUnread, itemLeft, selectCheckbox);
        }
        // Turns the numeric id into its resource name, so the exception message names the layout's
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
