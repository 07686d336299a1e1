/*
 * Registers the game_func group: two game fragments and a preload provider backed by
 * GamePreloadService, all stored with the group "game_func".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.game.fragment.GameCenterFragment;
import com.galviza.game.fragment.GameListDialogFragment;

import java.util.Map;

import game.preload.GamePreloadService;

public class ARouter$$Group$$game_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/game_func/GameCenterFragment", RouteMeta.build(RouteType.FRAGMENT, GameCenterFragment.class, "/game_func/gamecenterfragment", "game_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/game_func/GameListDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GameListDialogFragment.class, "/game_func/gamelistdialogfragment", "game_func", null, -1, Integer.MIN_VALUE));
    // This key ends in PreloadServiceImpl, the same last segment as a key in the gift_func group.
    // The two stay distinct only because their group prefixes differ, and the class built here is
    // GamePreloadService, not a class with that name.
    atlas.put("/game_func/PreloadServiceImpl", RouteMeta.build(RouteType.PROVIDER, GamePreloadService.class, "/game_func/preloadserviceimpl", "game_func", null, -1, Integer.MIN_VALUE));
  }
}
