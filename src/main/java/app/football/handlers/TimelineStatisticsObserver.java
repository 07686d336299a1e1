/*
 * Fills the statistics section of a TimelineFragment from a StatisticsBean response. When
 * statistics exist, onNext shows the section title, the team logos and names, and a new
 * StatisticsAdapter; when they don't, it hides the title and calls
 * TimelineFragment.finishOneRequest. onNext and onError first check CommonUtils.isFragmentActive,
 * so a result that arrives after the fragment is gone is dropped. onError shows the retry state.
 */
package app.football.handlers;

import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.football.adapter.StatisticsAdapter;
import com.fentedex.news.football.data.StatisticsBean;
import com.fentedex.news.football.fragment.TimelineFragment;

import java.net.ConnectException;

import app.device.CommonUtils;
import reactive.SubscriptionHandle;
import reactive.Observer2;
import app.more.ui.RetryStateLayout;
import app.util9.ImageLoader;

public class TimelineStatisticsObserver implements Observer2 {

    public final TimelineFragment fragment;

    public TimelineStatisticsObserver(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {

    }

    @Override
    public void onNext(Object o) {

        BaseResponse<StatisticsBean> response = (BaseResponse<StatisticsBean>) o;

        if (!CommonUtils.isFragmentActive(fragment)) {
            return;
        }

        StatisticsBean statisticsBean = response.data;
        // A missing bean, a null statistics list and an empty list are all handled the same way:
        // the title is hidden and this request counts as finished, without showing page content.
        if (statisticsBean == null
                || statisticsBean.getStatistics() == null
                || statisticsBean.getStatistics().isEmpty()) {

            fragment.statisticsTitle.setVisibility(View.GONE);
            TimelineFragment.finishOneRequest(fragment);

            return;
        }

        fragment.statisticsTitle.setVisibility(View.VISIBLE);
        // Content is shown before the views are filled, and each response sets a new adapter
        // instead of updating the old one.
        fragment.pageController.showContent();

        ImageLoader.loadImageWithThumbnail(fragment.homeLogo.getContext(), statisticsBean.getHomeLogo(), null, fragment.homeLogo);
        ImageLoader.loadImageWithThumbnail(fragment.awayLogo.getContext(), statisticsBean.getAwayLogo(), null, fragment.awayLogo);

        fragment.homeName.setText(statisticsBean.getHomeName());
        fragment.awayName.setText(statisticsBean.getAwayName());

        StatisticsAdapter adapter = new StatisticsAdapter(statisticsBean.getStatistics());
        fragment.statisticsList.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable e) {

        if (!CommonUtils.isFragmentActive(fragment)) {
            return;
        }

        // Both branches show RetryStateLayout, so a connection failure looks the same to the user
        // as any other error.
        if (e instanceof ConnectException) {
            fragment.pageController.loadLayout.showState(RetryStateLayout.class);
        } else {
            fragment.pageController.loadLayout.showState(RetryStateLayout.class);
        }
    }

    @Override
    public void onComplete() {
        CommonUtils.isFragmentActive(fragment);
    }
}
