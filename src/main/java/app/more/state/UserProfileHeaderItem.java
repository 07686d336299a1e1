/*
 * The profile feed's own page among the list's load states, kept for the user whose feed it is
 * (followId); it shows the plain loading layout with nothing bound, like LoadingState.
 */
package app.more.state;

import android.content.Context;
import android.view.View;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class UserProfileHeaderItem extends ReloadableView {
    public final String followId;

    public UserProfileHeaderItem(String followId) {
        this.followId = followId;
    }

    @Override
    public void bindViews(Context context, View view) {}

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_loading;
    }
}
