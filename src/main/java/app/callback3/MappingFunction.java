/*
 * A single Function class whose kind, fixed at construction, picks one of eight mappings. Most of
 * them unwrap a BaseResponse whose data is a list, either as an Observable built from that
 * iterable or as the plain list. One builds a JSON follow payload for a team, one fills in a
 * match's display time strings, and two delegate to NewsAdapterModel and ArticleNavigator. Kind 7
 * and any unknown kind fall through to the branch after the switch.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.FollowArticleRepository;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.Competition;
import com.fentedex.news.fcm.NotificationListFragment;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.model.NewsAdapterModel;
import com.fentedex.news.search.viewmodel.SearchPeopleViewModel;
import com.google.gson.JsonObject;
import com.news.publication.ui.PostTextFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util4.FormatUtils;
import app.util6.ArticleNavigator;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class MappingFunction implements Function {
    public static final MappingFunction TO_ITEMS_MAPPER = new MappingFunction(0);
    public static final MappingFunction TO_NOTIFICATION_ITEMS_MAPPER = new MappingFunction(1);
    public static final MappingFunction TEAM_TO_JSON_MAPPER = new MappingFunction(2);
    public static final MappingFunction MATCH_TIME_MAPPER = new MappingFunction(3);
    public static final MappingFunction NEWS_MODEL_MAPPER = new MappingFunction(4);
    public static final MappingFunction AUDIO_MAPPER = new MappingFunction(5);
    public static final MappingFunction PEOPLE_LIST_MAPPER = new MappingFunction(6);
    public static final MappingFunction POST_ITEMS_MAPPER = new MappingFunction(7);
    public final int kind;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                BaseResponse baseResponse = (BaseResponse) object;
                int typeNone = FollowArticleRepository.TYPE_NONE;
                // data must be an Iterable or the cast throws ClassCastException; the response's
                // elements, not the response itself, feed the returned Observable.
                return Observable.fromIterable((Iterable) baseResponse.data);
            }
            case 1: {
                BaseResponse baseResponse = (BaseResponse) object;
                int n = NotificationListFragment.defaultType;
                return Observable.fromIterable((Iterable) baseResponse.data);
            }
            case 2: {
                Competition.Team it = (Competition.Team) object;
                int defaultValue = SelectTeamActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(it, "it");
                // The payload carries the team's follow id under "id" and an empty "followType".
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", it.getFollowId());
                jsonObject.addProperty("followType", "");
                return jsonObject;
            }
            case 3: {
                Match match = (Match) object;
                int defaultValue = FixtureFragment.DEFAULT_VALUE;
                // The start time string is parsed twice, once for the ordinal group date and once
                // for the time-only label. A null or non-numeric value throws
                // NumberFormatException. The same Match is changed in place and returned.
                String matchTimeStr = match.getStartTime();
                match.setGroupTime(FormatUtils.formatOrdinalDate(Long.parseLong(matchTimeStr)));
                match.setStartTimestr(FormatUtils.formatTimeOnly(Long.parseLong(matchTimeStr)));
                return match;
            }
            case 4: {
                return NewsAdapterModel.flattenResponse((BaseResponse) object);
            }
            case 5: {
                return ArticleNavigator.toArticle((AudioVO) object);
            }
            case 6: {
                BaseResponse response = (BaseResponse) object;
                // Unlike kinds 0, 1 and 7, this kind returns the data list itself rather than an
                // Observable.
                SearchPeopleViewModel.ListMapper listMapper2 = SearchPeopleViewModel.ListMapper.INSTANCE;
                Intrinsics.checkNotNullParameter(response, "it");
                return (List) response.data;
            }
        }
        // Reached for kind 7 (POST_ITEMS_MAPPER) and for any kind not handled above; "t" is only
        // the label used by the null check.
        BaseResponse baseResponse = (BaseResponse) object;
        Intrinsics.checkNotNullParameter(baseResponse, "t");
        return Observable.fromIterable((Iterable) baseResponse.data);
    }

    /**
     * kind is not range-checked; a value above 7 behaves like 7.
     */
    public MappingFunction(int n) {
        this.kind = n;
    }
}
