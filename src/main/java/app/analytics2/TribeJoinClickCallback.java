/*
 * The join button of a tribe row in the search results: joins or leaves the tribe, as
 * app.callback3.FollowClickListener does for these rows.
 */
package app.analytics2;

import com.fentedex.news.search.adapter.SearchTribeAdapter;
import com.fentedex.news.widget.FollowButton;

import app.callback3.FollowClickListener;

public class TribeJoinClickCallback implements FollowButton.FollowListener {

    private final FollowClickListener delegate;

    public TribeJoinClickCallback(SearchTribeAdapter.ViewHolder holder) {
        this.delegate = new FollowClickListener(holder);
    }

    @Override
    public void onFollow(FollowButton button) {
        delegate.onFollow(button);
    }
}
