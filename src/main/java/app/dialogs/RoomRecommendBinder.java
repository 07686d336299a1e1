/*
 * Inflates the room recommendation dialog layout and binds its nine required child views, in a
 * fixed order, into a DialogRoomRecommendBinding returned from invoke. It follows the same nesting
 * as the common dialog binder: each lookup runs only if the previous one found its view. The id
 * variable records the view about to be searched, so the one throw at the end names the first
 * missing view. The binding's root is the inflated view cast to FrameLayout, and each call
 * inflates a new tree.
 */
package app.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.DialogRoomRecommendBinding;
import com.galviza.audiolive.common.dialog.RoomRecommendDialog;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.MarqueeTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomRecommendBinder extends Lambda implements Function0 {
    /**
     * Supplies the layout inflater, so inflation uses the dialog's context.
     */
    public final RoomRecommendDialog dialog;

    public RoomRecommendBinder(RoomRecommendDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // With no parent and attachToRoot false, the caller gets a detached tree and must place it
        // itself.
        View rootView = dialog.getLayoutInflater().inflate(com.galviza.britenex.R.layout.dialog_room_recommend, null, false);
        // The lookup order decides which view the error names. If both close and title are
        // missing, the message names close because it is checked first.
        int id = com.galviza.britenex.R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, com.galviza.britenex.R.id.cancel);
        if (cancel != null) {
            id = com.galviza.britenex.R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, com.galviza.britenex.R.id.close);
            if (close != null) {
                id = com.appsflyer.R.id.customPanel;
                // Here customPanel is a ConstraintLayout, while the same id is a FrameLayout in
                // the common dialog, so each binder's casts must match its own layout.
                ConstraintLayout customPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                        com.appsflyer.R.id.customPanel);
                if (customPanel != null) {
                    id = com.galviza.britenex.R.id.image1;
                    EffectsHeaderView image1 = (EffectsHeaderView) ViewBindings.findChildViewById(rootView,
                            com.galviza.britenex.R.id.image1);
                    if (image1 != null) {
                        id = com.galviza.britenex.R.id.ll_actions;
                        LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                com.galviza.britenex.R.id.ll_actions);
                        if (llActions != null) {
                            id = com.appsflyer.R.id.message;
                            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    com.appsflyer.R.id.message);
                            if (message != null) {
                                id = com.galviza.britenex.R.id.ok;
                                TextView ok = (TextView) ViewBindings.findChildViewById(rootView,
                                        com.galviza.britenex.R.id.ok);
                                if (ok != null) {
                                    id = com.appsflyer.R.id.title;
                                    MarqueeTextView title = (MarqueeTextView) ViewBindings.findChildViewById(rootView,
                                            com.appsflyer.R.id.title);
                                    if (title != null) {
                                        id = com.galviza.britenex.R.id.v_divider;
                                        View divider = ViewBindings.findChildViewById(rootView,
                                                com.galviza.britenex.R.id.v_divider);
                                        if (divider != null) {
                                            // Casting the root to FrameLayout throws
                                            // ClassCastException if the layout's root type
                                            // changes. The argument order must match the binding
                                            // constructor's parameters.
                                            return new DialogRoomRecommendBinding((FrameLayout) rootView, cancel, close, customPanel, image1, llActions, message, ok, title, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null branch falls through to here. A missing v_divider, for example, leaves id at
        // the divider id, and the message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
