/*
 * CommentBaseData item fixed at type 4 that carries content text, loading and loaded flags, and a
 * Retrofit call for a MatchPostInfoResponse. As the "more replies" row, content is the paging cursor
 * and baseCommentId the comment whose replies it pages through.
 */
package app.newsdetail;

import com.fentedex.news.data.CommentBaseData;
import com.fentedex.news.data.MatchPostInfoResponse;

import retrofit2.Call;

public class MatchPostComment extends CommentBaseData {
    public String content;
    public String baseCommentId;
    public boolean loading;
    public boolean loaded;
    public Call<MatchPostInfoResponse> matchPostCall;

    @Override
    public int getType() {
        return 4;
    }
}
