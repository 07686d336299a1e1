/*
 * Registers the tuichat group: one provider, the chat service ChatServiceImpl, under
 * /tuichat/ChatService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuichat.arouter.ChatServiceImpl;

import java.util.Map;

public class ARouter$$Group$$tuichat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tuichat/ChatService", RouteMeta.build(RouteType.PROVIDER, ChatServiceImpl.class, "/tuichat/chatservice", "tuichat", null, -1, Integer.MIN_VALUE));
  }
}
