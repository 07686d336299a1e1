/*
 * Registers the wallet_func group: the web payment screen, stored with the group "wallet_func".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.wallet.act.PayWebActivity;

import java.util.Map;

public class ARouter$$Group$$wallet_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet_func/PayWebActivity", RouteMeta.build(RouteType.ACTIVITY, PayWebActivity.class, "/wallet_func/paywebactivity", "wallet_func", null, -1, Integer.MIN_VALUE));
  }
}
