/*
 * Converts a loaded result into what the match screens display, picking the conversion by the type
 * fixed at construction; the three shared constants stand for types 0, 1 and 2.
 */
package app.football.handlers;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.SubscribeMatch;
import com.fentedex.news.football.model.MicroBlogListAdapterModel;

import io.reactivex.functions.Function;

public final class MatchMapper implements Function<Object, Object> {

    public static final MatchMapper SUBSCRIBE_MAPPER = new MatchMapper(0);

    public static final MatchMapper MICRO_BLOG_MAPPER = new MatchMapper(1);

    public static final MatchMapper ARTICLE_MAPPER = new MatchMapper(2);

    public final int type;

    public MatchMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object data) {
        // Type 0 unwraps the matches from a SubscribeMatch response and type 1 converts a
        // ListArticle through MicroBlogListAdapterModel.asBaseData. Any other type returns the
        // ListArticle unchanged. Input of the wrong class fails the cast with a
        // ClassCastException.
        switch (type) {
            case 0:
                BaseResponse<SubscribeMatch> response = (BaseResponse<SubscribeMatch>)data;
                return response.data.getMatches();
            case 1:
                ListArticle microBlogCollection = (ListArticle) data;
                return MicroBlogListAdapterModel.asBaseData(microBlogCollection);
            default:
                return (ListArticle) data;
        }
    }
}
