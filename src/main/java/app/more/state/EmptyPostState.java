/*
 * Shows the empty-post layout as inflated; bindViews does nothing and all other behaviour comes
 * from ReloadableView.
 */
package app.more.state;

import android.content.Context;
import android.view.View;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class EmptyPostState extends ReloadableView {
    @Override
    public void bindViews(Context context, View view) {}

    @Override
    public int getLayoutId() {
        return R.layout.more_empty_post;
    }
}
