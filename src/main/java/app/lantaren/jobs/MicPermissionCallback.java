/*
 * Runs after the microphone permission request. Once permission is granted, and only for role 20,
 * it toggles the local microphone from the mic button's selected state. It reports the click, asks
 * the room SDK to mute or unmute with a MuteLocalCallback for the result, updates the user's own
 * mute state and toasts the new state. Denial only shows the open-audio tip.
 */
package app.lantaren.jobs;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import app.util5.ToastUtils;

import java.util.List;

public final class MicPermissionCallback implements PermissionUtils.FullCallback {
    public final LantaRenActivity activity;

    public MicPermissionCallback(LantaRenActivity lantaRenActivity) {
        this.activity = lantaRenActivity;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        LantaRenActivity lantaRenActivity = this.activity;
        // Any other role stops here, before anything is reported or changed.
        boolean isAnchor = lantaRenActivity.myRole == 20;
        if (!isAnchor) {
            ToastUtils.showToastText(lantaRenActivity.getString(R.string.trtcvoiceroom_toast_anchor_can_only_operate_it));
        }
        if (!isAnchor) {
            return;
        }
        // A selected button means mute: true reports "mute", calls muteLocalAudio(true, …) with a
        // MuteLocalCallback of mute true and type 1, and marks the user muted. False does the
        // reverse with type 0.
        boolean selected = lantaRenActivity.getBinding().btnMic.isSelected();
        String roomId = String.valueOf(lantaRenActivity.roomId);
        String reportSource = lantaRenActivity.getLantaRenViewModel().getRoomTypeName();
        String action = selected ? "mute" : "sound";
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("room_mic_mute_click", roomId, reportSource, "", ""), action, "", "", "");
        if (!selected) {
            TRTCVoiceRoom trtcRoom = lantaRenActivity.getTrtcRoom();
            if (trtcRoom != null) {
                // The music view model's playing flag is passed to the SDK call, and
                // updateUserMute below runs even when getTrtcRoom() returns null.
                trtcRoom.muteLocalAudio(false, lantaRenActivity.getMusicViewModel().isPlaying(), new MuteLocalCallback(lantaRenActivity, selected, 0));
            }
            lantaRenActivity.updateUserMute(lantaRenActivity.selfUserId, false, true);
            ToastUtils.showToastText(lantaRenActivity.getString(R.string.trtcvoiceroom_toast_you_have_turned_on_the_microphone));
            return;
        }
        TRTCVoiceRoom trtcRoom = lantaRenActivity.getTrtcRoom();
        if (trtcRoom != null) {
            trtcRoom.muteLocalAudio(true, lantaRenActivity.getMusicViewModel().isPlaying(), new MuteLocalCallback(lantaRenActivity, selected, 1));
        }
        lantaRenActivity.updateUserMute(lantaRenActivity.selfUserId, true, true);
        ToastUtils.showToastText(lantaRenActivity.getString(R.string.trtcvoiceroom_toast_you_have_turned_off_the_microphone));
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        ToastUtils.showToastRes(R.string.trtcvoiceroom_tips_open_audio);
    }
}
