/*
 * Holds the shared results and latches for one post-detail load; the four callbacks write into it
 * and read it back once a latch reaches zero. commentLatch pairs the comment and post-info calls,
 * and videoLatch pairs the two video calls.
 */
package detail;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.model.CodeDataHolder;

import retrofit2.Call;

public class PostDetailState {
    public static PostDetailState instance;
    public ListVideo video;
    public List<CodeDataHolder> commentItems = new ArrayList<>();
    public List<CodeDataHolder> postCommentItems = new ArrayList<>();
    public List<CodeDataHolder> videoItems = new ArrayList<>();
    /**
     * Collects -6 and -8 from the video calls; reset() does not clear it.
     */
    public List<Integer> errorCodes = new ArrayList<>();
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    public CountDownLatch commentLatch = new CountDownLatch(2);
    public CountDownLatch videoLatch = new CountDownLatch(2);
    public Call<BaseResponse<ListVideo>> singleVideoCall;
    public Call<BaseResponse<List<ListVideo>>> videoCall;
    public Call<CircleBaseResponse<List<Comment>>> commentsCall;
    public Call<MatchPostInfoResponse> postCall;
    public int commentCount;
    public boolean liked;

    /**
     * A CountDownLatch cannot be rearmed, so a fresh one is made. videoLatch, video, videoItems,
     * liked and errorCodes are left as they are, so later video callbacks would find that latch
     * already at zero.
     */
    public void reset() {
        commentLatch = null;
        commentLatch = new CountDownLatch(2);

        commentItems.clear();
        postCommentItems.clear();

        commentCount = 0;
    }
}
