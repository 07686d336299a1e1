/*
 * Binds a newbie floating-ball layout. bind takes an already inflated root view, looks up thirteen
 * child views by resource ID and builds the binding only if every lookup succeeds. The constructor
 * stores the views the layout exposes, and getRoot returns the root ConstraintLayout. A missing
 * child aborts bind with a NullPointerException naming that ID, so the layout resource and the
 * lookup list here must stay in step.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.func.lantaren.ui.newbie.view.SweetFloatingView;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.FlowLayout;

public final class FloatBallLayoutNewbieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GradientTextView nextButton;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final SweetFloatingView floatingView;

    @NonNull
    public final FrameLayout ballBackground;

    @NonNull
    public final FlowLayout tagContainer;

    @NonNull
    public final FrameLayout dialogBackground;

    @NonNull
    public final Group outerGroup;

    @NonNull
    public final AppCompatImageView floatBallIcon;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout newbieGuide;

    /**
     * bind passes the parameters positionally, in the same order as its lookups, with the root
     * first.
     */
    public FloatBallLayoutNewbieBinding(@NonNull ConstraintLayout rootLayout, @NonNull GradientTextView nextButton, @NonNull ConstraintLayout extraLayout, @NonNull ConstraintLayout cardLayout, @NonNull SweetFloatingView floatingView, @NonNull AppCompatImageView ballIcon, @NonNull FrameLayout ballBackground, @NonNull FlowLayout tagContainer, @NonNull FrameLayout dialogBackground, @NonNull Group outerGroup, @NonNull AppCompatImageView floatBallIcon, @NonNull AppCompatImageView giftIcon, @NonNull AppCompatImageView showIcon, @NonNull TextView contentText, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.cardLayout = cardLayout;
        this.floatingView = floatingView;
        this.ballBackground = ballBackground;
        this.tagContainer = tagContainer;
        this.dialogBackground = dialogBackground;
        this.outerGroup = outerGroup;
        this.floatBallIcon = floatBallIcon;
        this.contentText = contentText;
        this.titleText = titleText;
        this.newbieGuide = cardLayout;
    }

    /**
     * The lookups are nested in a fixed order, and id is reassigned just before each one. When a
     * lookup returns null, control falls out of every enclosing if with id still holding the ID
     * that failed. For example, if cl_card is absent, id equals R.id.cl_card when the exception is
     * built.
     */
    @NonNull
    public static FloatBallLayoutNewbieBinding bind(@NonNull View rootView) {
        int id = R.id.btn_next;
        // findChildViewById returns the type the variable declares. A view of a different class at
        // this ID therefore fails with a ClassCastException on assignment rather than returning
        // null.
        GradientTextView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            // The cast assumes the root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after btn_next has already been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.cl_card;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout != null) {
                id = R.id.dfv;
                SweetFloatingView floatingView = ViewBindings.findChildViewById(rootView, id);
                if (floatingView != null) {
                    id = R.id.fl_ball;
                    AppCompatImageView ballIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ballIcon != null) {
                        id = R.id.fl_bg;
                        FrameLayout ballBackground = ViewBindings.findChildViewById(rootView, id);
                        if (ballBackground != null) {
                            id = R.id.fl_container;
                            FlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
                            if (tagContainer != null) {
                                id = R.id.fl_dialog_bg;
                                FrameLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
                                if (dialogBackground != null) {
                                    id = R.id.gp_out;
                                    Group outerGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (outerGroup != null) {
                                        id = R.id.iv_close;
                                        // The view with ID iv_close is the one stored in the
                                        // floatBallIcon field.
                                        AppCompatImageView floatBallIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (floatBallIcon != null) {
                                            id = R.id.iv_gift;
                                            AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (giftIcon != null) {
                                                id = R.id.iv_show;
                                                AppCompatImageView showIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (showIcon != null) {
                                                    id = R.id.tv_content;
                                                    TextView contentText = ViewBindings.findChildViewById(rootView, id);
                                                    if (contentText != null) {
                                                        id = R.id.tv_title;
                                                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            // The same root ConstraintLayout is passed as both
                                                            // the rootLayout and extraLayout arguments.
                                                            return new FloatBallLayoutNewbieBinding(rootLayout, nextButton, rootLayout, cardLayout, floatingView, ballIcon, ballBackground, tagContainer, dialogBackground, outerGroup, floatBallIcon, giftIcon, showIcon, contentText, titleText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if the ID is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
