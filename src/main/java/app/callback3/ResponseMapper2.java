/*
 * Maps one stream item to another according to kind. It can unwrap response data, turn lists into
 * Observable streams for flattening, extract a team's follow id, adjust an article's style, or
 * hand video lists to VideolistPresenter.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.data.Competition;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.presenter.VideolistPresenter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

public final class ResponseMapper2 implements Function {
    /**
     * Kinds outside 0 to 6 reach the default branch, which ignores the input and returns a new
     * BaseResponse.
     */
    public final int kind;
    public static final ResponseMapper2 MARK_ARTICLE_STYLE = new ResponseMapper2(0);
    public static final ResponseMapper2 FLATTEN_RESPONSE_DATA = new ResponseMapper2(1);
    public static final ResponseMapper2 TEAM_FOLLOW_ID = new ResponseMapper2(2);
    public static final ResponseMapper2 FLATTEN_LIST = new ResponseMapper2(3);
    public static final ResponseMapper2 RESPONSE_LIST = new ResponseMapper2(4);
    public static final ResponseMapper2 FLATTEN_AUTHOR_AUDIOS = new ResponseMapper2(5);
    public static final ResponseMapper2 VIDEO_LIST = new ResponseMapper2(6);
    public static final ResponseMapper2 EMPTY_RESPONSE_ON_ERROR = new ResponseMapper2(7);

    public ResponseMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            default: {
                return new BaseResponse<>();
            }
            case 6: {
                return VideolistPresenter.mapVideoList((List) value);
            }
            case 5: {
                // Requires the data to be an AuthorAudio; each of its audios is emitted as a
                // separate item.
                return Observable.fromIterable(((AuthorAudio) ((BaseResponse) value).data).getAudios());
            }
            case 4: {
                BaseResponse response = (BaseResponse) value;
                // Returns the data field itself as a List, without copying it.
                return (List) response.data;
            }
            case 3: {
                return Observable.fromIterable((List) value);
            }
            case 2: {
                Competition.Team team = (Competition.Team) value;
                return team.getFollowId();
            }
            case 1: {
                BaseResponse response = (BaseResponse) value;
                return Observable.fromIterable((Iterable) response.data);
            }
            case 0: {
                ListArticle article = (ListArticle) value;
                // Changes the incoming article in place: type 21 gets showStyle 501, other types
                // keep their style, and the same object is returned.
                if (article.getType() == 21) {
                    article.showStyle = 501;
                }
                return article;
            }
        }
    }
}
