/*
 * The answer to a reply sent to a match post.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.CircleBaseResponse;

public class ReplyMatchPostsResponse extends CircleBaseResponse<Object> {
}
