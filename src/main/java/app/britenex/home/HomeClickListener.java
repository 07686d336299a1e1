/*
 * One listener class serves two RoomFragment buttons, selected by the kind passed in: kind 0 opens
 * search, and any other kind opens room creation. Both send an analytics event. The search branch
 * always navigates, while the create branch depends on the user's room state and on an attached
 * context.
 */
package app.britenex.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;

import router.Router;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value is treated as the create button.
     */
    public final int kind;
    public final RoomFragment roomFragment;

    public HomeClickListener(RoomFragment roomFragment, int kind) {
        this.kind = kind;
        this.roomFragment = roomFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.roomFragment;
                new ReportBuilder().eventName("home_search_click").send();
                Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/SearchFragment")
                        .withString("statusBar", "false").navigation(fragment.getContext());
                break;
            }
            default: {
                RoomFragment fragment = this.roomFragment;
                MyRoomViewModel.RoomState value = fragment.getViewModel().roomState.getValue();
                // Creating a room is only offered once the user's room state has loaded successfully
                if (value != null && true == value.success) {
                    Context context = fragment.getContext();
                    // Without a context the click does nothing, so the create event is reported
                    // only when the activity is actually started.
                    if (context != null) {
                        new ReportBuilder().eventName("home_create_button_click").send();
                        CreateRoomActivity.launch(context);
                    }
                }
                break;
            }
        }
    }
}
