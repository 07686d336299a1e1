/*
 * Placeholder shown while the first page loads; it has nothing to reload.
 */
package app.placeholder;

import com.galviza.britenex.R;

import app.ui.status.NonReloadablePlaceholderView;

public class LoadingPlaceholder extends NonReloadablePlaceholderView {
    @Override
    public int getLayoutId() {
        return R.layout.more_timeline_layout_loading;
    }
}
