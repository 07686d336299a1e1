/*
 * Provides eight shared mapping functions chosen by an int kind. Each function casts its input and
 * then does one of these: returns it unchanged, unwraps BaseResponse data, formats a match, hands
 * the response to a model's mapResponse, or wraps the data with Observable.fromIterable. Kind 4 and
 * the default, which mapSeven reaches, do the same wrapping. An input of the wrong type throws
 * ClassCastException.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.football.model.MicroBlogListAdapterModel;
import com.fentedex.news.video.presenter.MicroBlogVideoListPresenter;
import com.news.publication.ui.SelectHashtagActivity;

import java.util.List;

import app.notification.OngoingNotificationHelper;
import app.util4.FormatUtils;
import io.reactivex.Observable;

public final class ArticleMapper implements io.reactivex.functions.Function {
    public static final ArticleMapper mapZero = new ArticleMapper(0);
    public static final ArticleMapper mapOne = new ArticleMapper(1);
    public static final ArticleMapper mapTwo = new ArticleMapper(2);
    public static final ArticleMapper mapThree = new ArticleMapper(3);
    public static final ArticleMapper mapFour = new ArticleMapper(4);
    public static final ArticleMapper mapFive = new ArticleMapper(5);
    public static final ArticleMapper mapSix = new ArticleMapper(6);
    public static final ArticleMapper mapSeven = new ArticleMapper(7);
    public final int mapperKind;

    @Override
    public final Object apply(Object obj) {
        switch (this.mapperKind) {
            case 0:
                // Returns the article itself; this kind only casts.
                ListArticle listArticle = (ListArticle) obj;
                List<BaseData> cachedData = com.fentedex.news.adapter.ArticleRepository.baseDataCache;
                return listArticle;
            case 1:
                BaseResponse baseResponse = (BaseResponse) obj;
                // Casts the response data to ListArticle, so null data gives a null result.
                return (ListArticle) baseResponse.data;
            case 2:
                Match match = (Match) obj;
                int defaultValue = FixtureFragment.DEFAULT_VALUE;
                // Same formatting as ResponseMapper kind 4, with no null check: a missing or
                // non-numeric start time throws NumberFormatException from Long.parseLong.
                String startTime = match.getStartTime();
                match.setGroupTime(FormatUtils.formatOrdinalDate(Long.parseLong(startTime)));
                match.setStartTimestr(FormatUtils.formatTimeOnly(Long.parseLong(startTime)));
                return match;
            case 3:
                // Conversion of the whole response is left to MicroBlogListAdapterModel; kind 6
                // does the same through MicroBlogVideoListPresenter.
                return MicroBlogListAdapterModel.mapResponse((BaseResponse) obj);
            case 4:
                BaseResponse listResponse = (BaseResponse) obj;
                int defaultType = OngoingNotificationHelper.defaultType;
                return Observable.fromIterable((Iterable) listResponse.data);
            case 5:
                // Behaves like kind 0: the input is cast and returned.
                return (ListArticle) obj;
            case 6:
                return MicroBlogVideoListPresenter.mapResponse((BaseResponse) obj);
            default:
                BaseResponse hashtagResponse = (BaseResponse) obj;
                return Observable.fromIterable((Iterable) hashtagResponse.data);
        }
    }

    public ArticleMapper(int mapperKind) {
        this.mapperKind = mapperKind;
    }
}
