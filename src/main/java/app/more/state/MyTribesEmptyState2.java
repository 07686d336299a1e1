/*
 * Shows the second tribes empty layout with no binding and default ReloadableView behaviour.
 */
package app.more.state;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class MyTribesEmptyState2 extends ReloadableView {

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_my_tribes_empty2;
    }
}
