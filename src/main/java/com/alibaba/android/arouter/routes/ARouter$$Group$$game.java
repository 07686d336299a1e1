/*
 * Registers the game group: one fragment, one provider backed by TelriRenManager, and the
 * GameActivity route, which is the only route shown that declares typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.game.GameActivity;
import com.galviza.game.LudoFragment;

import java.util.HashMap;
import java.util.Map;

import app.telriren.TelriRenManager;

public class ARouter$$Group$$game implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/game/LudoFragment", RouteMeta.build(RouteType.FRAGMENT, LudoFragment.class, "/game/ludofragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/telriRenManagerService", RouteMeta.build(RouteType.PROVIDER, TelriRenManager.class, "/game/gamebundlemanagerservice", "game", null, -1, Integer.MIN_VALUE));
    // The extras gameId, coinType, thirdUrl, IS_ROOM and ratio all map to the same type code 8,
    // which the router consults for these keys. The map is built with double-brace initialisation,
    // which creates an anonymous HashMap subclass each time this runs.
    atlas.put("/game/main", RouteMeta.build(RouteType.ACTIVITY, GameActivity.class, "/game/main", "game", new HashMap<String, Integer>() {{put("gameId", 8); put("coinType", 8); put("thirdUrl", 8); put("IS_ROOM", 8); put("ratio", 8); }}, -1, Integer.MIN_VALUE));
  }
}
