/*
 * Builds a DialogLiveVersionBinding for a LiveVersionDialog by inflating the dialog_live_version
 * layout with the dialog's own layout inflater and looking up each required child view by id. The
 * lookups run in a fixed order, each nested inside the previous one's success, and id is
 * overwritten before each lookup so it always names the view being sought. If every lookup
 * succeeds, the root and all fifteen children go to the binding constructor. If any returns null,
 * control falls out of the nesting and the id left behind names the missing view in the thrown
 * exception.
 */
package app.input.click;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.databinding.DialogLiveVersionBinding;
import com.galviza.func.lantaren.ui.widget.LiveVersionDialog;
import com.galviza.ui_component.widget.CircleImageView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveVersionBindingFactory extends Lambda implements Function0 {
    public final LiveVersionDialog $dialog;

    /**
     * Only the dialog is captured here; nothing is inflated until invoke runs, and each call to
     * invoke inflates a fresh view tree.
     */
    public LiveVersionBindingFactory(LiveVersionDialog liveVersionDialog) {
        super(0);
        this.$dialog = liveVersionDialog;
    }

    // Inflates the dialog layout and binds its views, failing on the first one that is missing.
    @Override
    public Object invoke() {
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root, attached nowhere; it is later cast to FrameLayout, so the layout root must be
        // one.
        View inflate = this.$dialog.getLayoutInflater().inflate(com.galviza.britenex.R.layout.dialog_live_version, null, false);
        // Each id is assigned before its lookup so that on failure it holds exactly the view not
        // found: if cancel and close are found but customPanel is not, the exception names
        // customPanel.
        int id = com.galviza.britenex.R.id.cancel;
        // Each cast assumes the view under that id has the declared type; a mismatch throws
        // ClassCastException, not the missing-view exception.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {
            id = com.galviza.britenex.R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                // This id, like message and title, comes from a different R class than the others;
                // the lookup compares only the resolved int id.
                id = com.appsflyer.R.id.customPanel;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                if (constraintLayout != null) {
                    id = com.galviza.britenex.R.id.image1;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, id);
                    if (circleImageView != null) {
                        id = com.galviza.britenex.R.id.image2;
                        CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(inflate, id);
                        if (circleImageView2 != null) {
                            id = com.galviza.britenex.R.id.image3;
                            CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(inflate, id);
                            if (circleImageView3 != null) {
                                id = com.galviza.britenex.R.id.image4;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
                                if (appCompatImageView != null) {
                                    id = com.galviza.britenex.R.id.image5;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
                                    if (appCompatImageView2 != null) {
                                        id = com.galviza.britenex.R.id.ll_actions;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                        if (linearLayout != null) {
                                            id = com.appsflyer.R.id.message;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                            if (appCompatTextView != null) {
                                                id = com.galviza.britenex.R.id.num;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                                                if (constraintLayout2 != null) {
                                                    id = com.galviza.britenex.R.id.ok;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                    if (textView2 != null) {
                                                        id = com.appsflyer.R.id.title;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                        if (textView3 != null) {
                                                            id = com.galviza.britenex.R.id.tv_num;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                            if (textView4 != null) {
                                                                id = com.galviza.britenex.R.id.v_divider;
                                                                // The divider is kept as a plain View, so it is
                                                                // checked for presence only, not type.
                                                                View findChildViewById = ViewBindings.findChildViewById(inflate, id);
                                                                if (findChildViewById != null) {
                                                                    return new DialogLiveVersionBinding((FrameLayout) inflate, textView, imageView, constraintLayout, circleImageView, circleImageView2, circleImageView3, appCompatImageView, appCompatImageView2, linearLayout, appCompatTextView, constraintLayout2, textView2, textView3, textView4, findChildViewById);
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message, and the exception propagates to the caller of
        // invoke.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
