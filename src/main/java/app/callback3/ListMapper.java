/*
 * Provides five shared mapping functions chosen by an int kind. Most of them turn a list, or the
 * data of a BaseResponse, into an Observable.fromIterable result. Kinds 0 and 2 behave identically.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.search.data.SearchAll;

import java.util.List;

import app.push.PushNotificationManager;
import io.reactivex.Observable;

public final class ListMapper implements io.reactivex.functions.Function {
    public static final ListMapper mapZero = new ListMapper(0);
    public static final ListMapper mapOne = new ListMapper(1);
    public static final ListMapper mapTwo = new ListMapper(2);
    public static final ListMapper mapThree = new ListMapper(3);
    public static final ListMapper mapFour = new ListMapper(4);
    public final int mapperKind;

    @Override
    public final Object apply(Object obj) {
        switch (this.mapperKind) {
            case 0:
                return Observable.fromIterable((List) obj);
            case 1:
                BaseResponse baseResponse = (BaseResponse) obj;
                int initialFlag = PushNotificationManager.INITIAL_FLAG;
                return Observable.fromIterable((Iterable) baseResponse.data);
            case 2:
                return Observable.fromIterable((List) obj);
            case 3:
                // Takes the audios of the AuthorAudio in the response data; null data throws
                // NullPointerException.
                return Observable.fromIterable(((AuthorAudio) ((BaseResponse) obj).data).getAudios());
            // Kind 4 and any unlisted kind return the SearchAll from the response data itself
            // rather than a fromIterable result.
            default:
                BaseResponse searchResponse = (BaseResponse) obj;
                return (SearchAll) searchResponse.data;
        }
    }

    public ListMapper(int mapperKind) {
        this.mapperKind = mapperKind;
    }
}
