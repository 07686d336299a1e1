/*
 * "Accept" of the invitation to take a seat for free: takes the first free seat at once, as
 * the invite-on-mic dialog does.
 */
package invitejoin;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.room.LantaRenActivity;

public final class AcceptInviteListener implements DialogInterface.OnClickListener {
    public final LantaRenActivity activity;

    public AcceptInviteListener(LantaRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int seatIndex = activity.getLantaRenViewModel().findFreeSeatIndex();
        if (seatIndex != -1) {
            activity.startTakeSeat(seatIndex, true);
        }
    }
}
