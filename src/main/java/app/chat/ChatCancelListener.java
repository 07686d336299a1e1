/*
 * When the dialog it is attached to is cancelled, sends an analytics event carrying the
 * recipient's user id and the chat_follow_dialog_cancel refer.
 */
package app.chat;

import android.content.DialogInterface;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.chat.data.ChatMessage;

public final class ChatCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The report reads this message's recipient, so getToUserInfo must be non-null by the time the
     * dialog is cancelled.
     */
    public final ChatMessage message;

    public ChatCancelListener(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ChatMessage chatMessage = this.message;
        AnalyticsReporter.report(new Report.Builder().channelId(chatMessage.getToUserInfo().getUserId())
                .refer("chat_follow_dialog_cancel").action("button_click").build());
    }
}
