/*
 * Registers the wallet group: the wallet, wallet detail and aristocracy screens and the wallet's
 * fragments (coins, VIP, aristocracy levels, pay channels, pop-up), all stored with the group
 * "wallet".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.act.WalletActivity;
import com.galviza.wallet.act.WalletDetailActivity;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.PayChannelDialogFragment;
import com.galviza.wallet.fragment.VipFragment;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/AristocracyActivity", RouteMeta.build(RouteType.ACTIVITY, AristocracyActivity.class, "/wallet/aristocracyactivity", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/AristocracyParentFragment", RouteMeta.build(RouteType.FRAGMENT, AristocracyParentFragment.class, "/wallet/aristocracyparentfragment", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/CoinsFragment", RouteMeta.build(RouteType.FRAGMENT, CoinsFragment.class, "/wallet/coinsfragment", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/DialogPopFragment", RouteMeta.build(RouteType.FRAGMENT, DialogPopFragment.class, "/wallet/dialogpopfragment", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/PayChannelDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PayChannelDialogFragment.class, "/wallet/paychanneldialogfragment", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/VipFragment", RouteMeta.build(RouteType.FRAGMENT, VipFragment.class, "/wallet/vipfragment", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/wallet/walletactivity", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/WalletDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WalletDetailActivity.class, "/wallet/walletdetailactivity", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
