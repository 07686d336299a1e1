/*
 * Inflates layout_item_setting and binds its tag group, icons and text views. inflate creates a
 * parentless tree and checks nine children by id in a fixed order. It either returns a complete
 * binding or throws a NullPointerException naming the first missing id. The instance then only
 * holds references and returns the root.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

/**
 * @see R.layout#layout_item_setting
 */
public final class LayoutItemSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group, which applies its visibility to all the views it references.
     * Setting tagGroup's visibility therefore overrides the individual visibility of its member
     * views.
     */
    @NonNull
    public final Group tagGroup;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView tag1Icon;

    @NonNull
    public final AppCompatImageView tag2Icon;

    @NonNull
    public final TextView level;

    @NonNull
    public final TextView tag1Text;

    @NonNull
    public final TextView tag2Text;

    @NonNull
    public final TextView title;

    /**
     * Called by inflate only after all nine lookups succeeded, with arguments in lookup order.
     */
    public LayoutItemSettingBinding(@NonNull ConstraintLayout root, @NonNull Group tagGroup,
                                    @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView icon,
                                    @NonNull AppCompatImageView tag1Icon, @NonNull AppCompatImageView tag2Icon,
                                    @NonNull TextView level, @NonNull TextView tag1Text, @NonNull TextView tag2Text,
                                    @NonNull TextView title) {
        this.root = root;
        this.tagGroup = tagGroup;
        this.icon = icon;
        this.tag1Icon = tag1Icon;
        this.tag2Icon = tag2Icon;
        this.level = level;
        this.tag1Text = tag1Text;
        this.tag2Text = tag2Text;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout root created by inflate.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Each call inflates a new tree. The nested checks make the binding all-or-nothing: no
     * instance exists unless every required child was found.
     */
    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, so root layout
        // parameters from the XML are not applied here.
        View rootView = inflater.inflate(R.layout.layout_item_setting, null, false);
        // id tracks the current lookup for the error message. For example, if tv_tag_2 is missing,
        // seven earlier lookups have passed and the message names tv_tag_2.
        int id = R.id.gp_tag;
        Group tagGroup = ViewBindings.findChildViewById(rootView, id);
        if (tagGroup != null) {
            // iv_arrow must be present for inflate to succeed, just like the other children.
            id = R.id.iv_arrow;
            AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow != null) {
                id = R.id.iv_icon;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.iv_tag_1;
                    AppCompatImageView tag1Icon = ViewBindings.findChildViewById(rootView, id);
                    if (tag1Icon != null) {
                        id = R.id.iv_tag_2;
                        AppCompatImageView tag2Icon = ViewBindings.findChildViewById(rootView, id);
                        if (tag2Icon != null) {
                            id = R.id.level;
                            TextView level = ViewBindings.findChildViewById(rootView, id);
                            if (level != null) {
                                id = R.id.tv_tag_1;
                                TextView tag1Text = ViewBindings.findChildViewById(rootView, id);
                                if (tag1Text != null) {
                                    id = R.id.tv_tag_2;
                                    TextView tag2Text = ViewBindings.findChildViewById(rootView, id);
                                    if (tag2Text != null) {
                                        id = R.id.tv_title;
                                        TextView title = ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            // The root cast assumes the layout's root element is a
                                            // ConstraintLayout.
                                            return new LayoutItemSettingBinding((ConstraintLayout) rootView, tagGroup, arrow, icon, tag1Icon, tag2Icon, level, tag1Text, tag2Text, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure exit. It resolves the last attempted id to its resource name through
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
