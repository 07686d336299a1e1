/*
 * Handles clicks on the list items of the room settings screen. Each listener is fixed to one item
 * type when it is built. On click it sends a click report carrying the host's room system id and
 * role, then opens the matching edit page inside "/common/BaseEmptyActivity" through the router.
 * The page gets the host's current roomInfo and the clicked model's title. For most items it also
 * gets an ARG_EDIT_TYPE or ARG_TYPE value that tells apart the items sharing the same target page.
 */
package roomsetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomSettingModel;

import router.Router;

public final class RoomSettingItemClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * roomInfo is read from the host at click time, not at construction, so a click always uses
     * the host's latest room data.
     */
    public final RoomSettingItemBinder host;
    /**
     * Only its title is used, passed on as ARG_TITLE.
     */
    public final RoomSettingModel model;
    /**
     * Selects the branch in onClick: 0 to 8 map to fixed items, and any other value falls through
     * to the welcome branch.
     */
    public final int type;

    /**
     * Every type stores the same three references; the switch has only a default branch, so the
     * type never changes what is kept.
     */
    public RoomSettingItemClickListener(RoomSettingItemBinder host, Context context, RoomSettingModel model, int type) {
        this.type = type;
        switch (type) {
            default:
                this.host = host;
                this.context = context;
                this.model = model;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // type selects which setting item was clicked; each one reports and opens its edit page
        int type = this.type;
        // Stays null; the welcome branch uses it as the id when there is no room data, which
        // String.valueOf turns into "null".
        Long l = null;
        switch (type) {
            // Name item: opens EditRoomInfoFragment with ARG_EDIT_TYPE 1. Topic, announcement and
            // welcome open the same page with 4, 2 and 3, so that value is all that tells these
            // four apart.
            case 0: {
                RoomSettingItemBinder host = this.host;
                Context context = this.context;
                RoomSettingModel model = this.model;
                RoomInfo roomInfo = host.roomInfo;
                // With no room data, the id is the text "null" and the role below is empty. The
                // report and the navigation still happen, and the page receives null room info.
                String id = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
                RoomInfo roomInfo2 = host.roomInfo;
                String role = "";
                if (roomInfo2 != null) {
                    // A missing role is sent as an empty string, never null; every branch repeats
                    // this fallback.
                    String role2 = roomInfo2.getRole();
                    if (role2 != null) {
                        role = role2;
                    }
                }
                // The report is sent before navigation starts, and its extra fields are always
                // empty strings.
                new ReportBuilder().eventName("room_setting_name_click").itemId(id).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                // The target page is not opened directly: BaseEmptyActivity is opened with
                // routerStr naming the child page, and the child's arguments travel in
                // "childBundle".
                Postcard postcard = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomInfoFragment");
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_ROOM_INFO", host.roomInfo);
                // The language item also sends 1, but to EditRoomListFragment, so an edit type
                // only has meaning together with its target page.
                bundle.putInt("ARG_EDIT_TYPE", 1);
                // getTitle() is read at click time, so the page title follows the item's current
                // title.
                bundle.putString("ARG_TITLE", model.getTitle());
                // Navigation uses the context stored when the listener was built.
                postcard.withBundle("childBundle",bundle).navigation(context);
                break;
            }
            // Topic item: edit type 4 on EditRoomInfoFragment. The permission item also uses 4,
            // but on EditRoomListFragment.
            case 1: {
                RoomSettingItemBinder host2 = this.host;
                Context context2 = this.context;
                RoomSettingModel model2 = this.model;
                RoomInfo roomInfo3 = host2.roomInfo;
                String id2 = String.valueOf(roomInfo3 == null ? null : roomInfo3.roomSystemId);
                RoomInfo roomInfo4 = host2.roomInfo;
                String role3 = "";
                if (roomInfo4 != null) {
                    String role4 = roomInfo4.getRole();
                    if (role4 != null) {
                        role3 = role4;
                    }
                }
                new ReportBuilder().eventName("room_setting_topic_click").itemId(id2).refer(role3).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard2 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomInfoFragment");
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("ARG_ROOM_INFO", host2.roomInfo);
                bundle2.putInt("ARG_EDIT_TYPE", 4);
                bundle2.putString("ARG_TITLE", model2.getTitle());
                postcard2.withBundle("childBundle", bundle2).navigation(context2);
                break;
            }
            // Announcement item: edit type 2 here; the tag item also sends 2, but to the list
            // page.
            case 2: {
                RoomSettingItemBinder host3 = this.host;
                Context context3 = this.context;
                RoomSettingModel model3 = this.model;
                RoomInfo roomInfo5 = host3.roomInfo;
                String id3 = String.valueOf(roomInfo5 == null ? null : roomInfo5.roomSystemId);
                RoomInfo roomInfo6 = host3.roomInfo;
                String role5 = "";
                if (roomInfo6 != null) {
                    String role6 = roomInfo6.getRole();
                    if (role6 != null) {
                        role5 = role6;
                    }
                }
                new ReportBuilder().eventName("room_setting_annce_click").itemId(id3).refer(role5).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard3 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomInfoFragment");
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("ARG_ROOM_INFO", host3.roomInfo);
                bundle3.putInt("ARG_EDIT_TYPE", 2);
                bundle3.putString("ARG_TITLE", model3.getTitle());
                postcard3.withBundle("childBundle", bundle3).navigation(context3);
                break;
            }
            // Mic ban list: RoomForbiddenListFragment reads ARG_TYPE instead of ARG_EDIT_TYPE,
            // with 2 for this item and 1 for the room ban list below.
            case 3: {
                RoomSettingItemBinder host4 = this.host;
                Context context4 = this.context;
                RoomSettingModel model4 = this.model;
                RoomInfo roomInfo7 = host4.roomInfo;
                String id4 = String.valueOf(roomInfo7 == null ? null : roomInfo7.roomSystemId);
                RoomInfo roomInfo8 = host4.roomInfo;
                String role7 = "";
                if (roomInfo8 != null) {
                    String role8 = roomInfo8.getRole();
                    if (role8 != null) {
                        role7 = role8;
                    }
                }
                new ReportBuilder().eventName("room_setting_banmic_click").itemId(id4).refer(role7).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard4 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomForbiddenListFragment");
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("ARG_ROOM_INFO", host4.roomInfo);
                bundle4.putInt("ARG_TYPE", 2);
                bundle4.putString("ARG_TITLE", model4.getTitle());
                postcard4.withBundle("childBundle", bundle4).navigation(context4);
                break;
            }
            // Room ban list: same page and bundle shape as the mic ban list, differing only in
            // ARG_TYPE 1 and the report event.
            case 4: {
                RoomSettingItemBinder host5 = this.host;
                Context context5 = this.context;
                RoomSettingModel model5 = this.model;
                RoomInfo roomInfo9 = host5.roomInfo;
                String id5 = String.valueOf(roomInfo9 == null ? null : roomInfo9.roomSystemId);
                RoomInfo roomInfo10 = host5.roomInfo;
                String role9 = "";
                if (roomInfo10 != null) {
                    String role10 = roomInfo10.getRole();
                    if (role10 != null) {
                        role9 = role10;
                    }
                }
                new ReportBuilder().eventName("room_setting_banroom_click").itemId(id5).refer(role9).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard5 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomForbiddenListFragment");
                Bundle bundle5 = new Bundle();
                bundle5.putParcelable("ARG_ROOM_INFO", host5.roomInfo);
                bundle5.putInt("ARG_TYPE", 1);
                bundle5.putString("ARG_TITLE", model5.getTitle());
                postcard5.withBundle("childBundle", bundle5).navigation(context5);
                break;
            }
            // Language item: the first of three items routed to EditRoomListFragment. Language,
            // tag and permission send edit types 1, 2 and 4.
            case 5: {
                RoomSettingItemBinder host6 = this.host;
                Context context6 = this.context;
                RoomSettingModel model6 = this.model;
                RoomInfo roomInfo11 = host6.roomInfo;
                String id6 = String.valueOf(roomInfo11 == null ? null : roomInfo11.roomSystemId);
                RoomInfo roomInfo12 = host6.roomInfo;
                String role11 = "";
                if (roomInfo12 != null) {
                    String role12 = roomInfo12.getRole();
                    if (role12 != null) {
                        role11 = role12;
                    }
                }
                new ReportBuilder().eventName("room_setting_language_click").itemId(id6).refer(role11).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard6 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomListFragment");
                Bundle bundle6 = new Bundle();
                bundle6.putParcelable("ARG_ROOM_INFO", host6.roomInfo);
                bundle6.putInt("ARG_EDIT_TYPE", 1);
                bundle6.putString("ARG_TITLE", model6.getTitle());
                postcard6.withBundle("childBundle", bundle6).navigation(context6);
                break;
            }
            // Tag item: same list page as language, told apart only by edit type 2.
            case 6: {
                RoomSettingItemBinder host7 = this.host;
                Context context7 = this.context;
                RoomSettingModel model7 = this.model;
                RoomInfo roomInfo13 = host7.roomInfo;
                String id7 = String.valueOf(roomInfo13 == null ? null : roomInfo13.roomSystemId);
                RoomInfo roomInfo14 = host7.roomInfo;
                String role13 = "";
                if (roomInfo14 != null) {
                    String role14 = roomInfo14.getRole();
                    if (role14 != null) {
                        role13 = role14;
                    }
                }
                new ReportBuilder().eventName("room_setting_tag_click").itemId(id7).refer(role13).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard7 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomListFragment");
                Bundle bundle7 = new Bundle();
                bundle7.putParcelable("ARG_ROOM_INFO", host7.roomInfo);
                bundle7.putInt("ARG_EDIT_TYPE", 2);
                bundle7.putString("ARG_TITLE", model7.getTitle());
                postcard7.withBundle("childBundle", bundle7).navigation(context7);
                break;
            }
            // Member fee item: the only branch whose bundle carries no type argument, just the
            // room info and the title.
            case 7: {
                RoomSettingItemBinder host8 = this.host;
                Context context8 = this.context;
                RoomSettingModel model8 = this.model;
                RoomInfo roomInfo15 = host8.roomInfo;
                String id8 = String.valueOf(roomInfo15 == null ? null : roomInfo15.roomSystemId);
                RoomInfo roomInfo16 = host8.roomInfo;
                String role15 = "";
                if (roomInfo16 != null) {
                    String role16 = roomInfo16.getRole();
                    if (role16 != null) {
                        role15 = role16;
                    }
                }
                new ReportBuilder().eventName("room_setting_fee_click").itemId(id8).refer(role15).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard8 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomMemberFeeFragment");
                Bundle bundle8 = new Bundle();
                bundle8.putParcelable("ARG_ROOM_INFO", host8.roomInfo);
                bundle8.putString("ARG_TITLE", model8.getTitle());
                postcard8.withBundle("childBundle", bundle8).navigation(context8);
                break;
            }
            // Permission item: list page with edit type 4.
            case 8: {
                RoomSettingItemBinder host9 = this.host;
                Context context9 = this.context;
                RoomSettingModel model9 = this.model;
                RoomInfo roomInfo17 = host9.roomInfo;
                String id9 = String.valueOf(roomInfo17 == null ? null : roomInfo17.roomSystemId);
                RoomInfo roomInfo18 = host9.roomInfo;
                String role17 = "";
                if (roomInfo18 != null) {
                    String role18 = roomInfo18.getRole();
                    if (role18 != null) {
                        role17 = role18;
                    }
                }
                new ReportBuilder().eventName("room_setting_permission_click").itemId(id9).refer(role17).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard9 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomListFragment");
                Bundle bundle9 = new Bundle();
                bundle9.putParcelable("ARG_ROOM_INFO", host9.roomInfo);
                bundle9.putInt("ARG_EDIT_TYPE", 4);
                bundle9.putString("ARG_TITLE", model9.getTitle());
                postcard9.withBundle("childBundle", bundle9).navigation(context9);
                break;
            }
            // Welcome message item: reached by any type outside 0 to 8, including negatives, so an
            // unexpected type opens the welcome editor with edit type 3 rather than doing nothing.
            default: {
                RoomSettingItemBinder host10 = this.host;
                Context context10 = this.context;
                RoomSettingModel model10 = this.model;
                RoomInfo roomInfo19 = host10.roomInfo;
                // Uses the null Long l in place of a literal null; the result is the same "null"
                // text.
                String id10 = String.valueOf(roomInfo19 == null ? l : roomInfo19.roomSystemId);
                RoomInfo roomInfo20 = host10.roomInfo;
                String role19 = "";
                if (roomInfo20 != null) {
                    String role20 = roomInfo20.getRole();
                    if (role20 != null) {
                        role19 = role20;
                    }
                }
                new ReportBuilder().eventName("room_setting_welcome_click").itemId(id10).refer(role19).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard10 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomInfoFragment");
                Bundle bundle10 = new Bundle();
                bundle10.putParcelable("ARG_ROOM_INFO", host10.roomInfo);
                bundle10.putInt("ARG_EDIT_TYPE", 3);
                bundle10.putString("ARG_TITLE", model10.getTitle());
                postcard10.withBundle("childBundle", bundle10).navigation(context10);
                break;
            }
        }
    }
}
