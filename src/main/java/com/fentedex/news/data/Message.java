/*
 * One message of the user's inbox (a reply, like or system notice): its kind (type), whether an
 * official account sent it (role 1), its details and, for follow notices, the follower.
 * viewType is the list row it is shown in.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.FollowLabelData;

public class Message {
    public String messageId;
    public int type;
    public int role;
    public int viewType;
    public MessageDetail detail;
    public FollowLabelData followLabelData;
}
