/*
 * The answer to the new-message count request.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.CircleBaseResponse;

public class MessageCountResponse extends CircleBaseResponse<Object> {
}
