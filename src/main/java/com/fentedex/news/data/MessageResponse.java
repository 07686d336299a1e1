/*
 * One page of the user's inbox.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.CircleBaseResponse;

import java.util.List;

public class MessageResponse extends CircleBaseResponse<Object> {
    public List<Message> messages;
}
