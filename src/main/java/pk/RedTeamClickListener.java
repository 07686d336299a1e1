/*
 * Click listener for three more CreatePkFragment views, chosen by index: 0 opens the member picker
 * for the red team, 1 opens the duration list, and any other value submits the PK. The picker
 * branches mirror BlueTeamClickListener but send edit type 2. The submit branch reads the
 * fragment's form state and hands it to a CreatePkAction coroutine. That coroutine is launched in
 * the view model's scope, so it is tied to the view model's lifetime rather than the fragment's
 * view.
 */
package pk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.data.PkSelectItem;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkViewModel;
import com.galviza.britenex.R;

import router.Router;

import app.util5.ClickUtils;

import coroutines.CoroutineBuilders;

import app.pk.CreatePkAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Holds the fragment strongly, plus a fixed index, so one instance must be created per view.
 */
public final class RedTeamClickListener implements View.OnClickListener {
    public final int index;
    public final CreatePkFragment owner;

    public RedTeamClickListener(CreatePkFragment createPkFragment, int index) {
        this.index = index;
        this.owner = createPkFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Long roomId = null;
        switch (index) {
            case 0:
                CreatePkFragment createPkFragment = this.owner;
                int defaultPosition = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment, "this$0");
                if (!ClickUtils.isFastClick()) {
                    Context requireContext = createPkFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    RoomInfo roomInfo = createPkFragment.roomInfo;
                    if (roomInfo != null) {
                        roomId = roomInfo.roomSystemId;
                    }
                    String string = createPkFragment.getString(R.string.red_member_select);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.red_member_select)");
                    // The route targets the shared empty host activity. The inner fragment and its
                    // arguments travel as routerStr and childBundle.
                    Postcard withString = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/PkMemberSelectFragment");
                    Bundle bundle = new Bundle();
                    // When roomInfo or roomSystemId is null, the picker receives -1 as
                    // ARG_ROOM_ID.
                    bundle.putLong("ARG_ROOM_ID", roomId != null ? roomId.longValue() : -1L);
                    bundle.putInt("ARG_EDIT_TYPE", 2);
                    bundle.putString("ARG_TITLE", string);
                    withString.withBundle("childBundle", bundle).navigation(requireContext);
                    return;
                }
                return;
            case 1:
                CreatePkFragment createPkFragment2 = this.owner;
                int defaultPosition2 = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment2, "this$0");
                if (!ClickUtils.isFastClick()) {
                    Context requireContext2 = createPkFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    RoomInfo roomInfo2 = createPkFragment2.roomInfo;
                    if (roomInfo2 != null) {
                        roomId = roomInfo2.roomSystemId;
                    }
                    String string2 = createPkFragment2.getString(R.string.pk_duration);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pk_duration)");
                    // The currently chosen duration is forwarded so the list can mark it. It may
                    // be null when nothing has been set.
                    PkSelectItem value = createPkFragment2.getViewModel().duration.getValue();
                    Postcard withString2 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/CreatePkListFragment");
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("ARG_ROOM_ID", roomId != null ? roomId.longValue() : -1L);
                    // In the list screen, edit type 2 means durations, while the blue listener's 1
                    // means rules.
                    bundle2.putInt("ARG_EDIT_TYPE", 2);
                    bundle2.putString("ARG_TITLE", string2);
                    bundle2.putParcelable("ARG_SELECTED_ITEM", value);
                    withString2.withBundle("childBundle", bundle2).navigation(requireContext2);
                    return;
                }
                return;
            default:
                CreatePkFragment createPkFragment3 = this.owner;
                int defaultPosition3 = CreatePkFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(createPkFragment3, "this$0");
                if (!ClickUtils.isFastClick()) {
                    // Submitting needs a room, so with no roomInfo the tap is ignored.
                    // roomSystemId itself may still be null and is passed as is.
                    RoomInfo roomInfo3 = createPkFragment3.roomInfo;
                    if (roomInfo3 != null) {
                        CreatePkViewModel viewModel = createPkFragment3.getViewModel();
                        Long roomSystemId = roomInfo3.roomSystemId;
                        // String.valueOf snapshots the PK name text at tap time, so later edits do
                        // not reach the launched action.
                        String valueOf = String.valueOf(createPkFragment3.getBinding().etPkName.getText());
                        boolean isSelected = createPkFragment3.getBinding().ivTeamSwitch.isSelected();
                        // The seat lists are handed over here without a copy.
                        List<LantaRenSeatEntity> list = createPkFragment3.blueTeamSeats;
                        List<LantaRenSeatEntity> list2 = createPkFragment3.redTeamSeats;
                        // These checks run before launch, so a missing view model or list throws
                        // on the click rather than inside the coroutine.
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(list, "blueList");
                        Intrinsics.checkNotNullParameter(list2, "redList");
                        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CreatePkAction(viewModel, roomSystemId, valueOf, isSelected, list, list2, null), 3, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
