/*
 * Registers the gift_func group: two providers (GiftDialogServiceImpl and GiftPreloadService) and
 * two gift fragments. Callers reach each one through a /gift_func/ path instead of importing its
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;

import java.util.Map;

import app.gift.service.GiftDialogServiceImpl;
import app.gift.service.GiftPreloadService;

public class ARouter$$Group$$gift_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Requesting a provider path returns a service object rather than a screen, so callers get
    // GiftDialogServiceImpl through this key.
    atlas.put("/gift_func/GiftDialogServiceImpl", RouteMeta.build(RouteType.PROVIDER, GiftDialogServiceImpl.class, "/gift_func/giftdialogserviceimpl", "gift_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/gift_func/GiftListDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GiftListDialogFragment.class, "/gift_func/giftlistdialogfragment", "gift_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/gift_func/GiftPlayerFragment", RouteMeta.build(RouteType.FRAGMENT, GiftPlayerFragment.class, "/gift_func/giftplayerfragment", "gift_func", null, -1, Integer.MIN_VALUE));
    // The class registered here is GiftPreloadService, although the key's last segment reads
    // PreloadServiceImpl.
    atlas.put("/gift_func/PreloadServiceImpl", RouteMeta.build(RouteType.PROVIDER, GiftPreloadService.class, "/gift_func/preloadserviceimpl", "gift_func", null, -1, Integer.MIN_VALUE));
  }
}
