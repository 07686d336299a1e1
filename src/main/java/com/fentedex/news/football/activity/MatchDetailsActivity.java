/*
 * Shows one football match: a header with team names, logos, a score or "VS", status text, a title
 * and a home/away vote bar, plus five tabs (news, comments, timeline, line-ups, head-to-head) in a
 * view pager. onCreate reads a full match from the "MATCH" extra or only an id from "MATCH_ID",
 * and asks the presenter to load data by that id. The presenter then calls back into the MatchView
 * methods here to fill the views. Tabs are built once, as soon as a Match object is known, and
 * several callbacks and click handlers read the match field, so they expect it to be set by then.
 * A subscription to posted-match events lives from onCreate until onDestroy.
 */
package com.fentedex.news.football.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.dispatch.ApiFactory;
import app.dispatch4.ActionConsumer;
import app.core2.AppConfig;
import app.country.CountryManager;
import app.country.InjectorHolder;
import app.ui.DialogShower;
import errors.ErrorHandlers;
import app.explore3.ExploreActionRunnable;
import app.services.LayoutUtils;
import app.payload.MatchPostPayload;
import app.util4.ShareUtils;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.StatusBarUtils;
import app.follow.view.MatchView;
import app.follow.league.MatchAwayVoteObserver;
import app.follow.league.MatchHomeVoteObserver;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.common.widget.CommonDialogFragment;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.fragment.H2HFragment;
import com.fentedex.news.football.fragment.LinesupFragment;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.fragment.TimelineFragment;
import com.fentedex.news.football.model.MatchDetailsModel;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.football.presenter.MatchDetailsPresenter;
import com.fentedex.news.football.widget.SubscribeButton;
import com.fentedex.news.football.widget.VoteViewGroup;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.fentedex.news.lannetro.fragment.CommentsFragment;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

