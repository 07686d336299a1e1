/*
 * Handles the action button on a user row, and kind chooses between two actions. Kind 0 starts a
 * FindMeTask for the user with the holder's context and reports the find-me tap along with the
 * user's current room id. Any other kind builds and shows a cancelable unblock confirmation dialog
 * whose confirm button carries a DialogClickListener for the user. In that case the unblock tap is
 * reported as soon as the dialog is shown, before the user answers.
 */
package app.userlink;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.chat.ui.DialogClickListener;

import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.user2.FindMeTask;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class UserLinkActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the find-me action, and any other value selects the unblock dialog.
     */
    public final int kind;

    public UserLinkActionClickListener(UserLinkInfoViewHolder holder, BlockedUserInfo bean, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.userInfo = bean;
    }

    public final UserLinkInfoViewHolder holder;
    public final BlockedUserInfo userInfo;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                UserLinkInfoViewHolder holder = this.holder;
                BlockedUserInfo userInfo = this.userInfo;
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Context context = holder.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String userId = userInfo.getUserId();
                GlobalScope scope = GlobalScope.INSTANCE;
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                // The report below is sent on every tap once this launch call returns, and it is
                // built only from userInfo, not from the task's result.
                it.g_2.f(scope, Dispatchers.getMain(), null, new FindMeTask(userId, context, null), 2, null);
                // The report carries the room id in actionParam and the user id in label.
                String roomId = String.valueOf(userInfo.getCurrentRoomId());
                String reportUserId = userInfo.getUserId();
                new ReportBuilder().eventName("profile_friends_find_me").itemId("").refer("").actionParam(roomId)
                        .label(reportUserId).extra("").extra1("").extra2("").extra3("").send();
                return;
            }
            default: {
                UserLinkInfoViewHolder holder = this.holder;
                BlockedUserInfo userInfo = this.userInfo;
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Context context = holder.getContext();
                CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
                // The dialog is tied to the holder's context, while its title, message and confirm
                // text are read from the application context. Any of those strings that comes back
                // null becomes empty.
                builder.context = context;
                String title = FwApp.appContext.getResources().getString(R.string.user_unblock);
                builder.title = title == null ? "" : title;
                builder.cancelable = true;
                String message = FwApp.appContext.getResources().getString(R.string.user_unblock_tips);
                builder.message = message == null ? "" : message;
                Context builderContext = builder.context;
                Intrinsics.checkNotNull(builderContext);
                // Unlike the other texts, the cancel text is read from the builder's context,
                // which therefore has to be non-null at this point.
                builder.negativeText = builderContext.getText(R.string.user_cancel);
                // A null negative listener means the cancel button carries no action of its own.
                builder.negativeListener = null;
                builder.orientation = 1;
                String confirm = FwApp.appContext.getResources().getString(R.string.user_confirm);
                String positiveText = confirm == null ? "" : confirm;
                DialogClickListener confirmListener = new DialogClickListener(userInfo);
                builder.positiveText = positiveText;
                // Confirming is handled entirely by DialogClickListener with this row's user, and
                // this method never unblocks anything itself.
                builder.positiveListener = confirmListener;
                builder.onDismissListener = SwitchDismissListener.LOG_INSTANCE;
                builder.onShowListener = SwitchShowListener.LOG_INSTANCE;
                Context dialogContext = builder.context;
                Intrinsics.checkNotNull(dialogContext);
                CommonDialog dialog = new CommonDialog(dialogContext, null);
                dialog.params = builder;
                // builder.cancelable drives both back-key and outside-touch cancelling, so with
                // true either one closes the dialog.
                dialog.setCancelable(builder.cancelable);
                dialog.setCanceledOnTouchOutside(builder.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(builder.onDismissListener);
                DialogInterface.OnShowListener showListener = builder.onShowListener;
                // The show listener is only applied when the builder has one, and here it is
                // always LOG_INSTANCE.
                if (showListener != null) {
                    dialog.setOnShowListener(showListener);
                }
                dialog.show();
                // The unblock report is sent when the dialog opens, so it counts taps rather than
                // confirmed unblocks.
                String userId = userInfo.getUserId();
                new ReportBuilder().eventName("me_setting_unblock").itemId("").refer("").actionParam("")
                        .label(userId).extra("").extra1("").extra2("").extra3("").send();
                return;
            }
        }
    }
}
