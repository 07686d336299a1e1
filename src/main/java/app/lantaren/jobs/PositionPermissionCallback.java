/*
 * Follows the same flow as the seat callback but is keyed by a plain seat index: granted
 * permission starts taking that seat, and denial shows the open-audio tip.
 */
package app.lantaren.jobs;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import app.util5.ToastUtils;

import java.util.List;

public final class PositionPermissionCallback implements PermissionUtils.FullCallback {
    public final LantaRenActivity activity;
    /**
     * The index is copied at construction, so later changes elsewhere cannot alter which seat is
     * requested.
     */
    public final int position;

    public PositionPermissionCallback(LantaRenActivity lantaRenActivity, int position) {
        this.activity = lantaRenActivity;
        this.position = position;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        this.activity.startTakeSeat(this.position, false);
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        ToastUtils.showToastRes(R.string.trtcvoiceroom_tips_open_audio);
    }
}
