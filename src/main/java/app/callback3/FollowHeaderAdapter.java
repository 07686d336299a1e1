/*
 * Presents a list for one channel, backed by a FootballArticleRepository, and places follow labels
 * and matches ahead of the stable items that ArticleListPresenter handles. refresh starts the
 * loads through model callbacks, and addStableItem wraps whatever followLabels and matches hold at
 * the moment it runs.
 */
package app.callback3;

import app.callbacks.FollowLabelListData;
import app.callbacks.MatchListData;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.FootballArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.football.data.Match;

import java.util.ArrayList;
import java.util.List;

public class FollowHeaderAdapter extends ArticleListPresenter<FootballDataSource> {

    public List<FollowLabelData> followLabels = new ArrayList<FollowLabelData>();

    public MatchListData matchItem;
    public List<Match> matches = new ArrayList<>();
    public FollowHeaderAdapter(HeadlineListView listView, String channelId) {
        super(listView , new FootballArticleRepository(channelId) , channelId);
    }

    @Override
    public void addStableItem(ArrayList<BaseData> stableData) {
        if (this.followLabels != null && this.followLabels.size() > 0){
            FollowLabelListData followData = new FollowLabelListData();
            followData.followLabels = this.followLabels;
            stableData.add(0,followData);
            if (this.matches != null && this.matches.size()>0){
                matchItem = new MatchListData();
                matchItem.matches = this.matches;
                stableData.add(1,matchItem);
            }
        }else {
            if (this.matches != null && this.matches.size()>0){
                matchItem = new MatchListData();
                matchItem.matches = this.matches;
                stableData.add(0,matchItem);
            }
        }
        super.addStableItem(stableData);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Follow labels are requested only while none are held, whereas matches are requested on
        // every refresh.
        if (this.followLabels == null || this.followLabels.size()<=0){
            model.loadFollowLabels(new LabelDataCallback(this));
        }
        model.loadFixtures(new FollowHeaderMatchListCallback(this));
    }

}
