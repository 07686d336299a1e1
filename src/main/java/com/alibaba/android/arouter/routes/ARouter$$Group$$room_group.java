/*
 * Registers the room_group group: the room's music list screen and its music player fragment,
 * stored with the group "room_group".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;

import java.util.Map;

public class ARouter$$Group$$room_group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/room_group/MusicListActivity", RouteMeta.build(RouteType.ACTIVITY, MusicListActivity.class, "/room_group/musiclistactivity", "room_group", null, -1, Integer.MIN_VALUE));
    atlas.put("/room_group/MusicPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, MusicPlayerFragment.class, "/room_group/musicplayerfragment", "room_group", null, -1, Integer.MIN_VALUE));
  }
}
