/*
 * Error page with no image (resource 0), a caller-chosen message and a retry label. Its view gets
 * a transparent background after the base setup in h, and g always returns false.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.more.error.ErrorStateHolder;

import com.galviza.britenex.R;

public class NetworkErrorPage extends ErrorStateHolder {
    public NetworkErrorPage(int messageRes) {
        super(0, messageRes, R.string.retry);
    }

    @Override
    public void h(Context context, View view) {
        super.h(context, view);
        view.setBackground(new ColorDrawable(0));
    }

    @Override
    public boolean g(Context context, View view) {
        return false;
    }
}
