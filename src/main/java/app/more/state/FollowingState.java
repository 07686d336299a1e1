/*
 * Shows the following callback layout and, when bound, asks its recommendation panel to load a
 * list using the count and source fixed at construction.
 */
package app.more.state;

import android.content.Context;
import android.view.View;

import com.fentedex.news.widget.FollowRecommendPanel;
import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class FollowingState extends ReloadableView {

    public final int count;
    public final String source;

    public FollowingState(int count, String source) {
        this.count = count;
        this.source = source;
    }

    @Override
    public void bindViews(Context context, View view) {
        // The layout must contain recommend_panel, otherwise the next line throws a
        // NullPointerException.
        FollowRecommendPanel followRecommendPanel = view.findViewById(R.id.recommend_panel);
        followRecommendPanel.loadRecommendList(count, source);
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_callback_following;
    }
}
