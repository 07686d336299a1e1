/*
 * Reacts to the outcome of a microphone permission request for a voice room. When the permission
 * is granted, it asks the activity to take the seat whose number is held in the CountEvent; when
 * it is denied, it shows a toast. PermissionUtils calls exactly one of the two methods.
 */
package app.lantaren.jobs;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import java.util.List;

import app.util5.ToastUtils;
import event.CountEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * 麦克风权限回调
 */
public final class RoomPermissionCallback implements PermissionUtils.FullCallback {

    public final LantaRenActivity activity;
    /**
     * Read only in onGranted, so its count is taken at grant time, not when the callback is built.
     */
    public final CountEvent roomHolder;

    public RoomPermissionCallback(final LantaRenActivity activity, CountEvent roomHolder) {
        this.activity = activity;
        this.roomHolder = roomHolder;
    }

    @Override
    public void onGranted(@NonNull final List<String> permissionsGranted) {
        Intrinsics.checkNotNullParameter(permissionsGranted, "permissionsGranted");
        // The seat index comes from roomHolder.count, and false is passed as startTakeSeat's
        // second argument.
        this.activity.startTakeSeat(this.roomHolder.count, false);
    }

    @Override
    public void onDenied(@NonNull final List<String> permissionsDeniedForever, @NonNull final List<String> permissionsDenied) {
        Intrinsics.checkNotNullParameter(permissionsDeniedForever, "permissionsDeniedForever");
        Intrinsics.checkNotNullParameter(permissionsDenied, "permissionsDenied");
        // Temporary and permanent denials end in the same toast; no retry happens here.
        ToastUtils.showToastRes(R.string.trtcvoiceroom_tips_open_audio);
    }
}
