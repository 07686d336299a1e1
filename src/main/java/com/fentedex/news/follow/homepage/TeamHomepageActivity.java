/*
 * Builds the follow page for a football team, with tabs for news, fixtures, the table and players,
 * each fragment keyed by followId from the launch intent. It follows the league page but passes
 * the team variants: news type 7, fixture type 2, BIZ_TYPE "2" and a TeamPlayerFragment. The
 * fragment and title lists must stay in the same order, and the pager opens on fixtures. The share
 * text depends on the presenter's followLabel, which loadDetail requests, and onCreate also shows
 * the dark mask and reports the visit.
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
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.fragment.StandingsWrapperFragment;
import com.fentedex.news.football.fragment.TeamPlayerFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.galviza.britenex.R;

import app.core2.UrlUtils;
import app.tasks.IntentUtils;
import app.util4.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamHomepageActivity extends AbstractFollowLabelActivity {
    public static void start(Context context, String followId) {
        // A null or empty id ends the call without launching.
        if (TextUtils.isEmpty(followId)) {
            return;
        }
        Intent createIntent = IntentUtils.createIntent(context, TeamHomepageActivity.class, "followId", followId);
        // Only non-Activity contexts get the extra launch flag.
        if (!(context instanceof Activity)) {
            createIntent.addFlags(268435456);
        }
        context.startActivity(createIntent);
    }

    @Override
    public List<Fragment> createFragments() {
        ArrayList arrayList = new ArrayList();
        // List order is tab order: news, fixtures, table, players.
        arrayList.add(NewsListFragment.newInstance(followId, 7));
        Fragment fixtureFragment = new FixtureFragment();
        Bundle fixtureArgs = new Bundle();
        // Type 2 here, and BIZ_TYPE "2" below, select the team variants of the fixture and
        // standings fragments that the league page also uses.
        fixtureArgs.putInt("type", 2);
        fixtureArgs.putString("FOLLOW_ID", followId);
        fixtureFragment.setArguments(fixtureArgs);
        arrayList.add(fixtureFragment);
        int standingsInit = StandingsWrapperFragment.DEFAULT_TYPE;
        Bundle standingsArgs = c_2.a("FOLLOW_ID", followId, "BIZ_TYPE", "2");
        Fragment standingsFragment = new StandingsWrapperFragment();
        standingsFragment.setArguments(standingsArgs);
        arrayList.add(standingsFragment);
        Fragment playerFragment = new TeamPlayerFragment();
        Bundle playerArgs = new Bundle();
        // The player fragment receives the followId string under the "followLabelData" key.
        playerArgs.putString("followLabelData", followId);
        playerFragment.setArguments(playerArgs);
        arrayList.add(playerFragment);
        return arrayList;
    }

    @Override
    public String buildShareText() {
        // Until loadFollowDetail fills followLabel, the text holds only a newline and the short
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
            builder.append(ShareUtils.buildTopicShareLink(followLabel, String.format("morebuzz://%s?id=%s", "football_team", this.followId)));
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
        arrayList.add(getString(R.string.table));
        arrayList.add(getString(R.string.players));
        return arrayList;
    }

    @Override
    public void loadDetail() {
        mPresenter.loadFollowDetail(followId);
    }

    @Override
    public void configurePager(RtlViewPager rtlViewPager) {
        // Index 1 is the fixture fragment, so the page opens on fixtures.
        rtlViewPager.setCurrentItem(1);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Colours are animated again so the header text follows a skin change.
        animateTextColors();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bgImage.setImageResource(R.drawable.bg_league_follow);
        animateTextColors();
        // The dark mask is made visible over the background here, while the league page leaves it
        // as it is.
        maskDark.setVisibility(0);
        // The visit is reported at creation with action "03" and refer "follow_page".
        AnalyticsReporter.report(new Report.Builder().itemId(followId).action("03").refer("follow_page").sourceType("2").build());
    }

    @Override
    public void showFollowLabel(FollowLabelData followLabelData) {
        showPostButton();
    }

    @Override
    public boolean isFollowVisible() {
        return false;
    }
}
