/*
 * Shows the home page of a location as a single news list keyed by followId, under a shortened,
 * fixed-height header. onCreate resizes the app bar and edits both MotionLayout constraint sets so
 * the collapsing header fits that height. It then reports the page opening and may post a location
 * prompt one second later. loadData fetches location details through ApiService and hands the
 * result to a LeagueLocationObserver that wraps the presenter, while showToast2 replaces the
 * header background with an image from a URL.
 */
package com.fentedex.news.follow.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BasePresenter;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.football.fragment.NewsListFragment;
import com.fentedex.news.football.presenter.LeaguePresenter;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.galviza.britenex.R;

import app.DispatchTask;
import app.dispatch.ApiFactory;
import app.display.DisplayUtils;
import app.follow.league.LeagueLocationObserver;
import app.follow.ui.AppBarOffsetListener;
import app.util4.LocationDialogPolicy;
import app.util4.ShareUtils;
import app.util9.AppUtilHolder;
import app.util9.ImageLoader;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.Observable;

import qs.q_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class LocationActivity extends BaseTopicActivity {
    public static final int defaultValue = 0;

    public LocationActivity() {
        new LinkedHashMap<>();
    }

    public static final void start(Context context, String followId) {
        // A null context or an empty id returns silently and nothing is launched.
        if (TextUtils.isEmpty(followId) || context == null) {
            return;
        }
        Intent intent = new Intent(context, LocationActivity.class);
        // Only non-Activity contexts get the extra launch flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra("followId", followId);
        context.startActivity(intent);
    }

    @Override
    public void showFollowLabel(FollowLabelData followLabelData) {
        // The location page does not use the loaded follow label.
    }

    @Override
    public List<Fragment> getFragments() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // The page has a single fragment, a NewsListFragment built with type 11.
        arrayList.add(NewsListFragment.newInstance(followId, 11));
        return arrayList;
    }

    @Override
    public String getShareContent() {
        String url = String.format("morebuzz://%s?id=%s", "location_home_page", followId);
        String shareText = ShareUtils.buildShareLink(url);
        return shareText;
    }

    @Override
    public List<String> getTitles() {
        return q_2.a;
    }

    @Override
    public boolean isFollowButtonShown() {
        return false;
    }

    @Override
    public boolean isFollowCountShown() {
        return true;
    }

    @Override
    public void loadData() {
        BasePresenter basePresenter = mPresenter;
        // The presenter is cast so the observer can deliver the location response to it;
        // loadFollowDetail is not used on this page.
        LeaguePresenter leaguePresenter = (LeaguePresenter) basePresenter;
        String followId = this.followId;
        Observable locationDetails = ApiFactory.getService(ApiService.class).getLocationDetails(followId);
        ThreadPoolExecutor threadPoolExecutor = ThreadPools.executor;
        // The response passes through ResponseTransformer before the observer receives it.
        locationDetails.compose(ResponseTransformer.transformer).subscribe(new LeagueLocationObserver(leaguePresenter));
    }

    @Override
    public void setupViewPager(RtlViewPager rtlViewPager) {
        // Puts the location icon at the start of the name, 8 dp from the text, and then calls
        // showEmpty. The pager argument itself is left untouched.
        getBinding().header.nameText.setCompoundDrawablePadding(DisplayUtils.dp2px(8));
        getBinding().header.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_location_name, 0, 0, 0);
        showEmpty();
    }

    @Override
    public void showToast2(String url) {
        // bg_location is used as both placeholder and error image, so a failed load leaves the
        // same background that onCreate set.
        ImageLoader.loadImageWithPlaceholder((Context) this, url, getBinding().header.bgImage, R.drawable.bg_location, R.drawable.bg_location);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the default background, shown until showToast2 loads a remote image.
        getBinding().header.bgImage.setImageResource(R.drawable.bg_location);
        View arrow = findViewById(R.id.arrow);
        if (arrow != null) {
            arrow.setVisibility(4);
        }
        // The header is fixed at 120 dp. The app bar height and the image height in both the start
        // and end constraint sets all use this value, so collapsing does not resize the image.
        headerHeight = DisplayUtils.dp2px(120);
        LinearLayout linearLayout = getBinding().appBarLayout;
        ViewGroup.LayoutParams layoutParams = getBinding().appBarLayout.getLayoutParams();
        layoutParams.height = headerHeight;
        linearLayout.setLayoutParams(layoutParams);
        getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_start).constrainHeight(R.id.iv_bg, headerHeight);
        getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_end).constrainHeight(R.id.iv_bg, headerHeight);
        // The search bar is set to gone in both the expanded and the collapsed state.
        getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_start)
                .setVisibility(com.appsflyer.R.id.search_bar, 8);
        getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_end)
                .setVisibility(com.appsflyer.R.id.search_bar, 8);

        // The share button keeps its expanded position in the collapsed state.
        ConstraintSet.Constraint constraint = getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_start)
                .getConstraint(R.id.iv_share);
        ConstraintSet.Constraint constraint2 = getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_end)
                .getConstraint(R.id.iv_share);
        // Copying the layout and property sets from the start state into the end state means the
        // share button neither moves nor changes visibility during the transition.
        constraint2.layout.copyFrom(constraint.layout);
        constraint2.propertySet.copyFrom(constraint.propertySet);

        // In the collapsed state the name shrinks and sits next to the back button.
        ConstraintSet.Constraint constraint3 = getBinding().header.motionLayout.getConstraintSet(R.layout.more_header_topic_motion_end)
                .getConstraint(R.id.tv_name);
        // Scaling to 0.8 about a pivot 10 dp from the top shrinks the name toward its upper edge.
        constraint3.transform.scaleX = 0.8f;
        constraint3.transform.scaleY = 0.8f;
        constraint3.transform.transformPivotY = DisplayUtils.dp2pxFloat(10);
        // Setting -1 clears the bottom-to-top and start-to-start anchors, so only the new anchors
        // to the back button position the name.
        constraint3.layout.bottomToTop = -1;
        constraint3.layout.startToStart = -1;
        constraint3.layout.topToTop = R.id.iv_back;
        constraint3.layout.bottomToBottom = R.id.iv_back;
        constraint3.layout.startToEnd = R.id.iv_back;
        constraint3.layout.startMargin = DisplayUtils.dp2px(4);
        constraint3.layout.endMargin = DisplayUtils.dp2px(48);
        constraint3.layout.topMargin = 0;
        // When REFER_1 is absent, getStringExtra yields null and the report carries a null refer.
        String stringExtra = getIntent().getStringExtra("REFER_1");
        Report build = new Report.Builder()
                .itemId(followId)
                .action("open_location_page")
                .refer(stringExtra)
                .sourceType("2")
                .build();
        AnalyticsReporter.report(build);
        // The listener receives this activity so the header can respond to the app bar's scroll
        // offset.
        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        if (LocationDialogPolicy.shouldShowLocationPrompt()) {
            // The prompt is posted only when LocationDialogPolicy allows it, and runs as a
            // DispatchTask one second after creation.
            AppUtilHolder.postMainDelayed(new DispatchTask(this), 1000L);
        }
    }
}
