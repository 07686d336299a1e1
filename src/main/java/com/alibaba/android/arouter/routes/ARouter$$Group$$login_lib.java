/*
 * Registers one provider, LoginServiceImpl from the login2 package, under
 * /login_lib/LoginServiceImpl. It is the only route in the login_lib group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import login2.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login_lib implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login_lib/LoginServiceImpl", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login_lib/loginserviceimpl", "login_lib", null, -1, Integer.MIN_VALUE));
  }
}
