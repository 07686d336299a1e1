/*
 * Shows the plain loading layout with nothing bound, answering true to shouldBlockReload and false
 * to isAutoReload.
 */
package app.more.state;

import android.content.Context;
import android.view.View;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class LoadingState extends ReloadableView {

    @Override
    public boolean shouldBlockReload(Context context, View view) {
        return true;
    }

    @Override
    public void bindViews(Context context, View view) {}

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_loading;
    }

    @Override
    public boolean isAutoReload() {
        return false;
    }
}
