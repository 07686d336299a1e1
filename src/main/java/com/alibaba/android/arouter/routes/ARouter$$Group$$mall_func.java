/*
 * Registers the mall_func group: one provider, MallActivity, and four fragments for sub-pages,
 * previews and purchase. Each is keyed by a /mall_func/ path, with its lowercase copy and the
 * group name stored in the entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.mall.MallActivity;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.mall.fragment.Mp4PreviewFragment;
import com.galviza.mall.fragment.PreviewFragment;
import com.galviza.mall.fragment.PurchaseDialogFragment;

import app.preview.MallPreviewService;

import java.util.Map;

public class ARouter$$Group$$mall_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says EquipmentPreviewService, but the provider built is MallPreviewService from the
    // app.preview package. Callers must use this key to get that service.
    atlas.put("/mall_func/EquipmentPreviewService", RouteMeta.build(RouteType.PROVIDER, MallPreviewService.class, "/mall_func/equipmentpreviewservice", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/MallActivity", RouteMeta.build(RouteType.ACTIVITY, MallActivity.class, "/mall_func/mallactivity", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/MallSubFragment", RouteMeta.build(RouteType.FRAGMENT, MallSubFragment.class, "/mall_func/mallsubfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/Mp4PreviewFragment", RouteMeta.build(RouteType.FRAGMENT, Mp4PreviewFragment.class, "/mall_func/mp4previewfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_func/PreviewFragment", RouteMeta.build(RouteType.FRAGMENT, PreviewFragment.class, "/mall_func/previewfragment", "mall_func", null, -1, Integer.MIN_VALUE));
    // PurchaseDialogFragment is registered as an ordinary FRAGMENT route. Navigating to it returns
    // an instance, and the caller must show that instance itself.
    atlas.put("/mall_func/PurchaseDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PurchaseDialogFragment.class, "/mall_func/purchasedialogfragment", "mall_func", null, -1, Integer.MIN_VALUE));
  }
}
