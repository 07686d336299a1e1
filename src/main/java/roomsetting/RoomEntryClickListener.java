/*
 * Handles clicks on two entries of the room settings screen, picked by which constructor built the
 * listener. Both open a child page inside "/common/BaseEmptyActivity" through the router, naming
 * the page in routerStr and passing the host's current roomInfo under ARG_ROOM_INFO inside
 * "childBundle". Only the password entry sends a click report first.
 */
package roomsetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;

import router.Router;

public final class RoomEntryClickListener implements View.OnClickListener {
    public final Context context;
    public final RoomSettingItemBinder host;
    /**
     * 0 for the theme entry and 1 for the password entry; fixed by the constructor and never
     * changed.
     */
    public final int type;

    /**
     * The two constructors differ only in argument order: (Context, host) builds the theme entry
     * and (host, Context) builds the password entry, so swapping the arguments changes behaviour.
     */
    public RoomEntryClickListener(Context context, RoomSettingItemBinder host) {
        this.type = 0;
        this.context = context;
        this.host = host;
    }

    public RoomEntryClickListener(RoomSettingItemBinder host, Context context) {
        this.type = 1;
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Theme entry: open the theme selection page
                Context context = this.context;
                RoomSettingItemBinder host = this.host;
                Postcard postcard = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomThemeSelectFragment");
                Bundle bundle = new Bundle();
                // host.roomInfo is read at click time and may be null; the bundle then holds null
                // under this key.
                bundle.putParcelable("ARG_ROOM_INFO", host.roomInfo);
                postcard.withBundle("childBundle",bundle).navigation(context);
                break;
            }
            default: {
                // Password entry: report and open the password page
                RoomSettingItemBinder host = this.host;
                Context context = this.context;
                RoomInfo roomInfo = host.roomInfo;
                // With no room data, the id becomes "null" and the role stays empty, and the
                // report is still sent.
                String id = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
                RoomInfo roomInfo2 = host.roomInfo;
                String role = "";
                if (roomInfo2 != null) {
                    String role2 = roomInfo2.getRole();
                    if (role2 != null) {
                        role = role2;
                    }
                }
                new ReportBuilder().eventName("room_setting_password_click").itemId(id).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                Postcard postcard = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomPasswordFragment");
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_ROOM_INFO", host.roomInfo);
                postcard.withBundle("childBundle",bundle).navigation(context);
                break;
            }
        }
    }
}
