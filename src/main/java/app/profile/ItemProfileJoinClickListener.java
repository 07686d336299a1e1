/*
 * Handles clicks on the item profile's follow button in its unfollowed state. Mode 0 follows the
 * room at once by launching a coroutine in the view model's scope. Any other mode opens the join
 * dialog, passing the room id, the member fee and a JoinRoomAction for the helper to run. Each
 * branch ends by sending a click report with the fragment's item id and referer.
 */
package app.profile;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel;

import java.util.Objects;

import app.lantaren.coroutine.JoinDialogHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ItemProfileJoinClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemProfileFragment fragment;

    public ItemProfileJoinClickListener(ItemProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ItemProfileFragment outerFragment = fragment;
                // static read kept for class initialization
                int flags = ItemProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(outerFragment, "this$0");

                ItemProfileViewModel viewModel = outerFragment.getItemProfileViewModel();

                // Without room info the id stays null and no follow request is launched, but the
                // click is still reported.
                Long roomId = null;
                RoomInfo info = outerFragment.getRoomInfoViewModel().roomInfo;
                if (info != null) {
                    roomId = info.roomSystemId;
                }
                Objects.requireNonNull(viewModel);

                if (roomId != null) {
                    long id = roomId.longValue();
                    // The coroutine uses the view model scope's context and starts at once, and it
                    // is cancelled when that scope is.
                    BuildersKt.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new FollowRoomContinuation(id, viewModel, roomId, null)
                    );
                }

                String itemId = outerFragment.cachedValueD;
                String referer = outerFragment.cachedValueE;

                new ReportBuilder()
                        .eventName("room_follow_click")
                        .itemId(itemId)
                        .refer(referer)
                        .actionParam("")
                        .label("")
                        .extra("follow")
                        .extra1("")
                        .extra2("")
                        .extra3("")
                        .send();

                break;
            }

            default: {
                ItemProfileFragment outerFragment = fragment;
                int flags = ItemProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(outerFragment, "this$0");

                ItemProfileViewModel viewModel = outerFragment.getItemProfileViewModel();

                // Unlike mode 0, this branch reads the room from the profile view model's own
                // roomInfo LiveData, whose value may be null before the first load.
                RoomInfo value = outerFragment.getItemProfileViewModel().roomInfo.getValue();
                Long roomId = null;
                if (value != null) {
                    roomId = value.roomSystemId;
                }

                Context ctx = outerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");

                // The same LiveData is read a second time. A null room gives a null fee, which is
                // passed on unchanged.
                RoomInfo feeInfo = outerFragment.getItemProfileViewModel().roomInfo.getValue();
                Integer memberFee = null;
                if (feeInfo != null) {
                    memberFee = feeInfo.memberFee;
                }
                Objects.requireNonNull(viewModel);

                // The helper receives JoinRoomAction, which is where the follow and join states
                // are set to true.
                JoinDialogHelper.INSTANCE.showJoinDialog(
                        roomId,
                        ctx,
                        memberFee,
                        new JoinRoomAction(viewModel, roomId)
                );

                String itemId = outerFragment.cachedValueD;
                String referer = outerFragment.cachedValueE;

                // This report is sent right after the dialog is requested, whether or not the user
                // goes on to join.
                new ReportBuilder()
                        .eventName("room_join_click")
                        .itemId(itemId)
                        .refer(referer)
                        .actionParam("")
                        .label("")
                        .extra("join")
                        .extra1("")
                        .extra2("")
                        .extra3("")
                        .send();

                break;
            }
        }
    }
}
