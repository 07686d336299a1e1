/*
 * Callback taking a Boolean that, when true, switches the mini user card into its admin state. It
 * shows the admin area, sets the action icon and label from resources, and wires the action row's
 * click to a MiniCardItemClickListener built from the same fragment. False changes nothing. Any
 * exception thrown while touching the binding is caught and ignored, which can leave the card
 * partly updated. Unit is always returned.
 */
package app.profile;

import android.widget.TextView;

import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.britenex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdminStatusBinder extends Lambda implements Function1 {
    public final MiniUserCardDialogFragment fragment;

    public AdminStatusBinder(MiniUserCardDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast unboxes obj outside the try block, so a null or non-Boolean argument throws to
        // the caller.
        if (((Boolean) obj).booleanValue()) {
            try {
                this.fragment.getBinding().adminLayout.setVisibility(0); // 显示管理员区域
                this.fragment.getBinding().adminActionIcon.setImageResource(R.drawable.ic_admin_remove); // 显示移除管理员按钮
                TextView textView = this.fragment.getBinding().adminActionText;
                String str = FwApp.appContext.getResources().getString(R.string.pop_dismiss_admin);
                // A null resource string is replaced with an empty one so setText always gets a
                // value.
                if (str == null) {
                    str = "";
                }
                textView.setText(str);
                // The listener gets code 11 together with the fragment; what that code does is
                // decided inside MiniCardItemClickListener.
                this.fragment.getBinding().adminActionLayout.setOnClickListener(new MiniCardItemClickListener(this.fragment, 11));
                this.fragment.getBinding().adminIcon.setImageResource(R.drawable.ic_admin); // 管理员按钮
            } catch (Exception exception) {
            }
        }
        return Unit.INSTANCE;
    }
}
