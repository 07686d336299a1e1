/*
 * The app's provider index: the services that callers look up by their interface rather than by
 * a path (Router.getService), each with the route of its implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import app.telriren.TelriRenManager;

public class ARouter$$Providers$$britenex implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galviza.melnorix.bundle.game.api.TelriRenManagerService", RouteMeta.build(RouteType.PROVIDER, TelriRenManager.class, "/game/telriRenManagerService", "game", null, -1, Integer.MIN_VALUE));
  }
}
