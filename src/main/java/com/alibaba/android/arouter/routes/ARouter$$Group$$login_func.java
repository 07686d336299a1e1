/*
 * Registers the login_func group's three activities and five fragments under /login_func/ paths.
 * Each entry maps a mixed-case key to its lowercase stored path, with the group "login_func". The
 * entries declare no parameter types, so any values a caller passes reach the targets untyped. The
 * puts follow the keys' alphabetical order, and since no key repeats, that order does not affect
 * the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.login.act.LoginActivity;
import com.galviza.login.act.PhoneLoginActivity;
import com.galviza.login.act.SetProfileActivity;
import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.login.fragment.EnterPasswordFragment;
import com.galviza.login.fragment.PhoneCodeFragment;
import com.galviza.login.fragment.SetPasswordFragment;
import com.galviza.login.fragment.VerifyCodeFragment;

import java.util.Map;

public class ARouter$$Group$$login_func implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fragment routes such as this one hand back a new instance when navigated to; the caller
    // decides where to place it.
    atlas.put("/login_func/EnterNumFragment", RouteMeta.build(RouteType.FRAGMENT, EnterNumFragment.class, "/login_func/enternumfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/EnterPasswordFragment", RouteMeta.build(RouteType.FRAGMENT, EnterPasswordFragment.class, "/login_func/enterpasswordfragment", "login_func", null, -1, Integer.MIN_VALUE));
    // LoginActivity, PhoneLoginActivity and SetProfileActivity are the only activity routes in
    // this group; the other five entries are fragments.
    atlas.put("/login_func/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login_func/loginactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/PhoneCodeFragment", RouteMeta.build(RouteType.FRAGMENT, PhoneCodeFragment.class, "/login_func/phonecodefragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/PhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login_func/phoneloginactivity", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/SetPasswordFragment", RouteMeta.build(RouteType.FRAGMENT, SetPasswordFragment.class, "/login_func/setpasswordfragment", "login_func", null, -1, Integer.MIN_VALUE));
    atlas.put("/login_func/SetProfileActivity", RouteMeta.build(RouteType.ACTIVITY, SetProfileActivity.class, "/login_func/setprofileactivity", "login_func", null, -1, Integer.MIN_VALUE));
    // The last entry, like the rest, passes a priority of -1 and an extra of Integer.MIN_VALUE, so
    // no route in this group sets either value.
    atlas.put("/login_func/VerifyCodeFragment", RouteMeta.build(RouteType.FRAGMENT, VerifyCodeFragment.class, "/login_func/verifycodefragment", "login_func", null, -1, Integer.MIN_VALUE));
  }
}
