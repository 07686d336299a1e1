/*
 * Turns a timeline response for a TimelineFragment into the TimelineBean rows its adapter shows.
 * onResponse checks the call and the fragment, then stores the match status in fragment.label. For
 * each minute it filters and merges both sides' events through TimelineFragment helpers and pairs
 * home and away events into rows. It adds extra rows for the match status and then replaces the
 * adapter's items. An invalid body goes to onFailure, which shows the retry state. Fixture,
 * Uncertain and empty results call finishOneRequest instead.
 */
package app.football.handlers;

import android.view.View;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.football.adapter.TimelineAdapter;
import com.fentedex.news.football.data.Timeline;
import com.fentedex.news.football.data.TimelineBean;
import com.fentedex.news.football.data.TimelineItemData;
import com.fentedex.news.football.data.TimelineModel;
import com.fentedex.news.football.fragment.TimelineFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.more.ui.RetryStateLayout;

public class TimelineCallback implements Callback<BaseResponse<TimelineModel>>{

    public final TimelineFragment fragment;

    public TimelineCallback(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse<TimelineModel>> call, Response<BaseResponse<TimelineModel>> response) {

        if (call.isCanceled() || fragment.isDetached() || fragment.activity == null || fragment.activity.isFinishing()) {
            return;
        }

        // The content is shown and the refresh indicator is stopped before the body is checked, so
        // even a bad body ends the refresh.
        fragment.pageController.showContent();
        fragment.refreshLayout.finishRefresh();

        if (!response.isSuccessful() || response.body() == null || response.body().bizCode != 10000 || response.body().data == null) {

            // onFailure ignores its Throwable, so passing null is harmless; it repeats the
            // fragment checks and shows the retry state.
            onFailure(call, null);

        } else {

            TimelineModel timelineModel = response.body().data;

            // The stored status decides what follows: Fixture and Uncertain stop here, while
            // Playing and Played get extra rows.
            fragment.label = timelineModel.getMatchStatus();

            if (fragment.label.equals("Fixture") || fragment.label.equals("Uncertain")) {
                TimelineFragment.finishOneRequest(fragment);
                fragment.bottomImage.setVisibility(View.GONE);
                return;
            }

            List<Timeline> timelineList = timelineModel.getEvents();

            if(timelineList.size() > 0) {

                Collections.sort(timelineList);

                for (Timeline timeline : timelineList) {

                    if (timeline == null) {
                        continue;
                    }

                    // Each side's events are filtered first and merged second, and the results are
                    // written back to the timeline before they are read below.
                    timeline.setHomeEvents(TimelineFragment.mergeSubstitutions(fragment, TimelineFragment.filterEvents(fragment, timeline.getHomeEvents())));

                    timeline.setAwayEvents(TimelineFragment.mergeSubstitutions(fragment, TimelineFragment.filterEvents(fragment, timeline.getAwayEvents())));

                    ArrayList<Timeline.Events> homeEvents = timeline.getHomeEvents();
                    ArrayList<Timeline.Events> awayEvents = timeline.getAwayEvents();

                    // Home and away events share rows by index, so a minute produces as many rows
                    // as its longer side has events. With 2 home events and 1 away event it yields
                    // 2 rows, and the second row holds only the home event.
                    int maxSize = Math.max(homeEvents.size(), awayEvents.size());

                    ArrayList<TimelineItemData> timelineItemDatas = new ArrayList<>();
                    for (int i = 0; i < maxSize; i++) {
                        TimelineItemData temp = new TimelineItemData();
                        temp.setMinute(timeline.getMinute());
                        timelineItemDatas.add(temp);
                    }

                    for (int i = 0; i < homeEvents.size(); i++) {
                        TimelineItemData timelineItemData = timelineItemDatas.get(i);
                        Timeline.Events temp = homeEvents.get(i);
                        timelineItemData.setHomeEventDesc(temp.getEventDesc());
                        if (temp.getEventDesc() != null && temp.getEventDesc().equals("PlayerIn")) {
                            // The person string holds two names separated at the first 000. For
                            // PlayerIn the left part is the player going out and the right part
                            // the player coming in, so A000B gives out A and in B. PlayerOut reads
                            // the two parts the other way round, and any other event keeps the
                            // whole string as one player.
                            timelineItemData.setHomePlayerOut(temp.getPerson().substring(0, temp.getPerson().indexOf("000")));
                            timelineItemData.setHomePlayerIn(temp.getPerson().substring(temp.getPerson().indexOf("000") + 3, temp.getPerson().length()));
                        } else if (temp.getEventDesc() != null && temp.getEventDesc().equals("PlayerOut")) {
                            timelineItemData.setHomePlayerIn(temp.getPerson().substring(0, temp.getPerson().indexOf("000")));
                            timelineItemData.setHomePlayerOut(temp.getPerson().substring(temp.getPerson().indexOf("000") + 3, temp.getPerson().length()));
                        } else {
                            timelineItemData.setHomePlayerNormal(temp.getPerson());
                        }
                    }

                    for (int i = 0; i < awayEvents.size(); i++) {
                        TimelineItemData timelineItemData = timelineItemDatas.get(i);
                        Timeline.Events temp = awayEvents.get(i);
                        timelineItemData.setAwayEventDesc(temp.getEventDesc());
                        // The away side splits the person string exactly as the home side does and
                        // fills the away fields of the same row.
                        if (temp.getEventDesc() != null && temp.getEventDesc().equals("PlayerIn")) {
                            timelineItemData.setAwayPlayerOut(temp.getPerson().substring(0, temp.getPerson().indexOf("000")));
                            timelineItemData.setAwayPlayerIn(temp.getPerson().substring(temp.getPerson().indexOf("000") + 3, temp.getPerson().length()));
                        } else if (temp.getEventDesc() != null && temp.getEventDesc().equals("PlayerOut")) {
                            timelineItemData.setAwayPlayerIn(temp.getPerson().substring(0, temp.getPerson().indexOf("000")));
                            timelineItemData.setAwayPlayerOut(temp.getPerson().substring(temp.getPerson().indexOf("000") + 3, temp.getPerson().length()));
                        } else {
                            timelineItemData.setAwayPlayerNormal(temp.getPerson());
                        }
                    }

                    // The first row of each minute gets type 3 and the rest get type 5, so a
                    // minute with 3 rows adds types 3, 5, 5.
                    boolean isFirst = true;
                    for (TimelineItemData timelineItemData : timelineItemDatas) {
                        TimelineBean timelineBean = new TimelineBean();
                        timelineBean.data = timelineItemData;
                        if (isFirst) {
                            timelineBean.type = 3;
                            isFirst = false;
                        } else {
                            timelineBean.type = 5;
                        }
                        fragment.timelineBeans.add(timelineBean);
                    }
                }

                // A Playing match gets a type 8 row at the front and a type 0 row at the end.
                if (fragment.label.equals("Playing")) {
                    TimelineBean timelineBeanPlaying = new TimelineBean();
                    timelineBeanPlaying.data = 0;
                    timelineBeanPlaying.type = 0;
                    fragment.timelineBeans.add(fragment.timelineBeans.size(), timelineBeanPlaying);

                    TimelineBean timelineBeanWeb = new TimelineBean();
                    timelineBeanWeb.data = 8;
                    timelineBeanWeb.type = 8;
                    fragment.timelineBeans.add(0, timelineBeanWeb);
                }

                // A Played match gets a type 2 row at the front and a type 0 row at the end. Only
                // one status can match, so this block and the Playing block never both run.
                if (fragment.label.equals("Played")) {
                    TimelineBean timelineBean = new TimelineBean();
                    timelineBean.data = 2;
                    timelineBean.type = 2;
                    fragment.timelineBeans.add(0, timelineBean);

                    TimelineBean timelineBeanPlayed = new TimelineBean();
                    timelineBeanPlayed.data = 0;
                    timelineBeanPlayed.type = 0;
                    fragment.timelineBeans.add(fragment.timelineBeans.size(), timelineBeanPlayed);
                }

                // With no rows to show, the request counts as finished and the adapter is left
                // untouched.
                if (fragment.timelineBeans.isEmpty()) {
                    TimelineFragment.finishOneRequest(fragment);
                    return;
                }

                // Replace the adapter's items with the built list
                TimelineAdapter adapter = fragment.adapter;
                List<TimelineBean> timelineBeans = fragment.timelineBeans;
                if (timelineBeans != null) {
                    adapter.items.clear();
                    adapter.items.addAll(timelineBeans);
                }
                fragment.adapter.notifyDataSetChanged();

                // This is posted to the list view's queue, so the bottom image appears only after
                // this callback has returned.
                fragment.timelineList.post(() -> {
                    fragment.bottomImage.setVisibility(View.VISIBLE);
                });
            } else {
                // An empty events list counts as a finished request and hides the bottom image
                // without touching the adapter.
                TimelineFragment.finishOneRequest(fragment);
                fragment.bottomImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<TimelineModel>> call, Throwable t) {
        // The fragment checks are repeated because onResponse also calls this method; a cancelled
        // call shows nothing.
        if (fragment.activity == null || fragment.isDetached() || fragment.activity.isFinishing()) {
            return;
        }
        if (call.isCanceled()) {
            return;
        }
        fragment.pageController.loadLayout.showState(RetryStateLayout.class);
        fragment.bottomImage.setVisibility(View.GONE);
    }
}
