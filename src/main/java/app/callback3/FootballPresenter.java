/*
 * Presenter for the football channel that layers fixed sections above the ordinary article feed.
 * refresh starts separate loads for followed labels, the label list, headlines and matches;
 * FootballDataCallback, for one, sets teamData and calls notifyDataChange. addStableItem then
 * prepends whichever sections are present when the list is rebuilt. Follow events and match
 * subscription payloads patch rows that are already shown in place through
 * adapter.notifyItemChanged.
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.FootballArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.football.data.Match;

import app.callbacks.MyTeamData;
import app.callbacks.FollowLabelSectionData;
import app.callbacks.MatchData;
import app.event.FollowLabelEvent;
import app.payload.MatchFlagPayload;

import java.util.ArrayList;
import java.util.List;

public class FootballPresenter extends ArticleListPresenter<FootballDataSource> implements FootballView {
    public HeadlineBean headlineBean;
    public MyTeamData myTeamData;
    public FollowLabelSectionData teamData;
    /**
     * Starts as an empty list so addStableItem and updateMatchSubscribe can iterate over it before
     * any matches arrive.
     */
    public List<MatchData> matchList = new ArrayList<>();

    public FootballPresenter(HeadlineListView view) {
        super(view, new FootballArticleRepository("football"), "football");
    }

    @Override
    public void addStableItem(ArrayList<BaseData> stableDatas) {
        // Every insert goes to index 0, so the final order is teamData, myTeamData, headlineBean,
        // then the matches, then the existing items. With all four present, the list starts [team,
        // myTeam, headline, match1, match2, ...].
        if (matchList != null && matchList.size() > 0) {
            stableDatas.addAll(0, matchList);
        }

        if (headlineBean != null) {
            stableDatas.add(0, headlineBean);
        }

        if (myTeamData != null) {
            stableDatas.add(0, myTeamData);
        }

        if (teamData != null) {
            stableDatas.add(0, teamData);
        }

        super.addStableItem(stableDatas);
    }

    @Override
    public void updateMatchSubscribe(MatchFlagPayload payload) {
        if (matchList != null) {
            for (MatchData matchData : matchList) {
                Match dto = matchData.match;
                String id = dto.getMatchId();
                // Matches are compared by id, and only the first matching item is updated before
                // the method returns.
                if (TextUtils.equals(payload.match.getMatchId(), id)) {
                    dto.setSubscribe(payload.isLive);
                    // Passing a payload asks the adapter to rebind only that row, not the whole
                    // list.
                    adapter.notifyItemChanged(newDatas.indexOf(matchData), "updateMatchSubscribe");
                    return;
                }
            }
        }
    }

    @Override
    public void loadFootballData() {
        model.loadSuggestedLabels(new LabelListCallback(this));
    }

    @Override
    public void updateMyTeam(FollowLabelEvent event) {
        if (myTeamData != null) {
            if (event.followed) {
                // Index 1 places the new label right after the first entry, which is the
                // "add_icon" placeholder created below.
                myTeamData.labels.add(1, event.followLabelData);
                adapter.notifyItemChanged(newDatas.indexOf(myTeamData), "updateMyTeam");
            } else if (myTeamData.labels.remove(event.followLabelData)) {
                adapter.notifyItemChanged(newDatas.indexOf(myTeamData), "updateMyTeam");
            }
        } else {
            // When there is no my-team section, only a follow creates one, seeded with the
            // placeholder and the label; an unfollow is ignored.
            if (event.followed) {
                myTeamData = new MyTeamData();
                ArrayList<FollowLabelData> labelData = new ArrayList<>();
                FollowLabelData data = new FollowLabelData();
                data.id = "add_icon";
                labelData.add(data);
                labelData.add(event.followLabelData);
                myTeamData.labels = labelData;
                // A full rebuild is needed here because the section is new, not just changed.
                notifyDataChange();
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // Once FootballDataCallback has set teamData, later refreshes skip this request.
        if (teamData == null) {
            model.loadFollowLabels(new FootballDataCallback(this));
        }
        model.loadSuggestedLabels(new LabelListCallback(this));

        model.getHeadlineList("first", 5, mChannelId, new HeadlineDataCallback(this));

        model.loadFixtures(new MatchListCallback(this));
    }


    @Override
    public boolean showHeadline() {
        return false;
    }

    @Override
    public String getRefer() {
        return "football_tab";
    }
}
