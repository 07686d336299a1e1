/*
 * Registers the app group's routes: three activities and one fragment, each keyed by an /app/ path
 * and stored with the group "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.act.DebugActivity;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.audiolive.fragment.TotalRankFragment;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/app/debugactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/TotalRankFragment", RouteMeta.build(RouteType.FRAGMENT, TotalRankFragment.class, "/app/totalrankfragment", "app", null, -1, Integer.MIN_VALUE));
    // /app/main and /app/splash are the only keys here that do not repeat a class name. Because
    // they are already lowercase, the key and the stored path are identical.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, Integer.MIN_VALUE));
  }
}
