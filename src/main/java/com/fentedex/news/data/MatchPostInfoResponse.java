/*
 * A post with its comments (a match's or a video's discussion), or one comment with its replies,
 * and for a match post the vote counts and what the user voted.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.CircleBaseResponse;

public class MatchPostInfoResponse extends CircleBaseResponse<Object> {
    public Post post;
    public Comment comment;
    public MatchStatistics matchStatistics;
    public String selectType;

    public static class MatchStatistics {
        public String winSupp;
        public String loseSupp;
    }
}
