/*
 * Shows a news topic's home page as two news lists keyed by followId. onCreate sets up the header,
 * keeps the refer from the intent, reports the opening and requests a "topic" active alert.
 * loadData loads the follow detail through the presenter, and the presenter's followLabel then
 * feeds the share text. onResume and onPause together measure how long the page stayed in front
 * and report that duration each time the page is left.
 */
package com.fentedex.news.follow.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;

import app.click3.ActivePopupObserver;
import app.dispatch.ApiFactory;
import app.follow.ui.AppBarOffsetListener;
import app.util4.ShareUtils;
import app.util9.ImageLoader;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class NewsTopicHomepageActivity extends BaseTopicActivity {
    public static final int defaultValue = 0;
    /**
     * Set from REFER_1 in onCreate and reused as followTopics in the pause report.
     */
    public String referId;
    /**
     * Milliseconds when the page last resumed. It stays at -1 until the first onResume, and while
     * it is -1 onPause skips the report.
     */
    public long resumeTime;

    public NewsTopicHomepageActivity() {
        new LinkedHashMap<>();
        resumeTime = -1L;
    }

    public static final class Launcher {
        /**
         * Both followId and context must be present or nothing starts. refer may be null and is
         * passed on as REFER_1.
         */
        public static final void start(Context context, String followId, String refer) {
            if (TextUtils.isEmpty(followId) || context == null) {
                return;
            }
            Intent intent = new Intent(context, NewsTopicHomepageActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            intent.putExtra("followId", followId);
            intent.putExtra("REFER_1", refer);
            context.startActivity(intent);
        }
    }

    @Override
    public void showFollowLabel(FollowLabelData followLabelData) {
        showPostTip();
    }

    @Override
    public List<Fragment> getFragments() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // Type 3 feeds the first tab and type 4 the second.
        arrayList.add(NewsListFragment.newInstance(followId, 3));
        arrayList.add(NewsListFragment.newInstance(followId, 4));
        return arrayList;
    }

    @Override
    public String getShareContent() {
        BasePresenter basePresenter = mPresenter;
        FollowLabelData followLabelData = ((LeaguePresenter) basePresenter).followLabel;
        StringBuilder builder = new StringBuilder();
        // The label line and the link are added only once followLabel is loaded; before that the
        // text is a single newline.
        if (followLabelData != null) {
            builder.append(getString(R.string.follow_label_share_default, followLabelData.name));
        }
        builder.append("\n");
        if (followLabelData != null) {
            String shareLink = String.format("morebuzz://%s?id=%s", "news_topic_detail", followId);
            builder.append(ShareUtils.buildShareLink(shareLink));
        }
        String shareText = builder.toString();
        return shareText;
    }

    @Override
    public List<String> getTitles() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.hot));
        arrayList.add(getString(R.string.latest));
        arrayList.add(getString(R.string.no_comments));
        return arrayList;
    }

    @Override
    public void loadData() {
        // The presenter is assumed to be a LeaguePresenter.
        BasePresenter basePresenter = mPresenter;
        ((LeaguePresenter) basePresenter).loadFollowDetail(followId);
    }

    @Override
    public void setupViewPager(RtlViewPager rtlViewPager) {
    }

    @Override
    public void showToast2(String url) {
        // bg_topic_homepage is both placeholder and error image, matching the default set in
        // onCreate.
        ImageLoader.loadImageWithPlaceholder(this, url, getBinding().header.bgImage, R.drawable.bg_topic_homepage, R.drawable.bg_topic_homepage);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppCompatImageView appCompatImageView = getBinding().header.bgImage;
        appCompatImageView.setImageResource(R.drawable.bg_topic_homepage);
        // Makes the topic badge in the header visible.
        getBinding().header.topicBadge.setVisibility(0);
        referId = getIntent().getStringExtra("REFER_1");
        Report build = new Report.Builder()
                .itemId(followId)
                .action("open_follow_page")
                .refer(referId)
                .sourceType("2").build();
        AnalyticsReporter.report(build);
        AppBarLayout appBarLayout = getBinding().appBarLayout;
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // If the activity is already finishing, the active alert request is skipped.
        if (isFinishing()) {
            return;
        }

        Observable observable = ApiFactory.getService(ApiService.class).activeAlert("topic");
        ThreadPoolExecutor threadPoolExecutor = ThreadPools.executor;
        // The alert response is transformed first and then passed to an ActivePopupObserver, which
        // receives this activity together with the "topic" and "special_topic" values.
        observable.compose(ResponseTransformer.transformer).subscribe(new ActivePopupObserver("topic", "", this, "special_topic"));
    }

    @Override
    public void onPause() {
        super.onPause();
        long currentTimeMillis = System.currentTimeMillis();
        long resumedAt = resumeTime;
        // Example: a resume at 10,000 ms and a pause at 25,000 ms give an interval of 15,000 ms,
        // reported with action "03". A zero or negative interval, or a resumeTime that was never
        // set, produces no report.
        long interval = currentTimeMillis - resumedAt;
        if (resumedAt > 0 && interval > 0) {
            Report build = new Report.Builder()
                    .itemId(followId)
                    .action("03")
                    .refer("follow_page")
                    .followTopics(referId)
                    .sourceType("2")
                    .intervalTime(interval).build();
            AnalyticsReporter.report(build);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the timer, so each report covers a single visible period.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public boolean isFollowButtonShown() {
        // Unlike the location page, the follow button is shown and the follower count is hidden.
        return true;
    }

    @Override
    public boolean isFollowCountShown() {
        return false;
    }
}
