/*
 * Shows a special topic page on top of BaseTopicActivity with two article tabs, HOT and LATEST.
 * The launch methods put followId and either an article id or a whole ListArticle, plus a refer
 * value, into the intent. onCreate reads these extras into fields before the base class runs, then
 * reports the view. Follow details are fetched through the LeaguePresenter's model, and that
 * presenter's followLabel later supplies the topic name for sharing.
 */
package com.fentedex.news.specialtopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;

import app.util4.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import app.follow.ui.AppBarOffsetListener;

import app.util9.ImageLoader;

import app.click3.ReportItemBuilder;

import app.tasks.IntentUtils;

import app.follow.league.LeagueFollowHomepageObserver;

public final class SpecialTopicActivity extends BaseTopicActivity {

    /**
     * Set only when the screen is started through launch(); otherwise the ARTICLE_ID extra is
     * missing and this stays null.
     */
    public String articleId;
    /**
     * Set only when the screen is started through Launcher.launchWithArticle; null otherwise.
     */
    public ListArticle article;
    public String refer;

    /**
     * Does nothing when followId is empty or context is null. It passes only an article id, so the
     * fragments receive a null article.
     */
    public static final void launch(Context context, String followId, String articleId, String refer) {
        if (TextUtils.isEmpty(followId) || context == null) {
            return;
        }
        Intent intent = IntentUtils.createIntent(context, SpecialTopicActivity.class, "followId", followId);
        intent.putExtra("ARTICLE_ID", articleId);
        intent.putExtra("REFER", refer);
        context.startActivity(intent);
    }

    @Override
    public List<Fragment> getFragments() {
        // The fragments follow the same order as the titles in getTitles, so index 0 pairs HOT
        // with R.string.hot and index 1 pairs LATEST with R.string.latest.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SpecialTopicFragment.newInstance(followId, article, articleId, "SpecialTopicFragmentHOT"));
        fragments.add(SpecialTopicFragment.newInstance(followId, article, articleId, "SpecialTopicFragmentLATEST"));
        return fragments;
    }

    @Override
    public List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.hot));
        titles.add(getString(R.string.latest));
        return titles;
    }

    /**
     * Only shows the post tip; the pager argument is not used here.
     */
    @Override
    public void setupViewPager(RtlViewPager viewPager) {
        showPostTip();
    }

    @Override
    public String getShareContent() {
        // followLabel stays null until the follow detail has loaded, and the share text is then
        // just a newline followed by the link.
        FollowLabelData followData = ((LeaguePresenter) mPresenter).followLabel;

        StringBuilder builder = new StringBuilder();
        if (followData != null) {
            builder.append(getString(R.string.special_topic_share, followData.name));
        }
        builder.append("\n").append(ShareUtils.buildShareLink(String.format("morebuzz://%s?id=%s", "news_coverage_detail", followId)));
        String shareUrl = builder.toString();
        return shareUrl;
    }

    @Override
    public boolean isFollowCountShown() {
        return false;
    }

    @Override
    public boolean isFollowButtonShown() {
        return true;
    }

    @Override
    public void loadData() {
        // Assumes mPresenter is a LeaguePresenter. The "SpCoverage" request result goes to a
        // LeagueFollowHomepageObserver built on that presenter.
        LeaguePresenter presenter = (LeaguePresenter) mPresenter;
        ((LeagueContract$Model) presenter.model).getFollowDetail(followId, "SpCoverage").subscribe(new LeagueFollowHomepageObserver(presenter));
    }

    /**
     * Left empty. The follow label is not drawn here, and getShareContent reads it straight from
     * the presenter.
     */
    @Override
    public void showFollowLabel(FollowLabelData followLabelData) {
    }

    /**
     * Loads the given image URL into the header image and passes the header background drawable
     * for both drawable arguments, the same default set in onCreate.
     */
    @Override
    public void showToast2(String image) {
        ImageLoader.loadImageWithPlaceholder(this, image, getBinding().header.image, R.drawable.bg_special_topic_header, R.drawable.bg_special_topic_header);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so article, articleId and refer are already
        // set during base-class creation and when getFragments passes them to the fragments.
        article = getIntent().getParcelableExtra("LIST_ARTICLE");
        articleId = getIntent().getStringExtra("ARTICLE_ID");
        refer = getIntent().getStringExtra("REFER");
        super.onCreate(savedInstanceState);
        AppCompatImageView imageView = getBinding().header.image;
        // Shows the default header until showToast2 loads a real image.
        imageView.setImageResource(R.drawable.bg_special_topic_header);

        getBinding().header.overlay.setVisibility(View.VISIBLE);
        findViewById(R.id.divider).setVisibility(View.GONE);

        Report.Builder reportBuilder = ReportItemBuilder.buildItemReport(new Report.Builder(), followId, "8", "special_topic").refer(refer);
        ListArticle article = this.article;

        // Uses the article's own id when a ListArticle was passed; otherwise it uses the
        // ARTICLE_ID extra, which can also be null.
        AnalyticsReporter.report(reportBuilder.actionParam(article != null ? article.getId() : articleId).build());

        AppBarLayout appBarLayout = getBinding().appBar;
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    /**
     * Alternative entry point that sends a full ListArticle instead of an article id. It has the
     * same no-op rules for an empty followId or a null context.
     */
    public static final class Launcher {

        public static final void launchWithArticle(Context context, String followId, ListArticle article, String refer) {
            if (TextUtils.isEmpty(followId)) {
                return;
            }
            if (context == null) {
                return;
            }
            Intent intent = IntentUtils.createIntent(context, SpecialTopicActivity.class, "followId", followId);
            intent.putExtra("LIST_ARTICLE", article);
            intent.putExtra("REFER", refer);
            context.startActivity(intent);
        }
    }
}
