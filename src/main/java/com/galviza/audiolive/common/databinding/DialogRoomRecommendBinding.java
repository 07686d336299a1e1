/*
 * Binds the room recommendation dialog: the host header, title and message, the close button
 * and the cancel and confirm actions with the divider between them.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class DialogRoomRecommendBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout customPanel;

    @NonNull
    public final EffectsHeaderView headerView;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final MarqueeTextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout rootLayout;

    public DialogRoomRecommendBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
            @NonNull ImageView close, @NonNull ConstraintLayout customPanel,
            @NonNull EffectsHeaderView image1, @NonNull LinearLayout llActions,
            @NonNull AppCompatTextView message, @NonNull TextView ok,
            @NonNull MarqueeTextView title, @NonNull View divider) {
        this.rootView = rootView;
        this.cancelButton = cancel;
        this.closeButton = close;
        this.customPanel = customPanel;
        this.headerView = image1;
        this.llActions = llActions;
        this.messageText = message;
        this.confirmButton = ok;
        this.title = title;
        this.divider = divider;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.customPanel;
            ConstraintLayout customPanel = ViewBindings.findChildViewById(rootView, id);
            if (customPanel == null) {
                break missingId;
            }

            id = R.id.image1;
            EffectsHeaderView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.ll_actions;
            LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
            if (llActions == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.title;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new DialogRoomRecommendBinding((FrameLayout) rootView, cancel, close, customPanel,
                    image1, llActions, message, ok, title, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
