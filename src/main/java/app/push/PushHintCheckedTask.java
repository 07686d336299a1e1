/*
 * Opens the push hint screen in its is_check_push=true mode: the push-notification prompt
 * (notifications are off).
 * The home screen posts it on the worker one second after start.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.fentedex.common.BaseApp;
import com.fentedex.news.fcm.PushTurnOnHintActivity;

public final class PushHintCheckedTask implements Runnable {
    @Override
    public void run() {
        Context context = BaseApp.getAppContext();
        Intent intent = new Intent(context, PushTurnOnHintActivity.class);
        intent.putExtra("is_check_push", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
