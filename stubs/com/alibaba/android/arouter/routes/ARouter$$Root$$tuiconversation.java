/*
 * Stand-in for TUIKit's own route root (com.tencent.qcloud, the chat UI kit, which no registry
 * serves): its tuiKit group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$tuiconversation implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tuiKit", ARouter$$Group$$tuiKit.class);
  }
}
