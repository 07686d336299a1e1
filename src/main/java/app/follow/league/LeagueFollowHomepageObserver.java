/*
 * Applies a follow-label response from the league presenter to its attached FollowView.
 * onSubscribe hands each subscription to the presenter through addDisposable. onNext stores the
 * decoded FollowLabelData on presenter.followLabel and then makes a fixed sequence of view calls.
 * onError switches the page to OopsEmptyState. Every view call first checks presenter.getView()
 * for null, so a response that arrives after the view is gone only updates presenter.followLabel.
 */
package app.follow.league;

import android.text.TextUtils;

import app.follow.view.FollowView;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.football.presenter.LeaguePresenter;

import mr.v_2;

import or.c_2;

public class LeagueFollowHomepageObserver implements v_2 {

    public final LeaguePresenter presenter;

    public LeagueFollowHomepageObserver(LeaguePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        FollowView followView = presenter.getView();
        if (null != followView) {
            followView.showPageState(OopsEmptyState.class);
        }
    }
    @Override
    public void onSubscribe(c_2 d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {
        BaseResponse data = (BaseResponse) value;
        // Only a bizCode of exactly 10000 is applied. Any other code leaves both
        // presenter.followLabel and the view untouched and shows no error state.
        if (data.bizCode == 10000) {
            // The label is stored before the view check, so the presenter keeps the latest data
            // even when no view is attached. A null payload stores null and leads to the
            // RefreshEmptyState branch below.
            presenter.followLabel = (FollowLabelData) data.data;
            FollowView followView = presenter.getView();
            FollowLabelData followLabel = presenter.followLabel;
            if (followView != null) {
                if (followLabel != null && followLabel.name != null) {
                    followView.showFollowLabel(followLabel);
                    // The analytics report is skipped when the view is a
                    // NewsTopicHomepageActivity. Every other view logs action 03 with the label's
                    // id and followType.
                    if (!(followView instanceof NewsTopicHomepageActivity)) {

                        AnalyticsReporter.report(new Report.Builder()
                                .itemId(presenter.followLabel.id)
                                .actionParam(presenter.followLabel.followType)
                                .action("03")
                                .refer("follow_page").sourceType("2")
                                .build());
                    }

                    followView.showSuccess(presenter.followLabel.name);
                    followView.showRecommendLabel(presenter.followLabel);
                    followView.showFollowResult(presenter.followLabel.desc);

                    if (!TextUtils.isEmpty(presenter.followLabel.originalUrl)) {
                        followView.showErrorMessage(presenter.followLabel.originalUrl);
                    }
                    if (!TextUtils.isEmpty(presenter.followLabel.bannerAdUrl) && !TextUtils.isEmpty(presenter.followLabel.googlePlayUrl)) {
                        followView.showFollowMessage(presenter.followLabel.bannerAdUrl, presenter.followLabel.googlePlayUrl);
                    }

                    // canFollowed chooses between enabling the follow controls with isFollowed and
                    // count, or calling showEmpty. LeagueFollowLabelObserver makes the same choice
                    // from followType instead.
                    if (presenter.followLabel.canFollowed) {
                        followView.setFollowEnabled(presenter.followLabel.isFollowed);
                        followView.setTabPosition(presenter.followLabel.count);
                    } else {
                        followView.showEmpty();
                    }

                    followView.onFollowCountUpdated(presenter.followLabel.postNum, presenter.followLabel.exposureNum, presenter.followLabel.count);
                    // Tag and SpCoverage labels also end the refresh here and, at the check below,
                    // get showToast2 with backgroundPic regardless of the bizType check.
                    if ("Tag".equals(presenter.followLabel.followType) || "SpCoverage".equals(presenter.followLabel.followType)) {

                        followView.onRefreshComplete();
                    }
                    if (!TextUtils.isEmpty(presenter.followLabel.bizType) && ("1").equals(presenter.followLabel.bizType)){

                        followView.showToast2(presenter.followLabel.backgroundPic);
                    }
                    if ("SpCoverage".equals(presenter.followLabel.followType)
                            || "Tag".equals(presenter.followLabel.followType)) {
                        followView.showToast2(presenter.followLabel.backgroundPic);
                    }
                    followView.setLastId(presenter.followLabel.viewNum);
                    followView.showFollowCount(presenter.followLabel.contentNum);

                } else {
                    //empty
                    followView.showPageState(RefreshEmptyState.class);
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
