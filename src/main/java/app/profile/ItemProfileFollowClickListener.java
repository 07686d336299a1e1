/*
 * Handles clicks on the item profile's follow button in its followed state. Mode 0 asks to
 * unfollow the room, and any other mode asks to give up its membership. Both branches read the
 * room's system id from the room info view model and build a cancelable CommonDialog through its
 * Builder with localized title, message and button labels. A confirm listener receives the room id
 * and the profile view model. Each branch then shows the dialog and sends a click report with the
 * fragment's item id and referer, without waiting for the user's choice.
 */
package app.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel;
import com.galviza.britenex.R;

import java.util.Objects;

import app.callback3.DialogClickListener;
import app.callbacks2.ConfirmClickListener;
import app.user2.MiniUserCardDismissListener;
import app.user2.MiniUserCardShowListener;
import app.userlink.SwitchDismissListener;
import app.userlink.SwitchShowListener;
import kotlin.jvm.internal.Intrinsics;

public final class ItemProfileFollowClickListener implements View.OnClickListener {

    /**
     * Mode 0 selects the unfollow dialog and the room_follow_click report. Every other value
     * selects the unjoin dialog and the room_join_click report.
     */
    public final int mode;
    public final ItemProfileFragment fragment;

    public ItemProfileFollowClickListener(ItemProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int currentMode = this.mode;
        // Style 0 is written into the builder in both branches.
        Integer defaultStyle = 0;

        if (currentMode == 0) {
            ItemProfileFragment outer = fragment;
            // static read kept for class initialization
            int staticFlag = ItemProfileFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(outer, "this$0");

            ItemProfileViewModel viewModel = outer.getItemProfileViewModel();

            // roomId stays null when no room info is loaded. The confirm listener is still created
            // and receives the null id.
            Long roomId = null;
            RoomInfo info = outer.getRoomInfoViewModel().roomInfo;
            if (info != null) {
                roomId = info.roomSystemId;
            }

            // requireContext throws IllegalStateException if the fragment is not attached, so a
            // click after detachment fails before any dialog is built.
            Context ctx = outer.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
            Objects.requireNonNull(viewModel);

            // The builder's fields are assigned directly and the dialog is then built by hand from
            // them, so every field must be set before the CommonDialog is constructed.
            CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
            builder.context = ctx;
            String title = FwApp.appContext.getResources().getString(R.string.pop_unfollow);
            // A null string falls back to empty, so the builder never holds null text.
            builder.title = title == null ? "" : title;
            builder.cancelable = true;
            String message = FwApp.appContext.getResources().getString(R.string.pop_unfollow_tips);
            builder.message = message == null ? "" : message;
            builder.orientation = defaultStyle;
            String cancelLabel = FwApp.appContext.getResources().getString(R.string.cancel);
            String cancelText = cancelLabel == null ? "" : cancelLabel;
            // The cancel button gets the shared mode-0 DismissClickListener, whose click branch
            // does nothing.
            DismissClickListener cancelListener = DismissClickListener.noop;
            builder.negativeText = cancelText;
            builder.negativeListener = cancelListener;
            String confirmLabel = FwApp.appContext.getResources().getString(R.string.confirm);
            String confirmText = confirmLabel == null ? "" : confirmLabel;
            ConfirmClickListener confirmListener = new ConfirmClickListener(roomId, viewModel);
            builder.positiveText = confirmText;
            builder.positiveListener = confirmListener;
            // dismissListener is installed unconditionally below, while showListener is installed
            // only when it is non-null.
            builder.onDismissListener = MiniUserCardDismissListener.dismissIdle;
            builder.onShowListener = MiniUserCardShowListener.showIdle;
            Context dialogContext = builder.context;
            Intrinsics.checkNotNull(dialogContext);
            // The builder is attached after construction. Its cancelable flag drives both back-key
            // and touch-outside cancelling, and any cancel listener is cleared.
            CommonDialog dialog = new CommonDialog(dialogContext, null);
            dialog.params = builder;
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.cancelable);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(builder.onDismissListener);
            DialogInterface.OnShowListener showListener = builder.onShowListener;
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }
            // The dialog is shown first, and the report below is sent at once, whatever the user
            // then chooses.
            dialog.show();

            String itemId = outer.cachedValueD;
            String referer = outer.cachedValueE;
            // Unused fields are sent as empty strings. The extra field tells unfollow apart from
            // unjoin in the other branch.
            new ReportBuilder()
                    .eventName("room_follow_click")
                    .itemId(itemId)
                    .refer(referer)
                    .actionParam("")
                    .label("")
                    .extra("unfollow")
                    .extra1("")
                    .extra2("")
                    .extra3("")
                    .send();

        } else {
            ItemProfileFragment outer = fragment;
            int staticFlag = ItemProfileFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(outer, "this$0");

            ItemProfileViewModel viewModel = outer.getItemProfileViewModel();

            Long roomId = null;
            RoomInfo info = outer.getRoomInfoViewModel().roomInfo;
            if (info != null) {
                roomId = info.roomSystemId;
            }

            Context ctx = outer.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
            Objects.requireNonNull(viewModel);

            CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
            builder.context = ctx;
            String title = FwApp.appContext.getResources().getString(R.string.pop_unjoin);
            builder.title = title == null ? "" : title;
            builder.cancelable = true;
            String message = FwApp.appContext.getResources().getString(R.string.pop_unjoin_tips);
            builder.message = message == null ? "" : message;
            builder.orientation = defaultStyle;
            String cancelLabel = FwApp.appContext.getResources().getString(R.string.cancel);
            String cancelText = cancelLabel == null ? "" : cancelLabel;
            // In this branch the cancel button gets a listener whose onClick is empty.
            NoOpClickListener cancelListener = NoOpClickListener.defaultInstance;
            builder.negativeText = cancelText;
            builder.negativeListener = cancelListener;
            String confirmLabel = FwApp.appContext.getResources().getString(R.string.confirm);
            String confirmText = confirmLabel == null ? "" : confirmLabel;
            // The flow matches the unfollow branch, but the confirm, dismiss and show listeners
            // are different types.
            DialogClickListener confirmListener = new DialogClickListener(roomId, viewModel);
            builder.positiveText = confirmText;
            builder.positiveListener = confirmListener;
            builder.onDismissListener = SwitchDismissListener.EMPTY_INSTANCE;
            builder.onShowListener = SwitchShowListener.EMPTY_INSTANCE;
            Context dialogContext = builder.context;
            Intrinsics.checkNotNull(dialogContext);
            CommonDialog dialog = new CommonDialog(dialogContext, null);
            dialog.params = builder;
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.cancelable);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(builder.onDismissListener);
            DialogInterface.OnShowListener showListener = builder.onShowListener;
            if (showListener != null) {
                dialog.setOnShowListener(showListener);
            }
            dialog.show();

            String itemId = outer.cachedValueD;
            String referer = outer.cachedValueE;
            // This report has the same shape as the one above, with room_join_click as the event
            // and unjoin as the extra.
            new ReportBuilder()
                    .eventName("room_join_click")
                    .itemId(itemId)
                    .refer(referer)
                    .actionParam("")
                    .label("")
                    .extra("unjoin")
                    .extra1("")
                    .extra2("")
                    .extra3("")
                    .send();
        }
    }
}
