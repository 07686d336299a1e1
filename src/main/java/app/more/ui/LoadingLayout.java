/*
 * Reloadable view that shows more_timeline_layout_loading, answers false to isAutoReload and
 * overrides no binding.
 */
package app.more.ui;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class LoadingLayout extends ReloadableView {

    @Override
    public int getLayoutId() {
        return R.layout.more_timeline_layout_loading;
    }

    @Override
    public boolean isAutoReload() {
        return false;
    }
}
