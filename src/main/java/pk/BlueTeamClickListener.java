/*
 * One click listener class serves three views of CreatePkFragment, and index picks the behaviour:
 * 0 opens the member picker, 1 opens the rule list, and any other value flips the team switch.
 * Every branch first checks ClickUtils.isFastClick and does nothing on a rapid repeat tap. Screens
 * open by routing to a shared empty host activity. Its routerStr names the fragment to show, and
 * its childBundle carries that fragment's arguments.
 */
package pk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.func.lantaren.data.PkSelectItem;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.britenex.R;

import router.Router;

import app.util5.ClickUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * index is fixed at construction, so each view needs its own instance. The listener keeps a strong
 * reference to the fragment.
 */
public final class BlueTeamClickListener implements View.OnClickListener {
    public final int index;
    public final CreatePkFragment owner;

    public BlueTeamClickListener(CreatePkFragment createPkFragment, int index) {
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
                        // roomId stays null when roomInfo or its roomSystemId is absent, and is
                        // then sent as -1 below.
                        roomId = roomInfo.roomSystemId;
                    }
                    String string = createPkFragment.getString(R.string.blue_member_select);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.blue_member_select)");
                    Postcard withString = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/PkMemberSelectFragment");
                    Bundle bundle = new Bundle();
                    bundle.putLong("ARG_ROOM_ID", roomId != null ? roomId.longValue() : -1L);
                    // Edit type 1 here marks the blue team; RedTeamClickListener sends 2 to the
                    // same picker.
                    bundle.putInt("ARG_EDIT_TYPE", 1);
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
                    String string2 = createPkFragment2.getString(R.string.pk_rule);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pk_rule)");
                    // The current rule is passed as ARG_SELECTED_ITEM so the list can show it as
                    // chosen. It may be null when nothing has been set yet.
                    PkSelectItem value = createPkFragment2.getViewModel().rule.getValue();
                    Postcard withString2 = Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/CreatePkListFragment");
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("ARG_ROOM_ID", roomId != null ? roomId.longValue() : -1L);
                    // In the list screen, edit type 1 selects the rule list, while
                    // RedTeamClickListener uses 2 for the duration list.
                    bundle2.putInt("ARG_EDIT_TYPE", 1);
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
                    // Passes the negation of ivTeamSwitch's current selected state, so each tap
                    // requests the opposite of what is shown.
                    createPkFragment3.updateIncludeRed(!createPkFragment3.getBinding().ivTeamSwitch.isSelected());
                    return;
                }
                return;
        }
    }
}
