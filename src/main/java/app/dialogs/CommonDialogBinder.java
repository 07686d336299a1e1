/*
 * Inflates the common dialog layout with the dialog's own inflater and binds its seven required
 * child views into a DialogCommonBinding, which invoke returns as an Object. Each lookup sits
 * inside the previous one's null check. The id variable is updated just before each lookup, so
 * when any view is absent control falls through to the single throw naming the first missing view.
 * Nothing is cached here, and every call to invoke inflates a fresh view tree.
 */
package app.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.DialogCommonBinding;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonDialogBinder extends Lambda implements Function0 {
    public final CommonDialog dialog;

    public CommonDialogBinder(CommonDialog dialog) {
        // Arity 0 matches the Function0 contract, since invoke takes no arguments.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // A null parent with attachToRoot false returns a detached tree, so the dialog itself
        // decides where the root goes.
        View rootView = dialog.getLayoutInflater().inflate(com.galviza.britenex.R.layout.dialog_common, null, false);
        // id always holds the resource id of the view about to be looked up. If customPanel is
        // missing, for example, id is still the customPanel id when control reaches the throw.
        int id = com.galviza.britenex.R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, com.galviza.britenex.R.id.cancel);
        if (cancel != null) {
            id = com.appsflyer.R.id.customPanel;
            FrameLayout customPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.customPanel);
            if (customPanel != null) {
                id = com.galviza.britenex.R.id.ll_actions;
                LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView,
                        com.galviza.britenex.R.id.ll_actions);
                if (llActions != null) {
                    id = com.appsflyer.R.id.message;
                    AppCompatEditText message = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                            com.appsflyer.R.id.message);
                    if (message != null) {
                        id = com.galviza.britenex.R.id.ok;
                        ProgressButton ok = (ProgressButton) ViewBindings.findChildViewById(rootView,
                                com.galviza.britenex.R.id.ok);
                        if (ok != null) {
                            id = com.appsflyer.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
                            if (title != null) {
                                id = com.galviza.britenex.R.id.v_divider;
                                View divider = ViewBindings.findChildViewById(rootView,
                                        com.galviza.britenex.R.id.v_divider);
                                if (divider != null) {
                                    // This line is reached only when all seven lookups succeed.
                                    // The root is cast to LinearLayout, so a layout whose root is
                                    // another type fails here with a ClassCastException rather
                                    // than the missing-view message.
                                    return new DialogCommonBinding((LinearLayout) rootView, cancel, customPanel, llActions, message, ok, title, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent view is reported, and getResourceName turns its integer id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
