/*
 * The content state of a page: the page's own view, shown when no placeholder state is.
 */
package i6;

import android.content.Context;
import android.view.View;

import app.ui.reload.SimpleReloadableView;

public class b_2 extends SimpleReloadableView {
    public b_2(View view, Context context, ReloadListener reloadListener) {
        super(view, context, reloadListener);
    }
}
