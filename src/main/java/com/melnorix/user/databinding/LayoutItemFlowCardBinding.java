/*
 * Inflates layout_item_flow_card and binds its RecyclerView and title area. The title area's
 * WidgetTitleAreaBinding is built inline from three of that area's children. Lookups run in two
 * scopes: the list and the title area are searched under the card root, and the arrow and two text
 * views are searched under the title area. Each scope keeps its own id variable, so a failure
 * names the right view.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

/**
 * @see R.layout#layout_item_flow_card
 */
public final class LayoutItemFlowCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * Built inside inflate from the view with id title, using the arrow, right text and title text
     * found beneath it.
     */
    @NonNull
    public final WidgetTitleAreaBinding titleArea;

    @NonNull
    public final WidgetTitleAreaBinding header;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout container;

    public LayoutItemFlowCardBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
                                      @NonNull WidgetTitleAreaBinding titleArea) {
        this.root = root;
        this.list = list;
        this.titleArea = titleArea;
        this.header = titleArea;
        this.rootView = root;
        this.recyclerView = list;
        this.container = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutItemFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the card root unattached, with no
        // LayoutParams derived from its XML.
        View rootView = inflater.inflate(R.layout.layout_item_flow_card, null, false);
        int id = R.id.rv_gifts;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = com.appsflyer.R.id.title;
            View titleArea = ViewBindings.findChildViewById(rootView, id);
            if (titleArea != null) {
                // id2 tracks the inner lookups so that id keeps pointing at the title-area id. For
                // example, a missing tv_right exits with id2 equal to R.id.tv_right.
                int id2 = R.id.iv_arrow;
                AppCompatImageView ivArrow = ViewBindings.findChildViewById(titleArea, id2);
                if (ivArrow != null) {
                    id2 = R.id.tv_right;
                    TextView tvRight = ViewBindings.findChildViewById(titleArea, id2);
                    if (tvRight != null) {
                        id2 = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(titleArea, id2);
                        if (tvTitle != null) {
                            // The title area is cast to ConstraintLayout, so that view must be a
                            // ConstraintLayout.
                            WidgetTitleAreaBinding titleAreaBinding = new WidgetTitleAreaBinding((ConstraintLayout) titleArea, ivArrow, tvRight, tvTitle);
                            return new LayoutItemFlowCardBinding((ConstraintLayout) rootView, list, titleAreaBinding);
                        }
                    }
                }
                // Inner failure exit, resolved through titleArea's resources. It is reached only
                // after the title area was found, so an inner miss never reports the outer id.
                throw new NullPointerException("Missing required view with ID: ".concat(titleArea.getResources().getResourceName(id2)));
            }
        }
        // Outer failure exit, reached when either the RecyclerView or the title area is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
