/*
 * Shows the followers callback layout with nothing bound and all other behaviour inherited from
 * ReloadableView.
 */
package app.more.state;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class FollowersCallbackState extends ReloadableView {

    public FollowersCallbackState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_callback_followers;
    }
}
