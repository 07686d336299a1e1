/*
 * Per-match paging state: the match id, loading and hasMore flags, and the Retrofit call for post
 * info.
 */
package app.model;

import com.fentedex.news.data.MatchPostInfoResponse;

import retrofit2.Call;

public class MatchPostState {
  public String matchId;
  public boolean loading;
  public boolean hasMore;
  public Call<MatchPostInfoResponse> call;
}
