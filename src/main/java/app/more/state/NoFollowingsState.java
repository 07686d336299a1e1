/*
 * Shows the no-followings callback layout with nothing bound and every other behaviour inherited
 * from ReloadableView.
 */
package app.more.state;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class NoFollowingsState extends ReloadableView {

    public NoFollowingsState() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_callback_no_followings;
    }
}
