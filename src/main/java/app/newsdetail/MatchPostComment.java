/*
 * CommentBaseData item fixed at type 4 that carries content text, loading and loaded flags, and a
 * Retrofit call for a MatchPostInfoResponse.
 */
package app.newsdetail;

import com.fentedex.news.data.CommentBaseData;
import com.fentedex.news.data.MatchPostInfoResponse;

import retrofit2.Call;

public class MatchPostComment extends CommentBaseData {
    public String content;
    public boolean loading;
    public boolean loaded;
    public Call<MatchPostInfoResponse> matchPostCall;

    @Override
    public int getType() {
        return 4;
    }
}
