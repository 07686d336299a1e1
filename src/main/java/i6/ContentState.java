/*
 * The content state of a page: the page's own view, shown when no placeholder state is.
 */
package i6;

import android.content.Context;
import android.view.View;

import app.ui.reload.SimpleReloadableView;

public class ContentState extends SimpleReloadableView {
    public ContentState(View view, Context context, ReloadListener reloadListener) {
        super(view, context, reloadListener);
    }
}
