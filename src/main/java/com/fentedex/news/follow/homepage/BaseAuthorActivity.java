/*
 * Adds author behavior to the label page. The author id from the intent drives the detail request,
 * and follower counts show only for followable authors. The recommend button and light status bar
 * text are turned off.
 */
package com.fentedex.news.follow.homepage;

import android.os.Bundle;
import android.view.View;

import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.follow.league.LeagueFollowLabelObserver;

public abstract class BaseAuthorActivity extends AbstractFollowLabelActivity {
    public String authorId;

    @Override
    public void loadDetail() {
        LeaguePresenter presenter = mPresenter;
        String id = authorId;
        ((LeagueContract$Model) presenter.model).getAuthorDetail(id)
                .subscribe(new LeagueFollowLabelObserver(presenter));
    }

    @Override
    public void setTabPosition(int count) {
        // Labels that can't be followed leave the count views untouched. Otherwise any count of 1
        // or more is shown.
        if (mPresenter.followLabel.canFollowed) {
            if (count < 1) {
                numView.setVisibility(View.GONE);
                numView.setText("");
                followersView.setVisibility(View.GONE);
                followersView.setText("");
            } else {
                numView.setVisibility(View.VISIBLE);
                followersView.setVisibility(View.VISIBLE);
                followersView.setText(R.string.followers);
                String num = FormatUtils.formatIntK(count);
                numView.setText(num);
            }

            collapsibleToolbar.rebuildScene();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which calls createFragments and loadDetail, and both of those
        // read authorId.
        authorId = getIntent().getStringExtra("author_id");
        super.onCreate(savedInstanceState);
        // Replaces the corner radius the parent set during onCreate.
        logoView.updateCornerRadius(true, 0);
    }

    @Override
    public boolean isRecommendEnabled() {
        return false;
    }

    @Override
    public boolean isFollowVisible() {
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        return false;
    }
}