import unnamed.StringBuilders;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class MatchDetailsActivity extends BaseActivity<MatchDetailsPresenter, MatchDetailsModel>
        implements MatchView, View.OnClickListener, SubscribeButton.SubscribeHost, ViewPager.OnPageChangeListener {

    public static final int DEFAULT_VALUE = 0;
    public MotionLayout mMotionLayout;
    public TabLayout tabLayout;
    /**
     * Tab pages in display order. setupTabs appends to this list, and its title list must follow
     * the same order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public RtlViewPager viewPager;
    public View statusBar;
    public AppCompatImageView backButton;
    public AppCompatImageView shareButton;
    /**
     * Stays null until setupTabs runs with a non-null match; the write button calls into it.
     */
    public CommentsFragment commentsFragment;

    public View statusBarHolder;
    /**
     * Id from the "MATCH_ID" extra, used to load data only when no Match object was passed.
     */
    public String matchId;

    public Match match;

    public ImageView homeLogo;
    public ImageView awayLogo;

    public TextView awayName;
    public TextView homeName;
    /**
     * Set by showTeams and read when composing share text; the greeting line is left out while
     * either name is empty.
     */
    public String homeTeamName;
    public String awayTeamName;

    public TextView title;

    public SubscribeButton subscribeButton;
    public TextView statusText;

    public VoteViewGroup voteViewGroup;
    public TextView voteAwayText;
    public TextView voteHomeText;

    public LinearLayout commentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInjector().attach(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_match_details);
        // Either extra may be absent. A full Match lets the tabs be built right away; with only
        // the id, the tabs wait for showMatchDetail.
        match = getIntent().getParcelableExtra("MATCH");
        matchId = getIntent().getStringExtra("MATCH_ID");
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp_content);
        statusBar = findViewById(R.id.statusbar);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.iv_share);
        statusBarHolder = findViewById(R.id.statusbar_holder);
        homeLogo = findViewById(R.id.iv_home_logo);
        awayLogo = findViewById(R.id.iv_away_log);
        awayName = findViewById(R.id.tv_away_name);
        homeName = findViewById(R.id.tv_home_name);
        title = findViewById(R.id.tv_title);

        subscribeButton = findViewById(R.id.tv_score);
        subscribeButton.setTextColor(Color.WHITE);

        statusText = findViewById(R.id.tv_status);
        voteViewGroup = findViewById(R.id.vote_view);
        voteAwayText = findViewById(R.id.vote_away);
        voteHomeText = findViewById(R.id.vote_home);

        mMotionLayout = findViewById(R.id.container);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Tagged with the match, which is null when only the id extra was given.
        subscribeButton.setTag(match);
        subscribeButton.setOnClickListener(new SubscribeButton.SubscribeClickListener(subscribeButton, this, getSupportFragmentManager()));

        voteAwayText.setOnClickListener(this);
        voteHomeText.setOnClickListener(this);

        TextView writeBtn = findViewById(R.id.write_btn);
        writeBtn.setOnClickListener(this);

        commentContainer = findViewById(R.id.ll_comment_container);

        mMotionLayout.post(new androidx.constraintlayout.helper.widget.a_2(this));

        // Builds tabs only if the intent carried a Match; otherwise showMatchDetail builds them
        // later.
        setupTabs();

        // Full display width in pixels, used by onPageScrolled to slide the comment bar.
        screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Data always loads by id, taken from the Match when one is present and otherwise from the
        // id extra.
        if (match != null) {
            mPresenter.initData(match.getMatchId());
        } else {
            mPresenter.initData(matchId);
        }
        // Listens for MatchPostPayload events on the app event bus. The handle is kept in
        // disposable so onDestroy can release it.
        disposable = EventBus.Holder.INSTANCE.observe(MatchPostPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ActionConsumer(this),
                        ErrorHandlers.DEFAULT,
                        sr.a_2.c,
                        RequestMax.INSTANCE);
    }

    public or.c_2 disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the event bus subscription taken in onCreate.
        EventBus.disposeQuietly(disposable);
    }

    public int screenWidth;

    /**
     * Builds the five tab pages from match and wires them to the pager and the tab strip; does
     * nothing while match is null. Each run appends five more pages to fragments, so callers must
     * make sure it runs at most once.
     */
    public final void setupTabs() {
        if (match != null) {
            Fragment newsFragment = new NewsListFragment();
            Bundle newsArgs = androidx.fragment.app.c_2.a("HOMEFOLLOW_ID", match.getHomeFollowId(),
                    "AWAYFOLLOW_ID", match.getAwayFollowId());
            newsArgs.putString("follow_id", match.getMatchId());
            newsArgs.putInt("NEWS_LIST_TYPE", 0);
            newsFragment.setArguments(newsArgs);
            fragments.add(newsFragment);

            CommentsFragment tabCommentsFragment = new CommentsFragment();
            Bundle commentsArgs = new Bundle();
            commentsArgs.putString("post_id", match.getPostId());
            commentsArgs.putString("TAG", "TAG_FOOTBALL");
            tabCommentsFragment.setArguments(commentsArgs);
            // Kept in a field so the write button can open the comment input on this page.
            commentsFragment = tabCommentsFragment;
            fragments.add(commentsFragment);

            Fragment timelineFragment = new TimelineFragment();
            Bundle timelineArgs = new Bundle();
            timelineArgs.putString("matchId", match.getMatchId());
            timelineFragment.setArguments(timelineArgs);
            fragments.add(timelineFragment);

            Fragment lineUpFragment = new LinesupFragment();
            Bundle lineUpArgs = new Bundle();
            lineUpArgs.putParcelable("match", match);
            lineUpFragment.setArguments(lineUpArgs);
            fragments.add(lineUpFragment);

            Fragment h2hFragment = new H2HFragment();
            Bundle h2hArgs = new Bundle();
            h2hArgs.putParcelable("match", match);
            h2hFragment.setArguments(h2hArgs);
            fragments.add(h2hFragment);

            // Titles are paired with fragments by index, so both lists must be kept in the same
            // order.
            ArrayList<String> list = new ArrayList<>();
            list.add(getString(R.string.news));
            list.add(getString(R.string.no_comments));
            list.add(getString(R.string.timeline));
            list.add(getString(R.string.linesup));
            list.add(getString(R.string.htoh));


            LeagueAdapter leagueAdapter = new LeagueAdapter(getSupportFragmentManager(), fragments, list);
            viewPager.setAdapter(leagueAdapter);
            // A limit of 20 is well above the five pages, so every page stays created and none is
            // rebuilt when switching tabs.
            viewPager.setOffscreenPageLimit(20);
            tabLayout.setupWithViewPager(viewPager);
            // The activity listens to page scrolling so it can move the comment bar.
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void showMatchDetail(Match match) {
        if (this.match == null) {
            this.match = match;
            setupTabs();
        }
    }

    @Override
    public void showTitle(String title) {

        this.title.setOnClickListener(new MatchDetailsClickListener(this, 1));
        this.title.setText(title);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Posted to the subscribe button's message queue, so the change runs on the UI thread
        // after work already queued there.
        this.subscribeButton.post(new ExploreActionRunnable(this, refreshing));
    }

    @Override
    public void showContent(CharSequence show) {
        this.statusText.setText(show);
    }

    /**
     * Set by onEmptyMatches and never cleared. While it is true, showMatchStatus leaves both vote
     * buttons without listeners.
     */
    public boolean votingDisabled;

    @Override
    public void onEmptyMatches() {
        votingDisabled = true;
        voteAwayText.setOnClickListener(null);
        voteHomeText.setOnClickListener(null);
    }

    @Override
    public void showMatchStatus(boolean votableHome, boolean votableAway,
                                int homeVotes, int awayVotes) {
        // voting
        if (votableHome || votableAway) {
            // When either flag is true, a flagged side loses its listener and an unflagged side
            // gets a MatchDetailsClickListener in place of the activity's own handler. With both
            // flags false, the listeners set in onCreate stay.
            MatchDetailsClickListener matchDetailsClickListener = new MatchDetailsClickListener(this, 0);
            voteAwayText.setOnClickListener(votableAway ? null : matchDetailsClickListener);
            voteHomeText.setOnClickListener(votableHome ? null : matchDetailsClickListener);
        }
        // Runs after the block above, so an earlier onEmptyMatches overrides any listener that was
        // just set.
        if (votingDisabled) {
            voteAwayText.setOnClickListener(null);
            voteHomeText.setOnClickListener(null);
        }

        voteViewGroup.setVisibility(View.VISIBLE);
        // The same drawable goes at the end of the home percentage or at the start of the away
        // percentage, on whichever side is flagged.
        Drawable upIcon = AppCompatResources.getDrawable(voteViewGroup.getContext(), R.drawable.ic_upp);
        if (votableHome) {
            voteViewGroup.homePercentText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upIcon, null);
        } else {
            voteViewGroup.homePercentText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        if (votableAway) {
            voteViewGroup.awayPercentText.setCompoundDrawablesRelativeWithIntrinsicBounds(upIcon, null, null, null);
        } else {
            voteViewGroup.awayPercentText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // With no votes at all, the percentages and the progress keep their previous values and no
        // division by zero occurs.
        if (homeVotes + awayVotes != 0) {
            // The home share is rounded half-up to two decimals and then scaled to a whole
            // percent; away gets the remainder, so the two always add to 100. For 1 home and 2
            // away votes: 1/3 gives 0.33, so the bar shows 33% and 67%.
            int homePercent = new BigDecimal(homeVotes).divide(new BigDecimal(homeVotes * 1.0f + awayVotes), 2, BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal(100)).intValue();
            voteViewGroup.homePercentText.setText(homePercent + "%");
            voteViewGroup.awayPercentText.setText((100 - homePercent) + "%");
            voteViewGroup.progressView.setProgress(homePercent / 100f);
        }

        // A flagged side's button is selected and shows the voted text; an unflagged side shows
        // the vote text.
        voteAwayText.setSelected(votableAway);
        if (votableAway) {
            voteAwayText.setText(R.string.voted);
        } else {
            voteAwayText.setText(R.string.vote);
        }
        voteHomeText.setSelected(votableHome);
        if (votableHome) {
            voteHomeText.setText(R.string.voted);
        } else {
            voteHomeText.setText(R.string.vote);
        }
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, statusBar);
        StatusBarUtils.setStatusBarHolderColor(this, statusBarHolder);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.setDarkText(this);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            FragmentManager fm = getSupportFragmentManager();
            StringBuilder sb = new StringBuilder();
            // The translated greeting naming both teams is added only after showTeams has supplied
            // both names; the link part follows either way.
            if (!TextUtils.isEmpty(homeTeamName) && !TextUtils.isEmpty(awayTeamName)) {
                sb.append(getString(R.string.match_details_share_default, homeTeamName, awayTeamName));
            }
            // The home URL is always appended. When the match is known, it is followed by the
            // match page path with language and country query parameters, a source parameter built
            // from an in-app link for this match, and a newline.
            sb.append("\n").append(AppConfig.HOME_URL);
            if (match!=null) {
                sb.append(StringBuilders.create("football/match/").append(match.getMatchId())
                        .append(String.format("?lang=%s&country=%s",
                                CountryManager.getLanguage3(), CountryManager.getStoredCountry()))
                        .append(ShareUtils.buildSourceParam(
                                String.format("morebuzz://%s?id=%s", "football_match_detail", match.getMatchId())))
                        .append("\n").toString()
                );
            }
            ShareUtils.showShareDialogForText(fm, sb.toString());
        } else if (id == R.id.vote_away && match != null) {
            // Each vote button posts a vote for the match's post id with a fixed value, "0" for
            // away and "3" for home, and hands the response to an observer that holds the
            // presenter.
            ApiFactory.create(FootballApiService.class).matchVote(match.getPostId(), "0")
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribe(new MatchAwayVoteObserver(mPresenter));
        } else if (id == R.id.vote_home && match != null) {
            ApiFactory.create(FootballApiService.class).matchVote(match.getPostId(), "3")
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribe(new MatchHomeVoteObserver(mPresenter));
        } else if (id == R.id.write_btn && commentsFragment != null) {
            // Depends on setupTabs having created the comments page.
            commentsFragment.showCommentInput();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The comment bar slides along with the comments page
        if (LayoutUtils.isRtl(this)) {
            commentContainer.setTranslationX(-screenWidth + screenWidth * (position + positionOffset));
        } else {
            commentContainer.setTranslationX(screenWidth - screenWidth * (position + positionOffset));
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showLeagueInfo(String homeIcon, String awayIcon) {
        FollowLabelData homeLabel = new FollowLabelData();
        homeLabel.id = match.getHomeFollowId();
        homeLabel.bizType = "2";
        homeLabel.followType = "Tag";
        homeLogo.setOnClickListener(new MatchLabelClickListener(this, homeLabel, 1));
        FollowLabelData awayLabel = new FollowLabelData();
        awayLabel.id = match.getAwayFollowId();
        awayLabel.bizType = "2";
        awayLabel.followType = "Tag";
        awayLogo.setOnClickListener(new MatchLabelClickListener(this, awayLabel, 1));
        ImageLoader.loadImageWithThumbnail(this, homeIcon, null, homeLogo);
        ImageLoader.loadImageWithThumbnail(this, awayIcon, null, awayLogo);
    }

    @Override
    public void onDataReady() {
        String msgString = getString(R.string.match_language_err);
        String okString = getString(R.string.ok);
        CommonDialogFragment.Builder.OnClickListener okListener = new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface) {
                super.onClick(dialogInterface);
                dialogInterface.dismiss();
            }
        };
        CommonDialogFragment.Builder.OnClickListener dismissL = new CommonDialogFragment.Builder.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface) {
                super.onClick(dialogInterface);
                MatchDetailsActivity.this.finish();
            }
        };
        FragmentManager fm = getSupportFragmentManager();
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        Bundle args = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", msgString);
        args.putString("STRING_OK", okString);
        args.putParcelable("ONOKCLICKLISTENER", okListener);
        args.putString("STRING_CANCEL", null);
        args.putParcelable("ONCANCELCLICKLISTENER", null);
        args.putBoolean("canceledOnTouchOutside", false);
        args.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
        args.putParcelable("ONDISMISSLISTENER", dismissL);
        DialogShower.show(dialogFragment, args, fm, dialogFragment, "change_language");
    }

    @Override
    public void showTeams(String home, String away) {
        FollowLabelData homeLabel = new FollowLabelData();
        homeLabel.id = match.getHomeFollowId();
        homeLabel.bizType = "2";
        homeLabel.followType = "Tag";
        homeName.setOnClickListener(new MatchLabelClickListener(this, homeLabel, 0));
        FollowLabelData awayLabel = new FollowLabelData();
        awayLabel.id = match.getAwayFollowId();
        awayLabel.bizType = "2";
        awayLabel.followType = "Tag";
        awayName.setOnClickListener(new MatchLabelClickListener(this, awayLabel, 0));
        awayName.setText(away);
        homeName.setText(home);
        homeTeamName = home;
        awayTeamName = away;
        mMotionLayout.rebuildScene();
    }

    @Override
    public void showMatchDate(String startTime, String awayPoint) {
        // Switches the subscribe button to its score display by hiding both subscribe views and
        // showing the score text.
        SubscribeButton button = this.subscribeButton;
        button.subscribeView.setVisibility(View.GONE);
        button.scoreText.setVisibility(View.VISIBLE);
        button.subscribedView.setVisibility(View.GONE);
        // The two values are passed with a " - " separator, in reversed order under a
        // right-to-left layout.
        String score = LayoutUtils.isRtl(button.getContext())
                ? android.support.v4.media.f_2.a(awayPoint, " - ", startTime)
                : android.support.v4.media.f_2.a(startTime, " - ", awayPoint);
        // When both values are empty or contain only spaces, the label is "VS" instead of the
        // score.
        String label = TextUtils.isEmpty((startTime + awayPoint).replace(" ", "")) ? "VS" : score;
        button.scoreText.setText(label);
    }
}
