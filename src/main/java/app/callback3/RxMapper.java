/*
 * Converts values passing through Function chains, one conversion per instance: apply switches on
 * caseIndex, and each public static instance fixes the index its callers get. Three instances hand
 * a BaseResponse's data list to Observable.fromIterable. Two pass a ListArticle through unchanged, and
 * one builds a NotificationInfo from a PullData. The rest return a team's follow id, a response
 * body or a NewsAdapterModel result. An instance holds nothing but its index, so the shared
 * instances can be reused by any number of chains.
 */
package app.callback3;

import app.dispatch6.OfflineErrorHandler;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.FollowArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.PullData;
import com.fentedex.news.fcm.NotificationInfo;
import com.fentedex.news.fcm.NotificationListFragment;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.football.model.NewsAdapterModel;
import com.news.publication.ui.SelectUserActivity;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.ExecutorService;

// Mapping functions; the case index selects which mapping is applied.
public final class RxMapper implements Function {

    /**
     * Set once at construction; values 0 to 7 select a matching case, and every other value,
     * including 8, falls to the default branch.
     */
    public final int caseIndex;
    public RxMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }
    public static final RxMapper flatResponse = new RxMapper(0);
    public static final RxMapper articleItem = new RxMapper(1);
    public static final RxMapper articleCopy = new RxMapper(2);
    public static final RxMapper pullToNotification = new RxMapper(3);
    public static final RxMapper teamFollowId = new RxMapper(4);
    public static final RxMapper newsAdapterItems = new RxMapper(5);
    public static final RxMapper flatResponseExecutor = new RxMapper(6);
    public static final RxMapper articleOnly = new RxMapper(7);
    public static final RxMapper flatResponseTo = new RxMapper(8);
    @Override
    public Object apply(Object value) {
        // Each case casts value to the type it expects, so giving an instance the wrong input type
        // throws ClassCastException at the cast.
        switch (this.caseIndex) {
            case 0: {
                BaseResponse response = (BaseResponse<List<BaseData>>) value;
                List<BaseData> baseData = ArticleRepository.baseDataCache;
                // Returns the data list passed through Observable.fromIterable, not the list itself; case
                // 6 and the default branch use the same expression, so flatResponse,
                // flatResponseExecutor and flatResponseTo give equal results.
                return Observable.fromIterable((Iterable) response.data);
            }
            case 1: {
                ListArticle article = (ListArticle) value;
                int typeNone = FollowArticleRepository.TYPE_NONE;
                return article;
            }
            case 2: {
                ListArticle article = (ListArticle) value;
                int startIndex = HeadlineDataSource.START_INDEX;
                return article;
            }
            case 3: {
                PullData pullData = (PullData) value;
                int defaultType = NotificationListFragment.defaultType;
                // A new NotificationInfo is built on every call and the PullData is only read,
                // never changed; subType is always null, whatever the input holds.
                NotificationInfo notificationInfo = new NotificationInfo();
                notificationInfo.type = pullData.type;
                notificationInfo.actionUrl = pullData.url;
                notificationInfo.imageUrl = pullData.picUrl;
                notificationInfo.title = pullData.title;
                notificationInfo.content = pullData.message;
                notificationInfo.subType = null;
                notificationInfo.videoDuration = pullData.duration;
                notificationInfo.postSource = pullData.postSource;
                notificationInfo.pushTime = pullData.pushTime;
                notificationInfo.specialCoverageId = pullData.specialCoverageId;
                notificationInfo.priority = pullData.priority;
                notificationInfo.detail = pullData.detail;
                return notificationInfo;
            }
            case 4: {
                com.fentedex.news.data.Competition.Team team = (com.fentedex.news.data.Competition.Team) value;
                int defaultValue = SelectTeamActivity.DEFAULT_VALUE;
                // Only the team's follow id moves on; the rest of the Team is dropped.
                return team.getFollowId();
            }
            case 5: {
                return NewsAdapterModel.applyVotePostTime((ListArticle) value);
            }
            case 6: {
                BaseResponse response = (BaseResponse<List<BaseData>>) value;
                ExecutorService executor = OfflineErrorHandler.executor;
                return Observable.fromIterable((Iterable) response.data);
            }
            case 7: {
                BaseResponse response =(BaseResponse<ListArticle>) value;
                // Unlike cases 0, 6 and default, the body is returned as it is, not passed through
                // Observable.fromIterable.
                return response.data;
            }
            // Reached by flatResponseTo (index 8) and by any index above 7 or below 0.
            default: {
                BaseResponse response = (BaseResponse<List<BaseData>>) value;
                int defaultValue = SelectUserActivity.DEFAULT_VALUE;
                return Observable.fromIterable((Iterable) response.data);
            }
        }
    }
}
