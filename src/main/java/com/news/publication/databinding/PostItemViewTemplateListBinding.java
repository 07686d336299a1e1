/*
 * Binding for one template list item. It holds the root constraint layout, title and subtitle
 * texts, an icon, a thumbnail and an action button, each fixed at construction and exposed as a
 * final field.
 */
package com.news.publication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class PostItemViewTemplateListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;


    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatButton actionButton;


    @NonNull

    public final AppCompatImageView ivMarker;


    @NonNull

    public final AppCompatTextView tvName;


    @NonNull

    public final AppCompatTextView tvViewNum;


    @NonNull

    public final AppCompatButton btStartMaking;

    /**
     * After the root, parameters come as button, icon, thumbnail, title, subtitle, not in field
     * order. Icon and thumbnail share a type, and so do title and subtitle, so swapping either
     * pair compiles but binds the wrong view.
     */
    public PostItemViewTemplateListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.ivCover = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    
    this.ivMarker = iconImage;

    
    this.tvName = titleText;

    
    this.tvViewNum = subtitleText;

    
    this.btStartMaking = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootView given at construction.
        return root;
    }


    @NonNull

    public static PostItemViewTemplateListBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static PostItemViewTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    View root = inflater.inflate(R.layout.post_item_view_template_list, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static PostItemViewTemplateListBinding bind(@NonNull View rootView) {

    
    int id;

    
    missingId: {

    
    
    id = R.id.bt_start_making;

    
    
    AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);

    
    
    if (actionButton == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.iv_marker;

    
    
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);

    
    
    if (iconImage == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.iv_cover;

    
    
    AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);

    
    
    if (thumbnailImage == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.tv_name;

    
    
    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (titleText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.tv_view_num;

    
    
    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);

    
    
    if (subtitleText == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    return new PostItemViewTemplateListBinding((ConstraintLayout) rootView, actionButton, iconImage, thumbnailImage, titleText, subtitleText);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
