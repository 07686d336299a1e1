/*
 * Maps a response object in one of eight ways, chosen by the index fixed at construction; the
 * constants are shared instances, one per index. The input is cast without checks, so a value of
 * the wrong type throws ClassCastException.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.football.model.NewsAdapterModel;
import com.fentedex.news.video.model.FullScreenVideoModel;
import com.fentedex.news.video.presenter.MicroBlogVideoListPresenter;

import java.util.List;
import io.reactivex.Observable;

public final class ResponseMapper3 implements io.reactivex.functions.Function {

    public static final ResponseMapper3 MICRO_BLOG_FILTER = new ResponseMapper3(0);
    public static final ResponseMapper3 FIXTURE_MAPPER = new ResponseMapper3(1);
    public static final ResponseMapper3 RANKING_MAPPER = new ResponseMapper3(2);
    public static final ResponseMapper3 LIST_MAPPER = new ResponseMapper3(3);
    public static final ResponseMapper3 ERROR_MAPPER = new ResponseMapper3(4);
    public static final ResponseMapper3 FULL_SCREEN_MAPPER = new ResponseMapper3(5);
    public static final ResponseMapper3 MICRO_BLOG_MAPPER = new ResponseMapper3(6);
    public static final ResponseMapper3 DEFAULT_MAPPER = new ResponseMapper3(7);


    public final int index;

    public ResponseMapper3(int index) {
        this.index = index;
    }


    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object o) {
        // Cases 0 and 3 pass a list from the response to Observable.fromIterable: the headlines of the
        // data for 0, and the data itself for 3.
        switch (index) {
            case 0:
                return Observable.fromIterable(((BaseResponse<HeadlineBean>) o).data.headlines);
            case 1:
                // The data is returned as it is, only cast to List.
                return (List) ((BaseResponse<?>) o).data;
            case 2:
                return NewsAdapterModel.extractTopicArticles((BaseResponse) o);
            case 3:
                BaseResponse listBaseResponse = (BaseResponse) o;
                return Observable.fromIterable((Iterable) listBaseResponse.data);
            // Index 4 and any index above 6 ignore the input and return a new, empty BaseResponse.
            case 4:
                return new BaseResponse<>();
            case 5:
                return FullScreenVideoModel.toArticleStream((BaseResponse) o);
            case 6:
                return MicroBlogVideoListPresenter.toVideoStream((BaseResponse) o);
            default:
                return new BaseResponse<>();

        }
    }

}
