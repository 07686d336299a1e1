/*
 * Handles the two buttons of the voice room's exit dialog. onExit refuses to leave while the user
 * holds a seat in a PK room; otherwise it sends a room_exit_click report, dismisses the dialog and
 * finishes the activity. onKeep sends room_keep_click, dismisses the dialog and hands the room
 * info, message list and an EnterTrtcRoomCallback to FentaTiaManager, so the room keeps running
 * in a floating window. Both read roomId and the view model of the activity given to the
 * constructor.
 */
package app.lantaren.jobs;

import android.os.Build;
import android.provider.Settings;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment;
import com.galviza.britenex.R;

import fentatia.FloatPermissionCallback;
import app.fentatia.FentaTiaManager;
import app.util5.ToastUtils;

import java.util.List;
import java.util.Objects;

public final class ExitRoomListener implements ExitRoomDialogFragment.ExitListener {
    public final ExitRoomDialogFragment fragment;
    public final LantaRenActivity activity;

    public ExitRoomListener(LantaRenActivity activity2, ExitRoomDialogFragment exitRoomDialogFragment) {
        this.activity = activity2;
        this.fragment = exitRoomDialogFragment;
    }

    @Override
    public void onExit() {
        LantaRenActivity consumer = this.activity;
        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
        boolean z = false;
        PkInfo value = consumer.getLantaRenViewModel().pkInfo.getValue();
        // A null pkInfo counts as not PK. Only a PK room combined with a mySeatIndex other than -1
        // blocks exit.
        if (value != null && value.isPkRoom()) {
            z = true;
        }
        if (z && this.activity.mySeatIndex != -1) {
            // Returning here skips the report, the dismiss and the finish, so the dialog stays
            // open and the user remains in the room.
            ToastUtils.showToastRes(R.string.you_are_in_pk_cannot_exit);
            return;
        }
        LantaRenActivity consumer2 = this.activity;
        String valueOf = String.valueOf(consumer2.roomId);
        String roomTypeName = consumer2.getLantaRenViewModel().getRoomTypeName();
        // 0x1f8 is a default-argument mask: every report field except roomId and roomType falls back to ""
        String str = (0x1f8 & 32) != 0 ? "" : null;
        String str2 = (0x1f8 & 64) != 0 ? "" : null;
        String str3 = (0x1f8 & 128) != 0 ? "" : null;
        String str4 = (0x1f8 & 256) != 0 ? "" : null;
        // 0x1f8 is 504, with bits 8 through 256 set and bits 2 and 4 clear. So createReport gets
        // valueOf and roomTypeName, and the other two arguments and all four extras are "", the
        // same shape as the call in onKeep.
        ReportSender.sendReportWithExtras(
                ReportBuilderHelper.createReport("room_exit_click", (0x1f8 & 2) != 0 ? "" : valueOf,
                        (0x1f8 & 4) != 0 ? "" : roomTypeName, (0x1f8 & 8) != 0 ? "" : null,
                        (0x1f8 & 16) != 0 ? "" : null), str, str2, str3, str4);
        this.fragment.dismiss();
        this.activity.finish();
    }

    @Override
    public void onKeep() {
        String valueOf = String.valueOf(this.activity.roomId);
        String roomTypeName = this.activity.getLantaRenViewModel().getRoomTypeName();
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("room_keep_click", valueOf, roomTypeName, "", ""), "", "", "", "");
        this.fragment.dismiss();
        FentaTiaManager instance = FentaTiaManager.getInstance();
        RoomInfo roomInfo = this.activity.getLantaRenViewModel().roomInfo.getValue();
        List<MsgEntity> messages = this.activity.getLantaRenViewModel().getMessageList();
        EnterTrtcRoomCallback enterTrtcRoomCallback = new EnterTrtcRoomCallback(this.activity, 1);
        Objects.requireNonNull(instance);
        // With no room info nothing more happens: the dialog is already dismissed and the activity
        // stays open.
        if (roomInfo != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                FloatPermissionCallback permissionCallback =
                        new FloatPermissionCallback(instance, roomInfo, messages, enterTrtcRoomCallback);
                // If overlay permission is already held, onGranted runs at once, taking the same
                // path as a grant that arrives later.
                if (Settings.canDrawOverlays(Utils.getApp())) {
                    permissionCallback.onGranted();
                } else {
                    // no overlay permission yet: hand the callback to the permission request
                    PermissionUtils.requestDrawOverlays(permissionCallback);
                }
            } else {
                // Below API 23 there is no runtime overlay check, so the floating room starts
                // directly.
                instance.startFentaTia(roomInfo, messages, enterTrtcRoomCallback);
            }
        }
    }
}
