/*
 * Opens the user's own voice room when its entry is tapped. Both kinds read a RoomState, require
 * hasRoom and a false AppInfo.isUserAMonkey(), then start LantaRenActivity with the state's
 * roomInfo. Kind 0 uses the fragment's own view model, honours the companion's click block and
 * sends a banner-click report. Any other kind uses getSingletonViewModel and does neither of
 * those.
 */
package app.observer;

import android.content.Context;
import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;

import app.support.AppInfo;

public final class MyRoomClickListener implements View.OnClickListener {

    public final int clickKind;
    public final MyRoomFragment roomFragment;

    public MyRoomClickListener(MyRoomFragment fragment, int clickKind) {
        this.clickKind = clickKind;
        roomFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyRoomViewModel.RoomState roomState;
        switch (clickKind) {
            case 0: {
                // While the companion reports clicks as blocked, the tap does nothing at all, not
                // even the report.
                if (!MyRoomFragment.Companion.isFastDoubleClick(MyRoomFragment.Companion)) {
                    roomState = roomFragment.getViewModel().roomState.getValue();
                    if (roomState != null && roomState.hasRoom && !AppInfo.isUserAMonkey()) {
                        new ReportBuilder().eventName("home_create_banner_click").label("enter").send();
                        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                        Context context = roomFragment.getContext();
                        // The state is read a second time rather than reused; the null check keeps
                        // this from failing and passes null roomInfo if the value has gone since.
                        MyRoomViewModel.RoomState currentState = roomFragment.getViewModel().roomState.getValue();
                        companion.start(context, currentState != null ? currentState.roomInfo : null);
                    }
                }
                return;
            }
            default: {
                // This kind has no click block and sends no report; it reads only the singleton
                // view model's state.
                roomState = roomFragment.getSingletonViewModel().roomState.getValue();
                if (roomState != null && roomState.hasRoom && !AppInfo.isUserAMonkey()) {
                    LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                    Context context = roomFragment.getContext();
                    MyRoomViewModel.RoomState currentState = roomFragment.getSingletonViewModel().roomState.getValue();
                    companion.start(context, currentState != null ? currentState.roomInfo : null);
                }
                return;
            }
        }
    }
}
