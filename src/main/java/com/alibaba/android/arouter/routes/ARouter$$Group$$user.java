/*
 * Registers the user group: the user module's holder screen and its fragments (profile, settings,
 * friends, search, visitors, links and the rest), all stored with the group "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnorix.user.ui.BlockedFragment;
import com.melnorix.user.ui.EditTextFragment;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.UserRoomInfoFragment;
import com.melnorix.user.ui.VisitorsFragment;
import com.melnorix.user.ui.activity.EmptyHolderActivity;
import com.melnorix.user.ui.search.SearchFragment;
import com.melnorix.user.ui.searchFriend.SearchFriendFragment;
import com.melnorix.user.ui.searchFriend.UserFriendFragment;
import com.melnorix.user.ui.setting.AboutFragment;
import com.melnorix.user.ui.setting.LanguageFragment;
import com.melnorix.user.ui.setting.SettingFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/AboutFragment", RouteMeta.build(RouteType.FRAGMENT, AboutFragment.class, "/user/aboutfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/BlockedFragment", RouteMeta.build(RouteType.FRAGMENT, BlockedFragment.class, "/user/blockedfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/EditTextFragment", RouteMeta.build(RouteType.FRAGMENT, EditTextFragment.class, "/user/edittextfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/EmptyHolderActivity", RouteMeta.build(RouteType.ACTIVITY, EmptyHolderActivity.class, "/user/emptyholderactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/HomepageMeFragment", RouteMeta.build(RouteType.FRAGMENT, HomepageMeFragment.class, "/user/homepagemefragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/LanguageFragment", RouteMeta.build(RouteType.FRAGMENT, LanguageFragment.class, "/user/languagefragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SearchFragment", RouteMeta.build(RouteType.FRAGMENT, SearchFragment.class, "/user/searchfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SearchFriendFragment", RouteMeta.build(RouteType.FRAGMENT, SearchFriendFragment.class, "/user/searchfriendfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SettingFragment", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/user/settingfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserCenterFragment", RouteMeta.build(RouteType.FRAGMENT, UserCenterFragment.class, "/user/usercenterfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserCenterGiftFragment", RouteMeta.build(RouteType.FRAGMENT, UserCenterGiftFragment.class, "/user/usercentergiftfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserFriendFragment", RouteMeta.build(RouteType.FRAGMENT, UserFriendFragment.class, "/user/userfriendfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserInfoEditFragment", RouteMeta.build(RouteType.FRAGMENT, UserInfoEditFragment.class, "/user/userinfoeditfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserLinkFragment", RouteMeta.build(RouteType.FRAGMENT, UserLinkFragment.class, "/user/userlinkfragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserRoomInfoFragment", RouteMeta.build(RouteType.FRAGMENT, UserRoomInfoFragment.class, "/user/userroominfofragment", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/VisitorsFragment", RouteMeta.build(RouteType.FRAGMENT, VisitorsFragment.class, "/user/visitorsfragment", "user", null, -1, Integer.MIN_VALUE));
  }
}
