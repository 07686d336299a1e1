/*
 * Stand-in for TUIKit's own route index (com.tencent.qcloud, the chat UI kit, which no registry
 * serves): its conversation list under /tuiKit/TUIConversationFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import java.util.Map;

public class ARouter$$Group$$tuiKit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tuiKit/TUIConversationFragment", RouteMeta.build(RouteType.FRAGMENT, TUIConversationFragment.class, "/tuikit/tuiconversationfragment", "tuiKit", null, -1, Integer.MIN_VALUE));
  }
}
