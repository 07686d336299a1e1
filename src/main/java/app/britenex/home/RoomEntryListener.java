/*
 * Handles a click from the home fragment by opening the voice room screen for the user's own room,
 * but only once the room state reports success; dismissal does nothing.
 */
package app.britenex.home;

import android.content.Context;

import com.galviza.audiolive.fragment.BriteNexTTMainFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;

import login3.ActionCallback;

public final class RoomEntryListener implements ActionCallback {

    public final BriteNexTTMainFragment fragment;

    public RoomEntryListener(BriteNexTTMainFragment briteNexTTMainFragment) {
        this.fragment = briteNexTTMainFragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick() {
        BriteNexTTMainFragment briteNexTTMainFragment = this.fragment;
        MyRoomViewModel.RoomState value = briteNexTTMainFragment.getRoomViewModel().roomState.getValue();
        if (value != null && true == value.success) {
            LantaRenActivity.Companion companion = LantaRenActivity.Companion;
            Context context = this.fragment.getContext();
            // The state is read again to get the room info, and if it is null by now, start
            // receives null.
            MyRoomViewModel.RoomState currentState = this.fragment.getRoomViewModel().roomState.getValue();
            companion.start(context, currentState != null ? currentState.roomInfo : null);
        }
    }
}
