/*
 * Dispatches the voice room's menu items by view id. Theme and lock open a fragment inside the
 * shared /common/BaseEmptyActivity host, naming the fragment in routerStr and passing the current
 * RoomInfo in a child bundle. Unlock changes the room's entry permission through the view model.
 * Share reports the click and opens a share dialog with a tip text and a link to the room. Ids not
 * listed here are ignored.
 */
package app.lantaren.jobs;

import android.os.Bundle;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ShareDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import app.gameconfig.WebUrls;
import display.DensityUtils;
import kotlin.jvm.functions.Function1;
import app.profile.DismissClickListener;
import router.Router;
import app.user.UserInfoService;

public final class RoomMenuListener implements PopMenuItemListener {
    public final LantaRenActivity activity;

    public RoomMenuListener(LantaRenActivity lantaRenActivity) {
        this.activity = lantaRenActivity;
    }

    @Override
    public void onMenuClick(int id) {
        if (id == R.id.menu_theme) {
            LantaRenActivity lantaRenActivity = this.activity;
            RoomInfo roomInfo = lantaRenActivity.getLantaRenViewModel().roomInfo.getValue();
            // Room info is read from the LiveData at click time, so the item does nothing before
            // the room info has loaded.
            if (roomInfo == null) return;
            Postcard postcard = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomThemeSelectFragment");
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_ROOM_INFO", roomInfo);
            postcard.withBundle("childBundle", bundle).navigation(this.activity);
            return;
        }
        if (id == R.id.menu_lock) {
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            // Missing user info counts as not aristocrat, so the user gets the dialog rather than
            // a failure on null.
            boolean isAristocrat = userInfo != null && userInfo.isAristocrat();
            if (!isAristocrat) {
                CommonDialog.DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(this.activity);
                dialogBuilder.setMessage(R.string.aristocracy_privilege);
                dialogBuilder.setTitle(R.string.only_aristocracy_can_lock_the_room);
                // Cancel only dismisses, while the positive button uses the shared WALLET_REDIRECT
                // listener to open the aristocracy page.
                dialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener.dismissOnly);
                dialogBuilder.setPositiveButton(R.string.become_aristocracy, DialogClickListener.WALLET_REDIRECT);
                dialogBuilder.show();
                return;
            }
            LantaRenActivity lantaRenActivity = this.activity;
            RoomInfo roomInfo = lantaRenActivity.getLantaRenViewModel().roomInfo.getValue();
            if (roomInfo == null) return;
            Postcard postcard = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomPasswordFragment");
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_ROOM_INFO", roomInfo);
            postcard.withBundle("childBundle", bundle).navigation(this.activity);
            return;
        }
        if (id == R.id.menu_unlock) {
            LantaRenActivity lantaRenActivity = this.activity;
            // Sets enterRoomPermission to 1 on the current RoomInfo. NoopEditRoomCallback ignores
            // both outcomes, so nothing here reacts to success or failure.
            lantaRenActivity.getLantaRenViewModel().modifyRoomInfo(this.activity.getLantaRenViewModel().roomInfo.getValue(), "enterRoomPermission", 1, new NoopEditRoomCallback());
            return;
        }
        if (id != R.id.menu_share) return;
        ReportBuilderHelper.createReport("room_share_click", String.valueOf(this.activity.roomId), this.activity.getLantaRenViewModel().getRoomTypeName(), "", "").extra("").extra1("").extra2("").extra3("").send();
        StringBuilder stringBuilder = new StringBuilder();
        String tips = FwApp.appContext.getResources().getString(R.string.pop_share_tips);
        // A null tip becomes an empty string, so the text still starts with the separating space.
        stringBuilder.append(tips != null ? tips : "").append(' ');
        Function1<String, String> shareUrl = WebUrls.shareUrl;
        RoomInfo roomInfo = this.activity.getLantaRenViewModel().roomInfo.getValue();
        if (roomInfo == null) {
            return;
        }
        String roomSystemId = String.valueOf(roomInfo.roomSystemId);
        // The result is the tip, a space, then the URL that WebUrls.shareUrl builds from the room
        // system id.
        String shareContent = stringBuilder.append(shareUrl.invoke(roomSystemId)).toString();
        LantaRenActivity lantaRenActivity = this.activity;
        ShareDialogFragment.Companion companion = ShareDialogFragment.companion;
        RoomInfo currentRoomInfo = lantaRenActivity.getLantaRenViewModel().roomInfo.getValue();
        // Room info is read again for the dialog's id argument.
        DensityUtils.showFragment(lantaRenActivity, companion.newInstance(shareContent, String.valueOf(currentRoomInfo == null ? null : currentRoomInfo.roomSystemId)), null, 2);
    }
}
