/*
 * Applies a follow-label response to the league presenter's FollowView, storing the
 * FollowLabelData on presenter.followLabel before rendering it. It follows the same steps as
 * LeagueFollowHomepageObserver, but decides the follow controls from followType and has no
 * count-update or Tag/SpCoverage steps. Subscriptions go to the presenter through addDisposable,
 * and onError shows OopsEmptyState when a view is attached.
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

public class LeagueFollowLabelObserver implements v_2 {

    public final LeaguePresenter presenter;

    public LeagueFollowLabelObserver(LeaguePresenter presenter) {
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
        // Responses with a bizCode other than 10000 are ignored entirely, and
        // presenter.followLabel keeps its previous value.
        if (data.bizCode == 10000) {
            presenter.followLabel = (FollowLabelData) data.data;
            FollowView followView = presenter.getView();
            if (followView != null) {
                // A missing payload or a label without a name is treated as empty content, so it
                // shows RefreshEmptyState rather than an error state.
                if (presenter.followLabel != null && presenter.followLabel.name != null) {
                    followView.showFollowLabel(presenter.followLabel);
                    // Analytics is reported for every view except NewsTopicHomepageActivity.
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
                    String followType = presenter.followLabel.followType;
                    // A null followType or the literal Fake hides the follow controls through
                    // showEmpty. Any other type, including an empty string, enables them with
                    // isFollowed and count.
                    if (followType == null || followType.equals("Fake")) {
                        followView.showEmpty();
                    } else {
                        followView.setFollowEnabled(presenter.followLabel.isFollowed);
                        followView.setTabPosition(presenter.followLabel.count);
                    }

                    // showToast2 runs only when bizType is exactly 1.
                    if (!TextUtils.isEmpty(presenter.followLabel.bizType) && ("1").equals(presenter.followLabel.bizType)){

                        followView.showToast2(presenter.followLabel.backgroundPic);
                    }
                    // viewNum and contentNum are passed after all the conditional steps, so every
                    // label with a name reaches these two calls.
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
