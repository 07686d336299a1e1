/*
 * Popup window that inflates the pop-menu layout as its content and exposes a binding to the root
 * and its ll_container child.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.LayoutPopMenuBinding;
import com.galviza.britenex.R;

public final class PopupMenuWindow extends PopupWindow {

    public final LayoutPopMenuBinding binding;

    public PopupMenuWindow(Context context) {
        // -2 is LayoutParams.WRAP_CONTENT for width and height; the final true makes the window
        // focusable.
        super(LayoutInflater.from(context).inflate(R.layout.layout_pop_menu, null), -2, -2, true);
        View inflate = getContentView();
        int id = R.id.ll_container;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            LayoutPopMenuBinding layoutPopMenuBinding = new LayoutPopMenuBinding((LinearLayout) inflate, linearLayout);
            this.binding = layoutPopMenuBinding;
            setOutsideTouchable(true);
            setSplitTouchEnabled(true);
            return;
        }
        // Reached only when ll_container is absent; binding is final, so the constructor must
        // either assign it or throw.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

}
