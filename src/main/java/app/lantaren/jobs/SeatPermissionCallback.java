/*
 * After the audio permission result, either starts taking the seat held in the given int box (Ref.IntRef)
 * or, on denial, shows the open-audio tip.
 */
package app.lantaren.jobs;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import kotlin.jvm.internal.Ref;
import app.util5.ToastUtils;

import java.util.List;

public final class SeatPermissionCallback implements PermissionUtils.FullCallback {
    public final LantaRenActivity activity;
    public final Ref.IntRef target;

    public SeatPermissionCallback(LantaRenActivity lantaRenActivity, Ref.IntRef micPosition) {
        this.activity = lantaRenActivity;
        this.target = micPosition;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        // The index is read from the box when permission is granted, not when the callback
        // is built, and false is always passed as the second argument.
        this.activity.startTakeSeat(this.target.element, false);
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        ToastUtils.showToastRes(R.string.trtcvoiceroom_tips_open_audio);
    }
}
