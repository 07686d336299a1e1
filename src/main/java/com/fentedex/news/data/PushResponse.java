/*
 * The user's push setting as the server holds it: isPush 1 means on.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.CircleBaseResponse;

public class PushResponse extends CircleBaseResponse<Object> {
    public int isPush;
}
