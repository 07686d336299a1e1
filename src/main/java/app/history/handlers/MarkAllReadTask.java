/*
 * Marks every stored notification read once the notifications tab is opened, then clears that
 * tab's unread badge on the main thread.
 */
package app.history.handlers;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListNotification;
import com.fentedex.news.data.NotificationDao;
import com.fentedex.news.history.ReadHistoryActivity;

public class MarkAllReadTask implements Runnable {
    public final ReadHistoryActivity activity;

    public MarkAllReadTask(ReadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NotificationDao dao = DBManager.getInstance(BaseApp.getAppContext()).notificationDao();
        for (ListNotification notification : dao.getData()) {
            if (notification.getIsRead() == 0) {
                notification.setIsRead(1);
                dao.update(notification);
            }
        }
        activity.runOnUiThread(() -> new TabIndexCallback(activity).onResult(0));
    }
}
