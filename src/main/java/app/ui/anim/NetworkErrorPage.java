/*
 * Error page with no image (resource 0), a caller-chosen message and a retry label. Its view gets
 * a transparent background after the base setup in bindViews, and shouldBlockReload always returns false.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.more.state.EmptyStateHolder;

import com.galviza.britenex.R;

public class NetworkErrorPage extends EmptyStateHolder {
    public NetworkErrorPage(int messageRes) {
        super(0, messageRes, R.string.retry);
    }

    @Override
    public void bindViews(Context context, View view) {
        super.bindViews(context, view);
        view.setBackground(new ColorDrawable(0));
    }

    @Override
    public boolean shouldBlockReload(Context context, View view) {
        return false;
    }
}
