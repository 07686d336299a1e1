/*
 * Wraps a view the caller already built; layout id 0 makes getOrCreateView return it unchanged.
 */
package app.ui.placeholder;

import android.content.Context;
import android.view.View;

public class DefaultPlaceholderView extends PlaceholderView {
    public DefaultPlaceholderView(View view, Context context, OnReloadListener reloadListener) {
        super(view, context, reloadListener);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
