/*
 * Registers the backpack group's two fragment routes. Each maps a mixed-case key to a lowercase
 * stored path under the group "backpack".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.backpack.BackpackFragment;
import com.galviza.func.backpack.list.BackpackExpiredFragment;

import java.util.Map;

public class ARouter$$Group$$backpack implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes are fragments, so navigating to them returns a new instance instead of starting
    // a screen, and the caller must attach that instance itself.
    atlas.put("/backpack/BackpackExpiredFragment", RouteMeta.build(RouteType.FRAGMENT, BackpackExpiredFragment.class, "/backpack/backpackexpiredfragment", "backpack", null, -1, Integer.MIN_VALUE));
    atlas.put("/backpack/BackpackFragment", RouteMeta.build(RouteType.FRAGMENT, BackpackFragment.class, "/backpack/backpackfragment", "backpack", null, -1, Integer.MIN_VALUE));
  }
}
