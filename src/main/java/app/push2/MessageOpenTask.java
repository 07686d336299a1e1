/*
 * Opens a push message by launching TransparentActivity inside the message's own package, with the
 * message as JSON in an extra, and then records a success event for it.
 */
package app.push2;

import android.content.Intent;

import com.transsion.push.bean.PushMessage;
import com.transsion.push.tracker.Tracker;
import com.transsion.push.utils.PushLogUtils;
import com.transsion.pushui.activity.TransparentActivity;

import com.google.gson.Gson;

import core.AppContext;

public class MessageOpenTask implements Runnable {

    public final PushMessage message;

    public MessageOpenTask(PushMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent();
            intent.putExtra("message", new Gson().toJson(message));
            intent.setClassName(message.packageName, TransparentActivity.class.getName());
            // The new-task flag is needed because the application context, not an activity, starts
            // the launch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);

            Tracker.getInstance().trackMessage(
                    message.messageId,
                    message.type,
                    message.timeStamp,
                    "success",
                    0);
        } catch (Exception e) {
            // Any failure, including a missing activity, is logged here and skips the success
            // tracking.
            PushLogUtils.LOG.b(e);
        }
    }
}
