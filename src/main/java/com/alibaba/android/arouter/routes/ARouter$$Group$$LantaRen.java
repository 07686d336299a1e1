/*
 * Registers the voice-room activities, fragments and services in ARouter's route table, so other
 * modules can reach them by a path string instead of a class reference. The router passes its
 * shared map to loadInto, which puts one RouteMeta per path. Each entry records the target kind
 * (activity, fragment or provider), the class to build, a lowercase copy of the path and the group
 * "lantaren". No state is kept between calls, so loading the group twice only writes the same
 * entries again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.func.lantaren.LiveActivity;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment;
import com.galviza.func.lantaren.ui.pk.PkMemberSelectFragment;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment;
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment;
import com.galviza.func.lantaren.ui.search.SearchRoomFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment;
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.func.lantaren.ui.widget.active.ActiveFragment;
import com.galviza.func.lantaren.widget.BannerWidget;

import java.util.Map;

import lantaren.service.EnterRoomServiceImpl;
import lantaren.service.RoomPopServiceImpl;
import app.newbie.NewbieTaskServiceImpl;

/**
 * Keys all start with /LantaRen/, but the group stored in every entry is the lowercase lantaren.
 */
public class ARouter$$Group$$LantaRen implements IRouteGroup {
  /**
   * Map.put replaces any earlier value under the same key, so a key repeated in another group's
   * file ends up with whichever group loads last. The map must be writable, because this method
   * only adds to it and never reads it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are the type, the destination class, the path, the group, a
    // map of declared parameter types, a priority of -1 and an extra of Integer.MIN_VALUE. The
    // parameter map is null here, so no types are declared. The key keeps its capitals
    // (BannerWidget) while the stored path is all lowercase, and String keys match
    // case-sensitively, so a lookup must use the key exactly as written.
    atlas.put("/LantaRen/BannerWidget", RouteMeta.build(RouteType.FRAGMENT, BannerWidget.class, "/lantaren/bannerwidget", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/CreatePkFragment", RouteMeta.build(RouteType.FRAGMENT, CreatePkFragment.class, "/lantaren/createpkfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/CreatePkListFragment", RouteMeta.build(RouteType.FRAGMENT, CreatePkListFragment.class, "/lantaren/createpklistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/CreateRoomActivity", RouteMeta.build(RouteType.ACTIVITY, CreateRoomActivity.class, "/lantaren/createroomactivity", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EditRoomInfoFragment", RouteMeta.build(RouteType.FRAGMENT, EditRoomInfoFragment.class, "/lantaren/editroominfofragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EditRoomListFragment", RouteMeta.build(RouteType.FRAGMENT, EditRoomListFragment.class, "/lantaren/editroomlistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EditRoomMemberFeeFragment", RouteMeta.build(RouteType.FRAGMENT, EditRoomMemberFeeFragment.class, "/lantaren/editroommemberfeefragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/EmojiDialogFragment", RouteMeta.build(RouteType.FRAGMENT, EmojiDialogFragment.class, "/lantaren/emojidialogfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // PROVIDER entries name service implementations, not screens. A request for
    // /LantaRen/EnterRoomService yields an EnterRoomServiceImpl; the Impl suffix is not part of
    // the key.
    atlas.put("/LantaRen/EnterRoomService", RouteMeta.build(RouteType.PROVIDER, EnterRoomServiceImpl.class, "/lantaren/enterroomservice", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/ExploreFragment", RouteMeta.build(RouteType.FRAGMENT, ExploreFragment.class, "/lantaren/explorefragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/ItemProfileFragment", RouteMeta.build(RouteType.FRAGMENT, ItemProfileFragment.class, "/lantaren/itemprofilefragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/lantaren/liveactivity", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/MyRoomFragment", RouteMeta.build(RouteType.FRAGMENT, MyRoomFragment.class, "/lantaren/myroomfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // This provider comes from the app.newbie package but sits under the LantaRen prefix, and
    // unlike the other services here its key keeps the Impl suffix.
    atlas.put("/LantaRen/NewbieTaskServiceImpl", RouteMeta.build(RouteType.PROVIDER, NewbieTaskServiceImpl.class, "/lantaren/newbietaskserviceimpl", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/PkMemberSelectFragment", RouteMeta.build(RouteType.FRAGMENT, PkMemberSelectFragment.class, "/lantaren/pkmemberselectfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomForbiddenListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomForbiddenListFragment.class, "/lantaren/roomforbiddenlistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomListFragment.class, "/lantaren/roomlistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomPasswordFragment", RouteMeta.build(RouteType.FRAGMENT, RoomPasswordFragment.class, "/lantaren/roompasswordfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomPopService", RouteMeta.build(RouteType.PROVIDER, RoomPopServiceImpl.class, "/lantaren/roompopservice", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomThemeSelectFragment", RouteMeta.build(RouteType.FRAGMENT, RoomThemeSelectFragment.class, "/lantaren/roomthemeselectfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/RoomTypeListFragment", RouteMeta.build(RouteType.FRAGMENT, RoomTypeListFragment.class, "/lantaren/roomtypelistfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    atlas.put("/LantaRen/SearchRoomFragment", RouteMeta.build(RouteType.FRAGMENT, SearchRoomFragment.class, "/lantaren/searchroomfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // The key ends in ViewBindingFragment, but the class built is ActiveFragment. Code that wants
    // ActiveFragment must ask for this key, and changing the key breaks every caller that uses it.
    atlas.put("/LantaRen/ViewBindingFragment", RouteMeta.build(RouteType.FRAGMENT, ActiveFragment.class, "/lantaren/viewbindingfragment", "lantaren", null, -1, Integer.MIN_VALUE));
    // Only three entries in this group are activities: CreateRoomActivity, LiveActivity and this
    // one. The keys are all distinct, so the order of the puts does not change the result.
    atlas.put("/LantaRen/LantaRenActivity", RouteMeta.build(RouteType.ACTIVITY, LantaRenActivity.class, "/lantaren/voiceroomactivity", "lantaren", null, -1, Integer.MIN_VALUE));
  }
}
