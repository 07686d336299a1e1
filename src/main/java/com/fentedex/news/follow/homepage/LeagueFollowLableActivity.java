/*
 * Builds the follow page for a football league, with tabs for news, fixtures, standings and
 * players, each fragment keyed by the followId taken from the launch intent. createFragments and
 * getTabTitles return parallel lists, so the title at each index must stay with the fragment at
 * the same index. loadDetail asks the presenter for the follow detail. The presenter's followLabel
 * field, once filled, feeds the share text, and the pager opens on the fixtures tab.
 */
package com.fentedex.news.follow.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c_2;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.fragment.LeaguePlayerFragment;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.fragment.StandingsWrapperFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.galviza.britenex.R;

import app.core2.UrlUtils;
import app.tasks.IntentUtils;
import app.util4.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class LeagueFollowLableActivity extends AbstractFollowLabelActivity {
    /**
     * Returns without launching when followId is null or empty, so the page is never opened
     * without an id.
     */
    public static void start(Context context, String followId) {
        if (TextUtils.isEmpty(followId)) {
            return;
        }
        Intent createIntent = IntentUtils.createIntent(context, LeagueFollowLableActivity.class, "followId", followId);
        // Only a non-Activity context gets the extra launch flag; an Activity context starts the
        // page from its own task.
        if (!(context instanceof Activity)) {
            createIntent.addFlags(268435456);
        }
        context.startActivity(createIntent);
    }

    @Override
    public List<Fragment> createFragments() {
        ArrayList arrayList = new ArrayList();
        // Fragment order here is the tab order. The news list is built with type 6 here, while the
        // team page passes 7.
        arrayList.add(NewsListFragment.newInstance(followId, 6));
        Fragment fixtureFragment = new FixtureFragment();
        Bundle fixtureArgs = new Bundle();
        // Fixture type 1 here, and BIZ_TYPE "1" below, select the league variant; the team page
        // passes 2 and "2" to the same fragments.
        fixtureArgs.putInt("type", 1);
        fixtureArgs.putString("FOLLOW_ID", followId);
        fixtureFragment.setArguments(fixtureArgs);
        arrayList.add(fixtureFragment);
        int standingsInit = StandingsWrapperFragment.DEFAULT_TYPE;
        Bundle standingsArgs = c_2.a("FOLLOW_ID", followId, "BIZ_TYPE", "1");
        Fragment standingsFragment = new StandingsWrapperFragment();
        standingsFragment.setArguments(standingsArgs);
        arrayList.add(standingsFragment);
        Fragment playerFragment = new LeaguePlayerFragment();
        Bundle playerArgs = new Bundle();
        playerArgs.putString("followLabelData", followId);
        playerFragment.setArguments(playerArgs);
        arrayList.add(playerFragment);
        return arrayList;
    }

    @Override
    public String buildShareText() {
        // The cast assumes the presenter is a LeaguePresenter. followLabel is null until
        // loadFollowDetail has filled it, and until then the text is only a newline and the short
        // URL.
        LeaguePresenter leaguePresenter = (LeaguePresenter) mPresenter;
        FollowLabelData followLabel = leaguePresenter.followLabel;
        StringBuilder builder = new StringBuilder();
        if (followLabel != null) {
            builder.append(getString(R.string.follow_label_share_default, followLabel.name));
        }
        builder.append("\n");
        builder.append(UrlUtils.URL_LINK_SHORT);
        if (followLabel != null) {
            builder.append(ShareUtils.buildTopicShareLink(followLabel, String.format("morebuzz://%s?id=%s", "football_league", followId)));
        }
        return builder.toString();
    }

    @Override
    public boolean isRecommendEnabled() {
        return true;
    }

    @Override
    public List<String> getTabTitles() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.news));
        arrayList.add(getString(R.string.fixture));
        arrayList.add(getString(R.string.standings));
        arrayList.add(getString(R.string.players));
        return arrayList;
    }

    @Override
    public void loadDetail() {
        mPresenter.loadFollowDetail(followId);
    }

    @Override
    public void configurePager(RtlViewPager rtlViewPager) {
        // Index 1 is the fixture fragment in createFragments, so the page opens on fixtures rather
        // than news.
        rtlViewPager.setCurrentItem(1);
    }

    @Override
    public void applySkin() {
        // Colours are animated again after a skin change so the header text follows the new skin.
        super.applySkin();
        animateTextColors();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bgImage.setImageResource(R.drawable.bg_league_follow);
        animateTextColors();
    }

    @Override
    public void showFollowLabel(FollowLabelData followLabelData) {
        // The label itself is not displayed here; only the post tip is shown.
        showPostButton();
    }

    @Override
    public boolean isFollowVisible() {
        return false;
    }
}
