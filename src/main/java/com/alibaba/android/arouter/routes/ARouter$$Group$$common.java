/*
 * Registers the shared routes of the common group: two activities (BaseEmptyActivity and
 * TransparentActivity) and two emoji fragments. Any module can reach them through /common/ paths
 * without depending on their classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.audiolive.common.base.TransparentActivity;
import com.galviza.audiolive.common.emoji.EmojiFragment;
import com.galviza.audiolive.common.emoji.EmojiListFragment;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activity routes are started rather than returned, so the target must also be declared as an
    // activity for the platform to launch it.
    atlas.put("/common/BaseEmptyActivity", RouteMeta.build(RouteType.ACTIVITY, BaseEmptyActivity.class, "/common/baseemptyactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/EmojiFragment", RouteMeta.build(RouteType.FRAGMENT, EmojiFragment.class, "/common/emojifragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/EmojiListFragment", RouteMeta.build(RouteType.FRAGMENT, EmojiListFragment.class, "/common/emojilistfragment", "common", null, -1, Integer.MIN_VALUE));
    // As elsewhere, the stored path is the lowercase form of the key, so
    // /common/TransparentActivity is kept as /common/transparentactivity.
    atlas.put("/common/TransparentActivity", RouteMeta.build(RouteType.ACTIVITY, TransparentActivity.class, "/common/transparentactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
