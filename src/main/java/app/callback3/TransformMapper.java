/*
 * Holds eight conversions for Function chains, selected by the caseIndex fixed in each static instance.
 * Several return BaseResponse.data, one builds a JSON id object from a team and one stamps a
 * missing post time. Others delegate to NewsAdapterModel or FullScreenVideoModel. Instances carry
 * no state besides the index.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.FootballArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.Competition;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.model.NewsAdapterModel;
import com.fentedex.news.video.model.FullScreenVideoModel;
import io.reactivex.functions.Function;

import java.util.List;

// Mapping functions; the case index selects which mapping is applied.
public final class TransformMapper implements Function {
    public static final TransformMapper articlePassthrough =
            new TransformMapper(0);
    public static final TransformMapper responseList =
            new TransformMapper(1);
    public static final TransformMapper teamJson =
            new TransformMapper(2);
    public static final TransformMapper fixtureList =
            new TransformMapper(3);
    public static final TransformMapper newsAdapterArticle =
            new TransformMapper(4);
    public static final TransformMapper topicsList =
            new TransformMapper(5);
    public static final TransformMapper articlePostTime =
            new TransformMapper(6);
    public static final TransformMapper fullScreenVideo =
            new TransformMapper(7);
    public final int caseIndex;
    /**
     * Indexes 0 to 6 have their own case; 7 and any other value reach the default branch.
     */
    public TransformMapper(int caseIndex) {this.caseIndex = caseIndex;}
    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object value) {
        switch (this.caseIndex) {
            case 0: {
                final ListArticle article = (ListArticle) value;
                List<BaseData> baseData = ArticleRepository.baseDataCache;
                // articlePassthrough returns the very ListArticle object it receives.
                return article;
            }
            case 1: {
                BaseResponse response = (BaseResponse<List<BaseData>>) value;
                int typeNone = FootballArticleRepository.TYPE_NONE;
                // The body is returned without a null check, so a response with no data hands null
                // to the next stage.
                return response.data;
            }
            case 2: {
                Competition.Team team = (Competition.Team) value;
                int defaultValue = SelectTeamActivity.DEFAULT_VALUE;
                // The result holds a single property, id, set to the team's follow id.
                com.google.gson.JsonObject jobj = new com.google.gson.JsonObject();
                jobj.addProperty("id", team.getFollowId());
                return jobj;
            }
            case 3: {
                BaseResponse response = (BaseResponse) value;
                int defaultValue = FixtureFragment.DEFAULT_VALUE;
                return response.data;
            }
            case 4:
                return NewsAdapterModel.asBaseData((ListArticle) value);
            case 5: {
                BaseResponse response = (BaseResponse<List<BaseData>>) value;
                return response.data;
            }
            case 6: {
                final ListArticle article1 = (ListArticle) value;
                // A postTime of 0 counts as unset and is replaced by the current epoch
                // milliseconds. The article is changed in place, so the caller's object carries
                // the new time too. Any non-zero value, even a negative one, is kept.
                if (article1.postTime == 0) {
                    article1.postTime = System.currentTimeMillis();
                }
                return article1;
            }
            // Reached by fullScreenVideo (index 7); the whole response, not just its data, goes to
            // FullScreenVideoModel.flattenResponseData.
            default: {
                BaseResponse response1 =
                        (BaseResponse) value;
                return FullScreenVideoModel.flattenResponseData(response1);
            }
        }
    }

}
