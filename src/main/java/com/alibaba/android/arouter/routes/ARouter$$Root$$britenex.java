/*
 * The app's route root: maps each route group, by the first segment of its paths, to the class that
 * registers its routes, so ARouter loads a group the first time one of its paths is opened. The
 * arouter group is the library's own (its root is ARouter$$Root$$arouterapi).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$britenex implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("LantaRen", ARouter$$Group$$LantaRen.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("backpack", ARouter$$Group$$backpack.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("game", ARouter$$Group$$game.class);
    routes.put("game_func", ARouter$$Group$$game_func.class);
    routes.put("gift_func", ARouter$$Group$$gift_func.class);
    routes.put("group", ARouter$$Group$$group.class);
    routes.put("login_func", ARouter$$Group$$login_func.class);
    routes.put("login_lib", ARouter$$Group$$login_lib.class);
    routes.put("mall_func", ARouter$$Group$$mall_func.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("room_group", ARouter$$Group$$room_group.class);
    routes.put("server_group", ARouter$$Group$$server_group.class);
    routes.put("tuichat", ARouter$$Group$$tuichat.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
    routes.put("wallet_func", ARouter$$Group$$wallet_func.class);
  }
}
