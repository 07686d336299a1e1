/*
 * Registers the server_group group: the local server sample's screen, stored with the group
 * "server_group".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.server.sample.MainActivity;

import java.util.Map;

public class ARouter$$Group$$server_group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/server_group/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/server_group/mainactivity", "server_group", null, -1, Integer.MIN_VALUE));
  }
}
