/*
 * Registers the message group: the chat screen, its chat fragment, the conversation list, the
 * messages page and the friend requests list, all stored with the group "message".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.message.chat.ChatActivity;
import com.galviza.message.chat.ChatFragment;
import com.galviza.message.conversation.ConversationFragment;
import com.galviza.message.fragment.FriendReqListFragment;
import com.galviza.message.fragment.MessageFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/message/chatactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ChatFragment", RouteMeta.build(RouteType.FRAGMENT, ChatFragment.class, "/message/chatfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ConversationFragment", RouteMeta.build(RouteType.FRAGMENT, ConversationFragment.class, "/message/conversationfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/FriendReqListFragment", RouteMeta.build(RouteType.FRAGMENT, FriendReqListFragment.class, "/message/friendreqlistfragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/messagefragment", "message", null, -1, Integer.MIN_VALUE));
  }
}
