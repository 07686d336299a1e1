/*
 * When the account is logged in, sets the shared OfflineErrorHandler's state to 2 and calls
 * update(). When logged out, it only logs.
 */
package app.push;

import android.content.Context;

import com.pelvitix.caipiao.dcsdk.log.Logger;

import app.dispatch6.OfflineErrorHandler;
import app.util9.AccountManagerHolder;

public class NotificationEventTask implements Runnable {

    public final Context context;

    public NotificationEventTask(Context ctx) {
        context = ctx;
    }

    @Override
    public void run() {
        Logger.debug("PushReceiver", "NotificationEventReceiver:onReceive");
        boolean user = AccountManagerHolder.get(context).isLoggedIn();
        if (user){
            OfflineErrorHandler handler = OfflineErrorHandler.getInstance();
            // The state is assigned before update() so that update sees the new value.
            handler.state = 2;
            handler.update();
        }
    }
}
