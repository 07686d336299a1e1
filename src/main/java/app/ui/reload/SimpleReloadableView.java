/*
 * Wraps a view that is already built; its zero layout id makes createView return that view as is,
 * without inflating it or wiring the button.
 */
package app.ui.reload;

import android.content.Context;
import android.view.View;

public class SimpleReloadableView extends ReloadableView {
    public SimpleReloadableView(View view, Context context, ReloadListener reloadListener) {
        super(view, context, reloadListener);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
