/*
 * When passed true, switches the mini user card to its admin look. It shows the admin tag, sets
 * the admin icon and label, wires the admin row to a click listener built with mode 11, and swaps
 * the member icon. A false value leaves the card unchanged, and the callback always returns Unit.
 */
package app.profile;

import android.content.Context;
import android.widget.TextView;

import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MiniUserCardAdminAction extends Lambda implements Function1 {
    public final MiniUserCardDialogFragment fragment;

    public MiniUserCardAdminAction(MiniUserCardDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object isAdmin) {
        // The argument is cast to Boolean and unboxed outside the try, so a null or non-Boolean
        // value throws here rather than being swallowed.
        if (((Boolean) isAdmin).booleanValue()) {
            // All view updates share one try whose catch ignores the exception. A failure midway
            // keeps the earlier changes and skips the rest.
            try {
                // static read kept for class initialization
                // 0 is View.VISIBLE.
                fragment.getBinding().adminTag.setVisibility(0);
                fragment.getBinding().adminIcon.setImageResource(com.galviza.britenex.R.drawable.ic_admin_set);

                TextView adminLabel = fragment.getBinding().adminLabel;
                Context appContext = FwApp.appContext;
                String setAdminLabel = appContext.getResources().getString(com.galviza.britenex.R.string.pop_admin);
                // An empty string is used if the lookup yields null, so setText never receives
                // null.
                if (setAdminLabel == null) {
                    setAdminLabel = "";
                }
                adminLabel.setText(setAdminLabel);

                fragment.getBinding().adminLayout.setOnClickListener(new MiniUserCardClickListener(fragment, 11));
                fragment.getBinding().memberIcon.setImageResource(com.galviza.britenex.R.drawable.ic_member_room);
            } catch (Exception exception) {
            }
        }
        return Unit.INSTANCE;
    }
}
