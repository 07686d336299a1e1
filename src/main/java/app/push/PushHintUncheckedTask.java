/*
 * Opens the push hint screen in its is_check_push=false mode: the background-start permission
 * prompt (notifications are on, background starts are blocked).
 * The home screen posts it on the worker one second after start.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.fentedex.common.BaseApp;
import com.fentedex.news.fcm.PushTurnOnHintActivity;

public final class PushHintUncheckedTask implements Runnable {
    @Override
    public void run() {
        Context context = BaseApp.getAppContext();
        Intent intent = new Intent(context, PushTurnOnHintActivity.class);
        intent.putExtra("is_check_push", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
