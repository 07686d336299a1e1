/*
 * Runnable that writes one ListNotification back through the database's notification DAO. Both
 * task types perform the same update, so taskType does not change the outcome. The write runs on
 * whatever thread executes the task.
 */
package app.callback3;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.data.ListNotification;

public final class NotificationUpdateTask implements Runnable {
    public final ListNotification notification;
    public final int taskType;

    public NotificationUpdateTask(ListNotification listNotification, int type) {
        this.taskType = type;
        this.notification = listNotification;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ListNotification listNotification = this.notification;
                int flag = App.defaultFlag;
                DBManager.getInstance(BaseApp.getAppContext2()).notificationDao().update(listNotification);
                return;
            default:
                ListNotification otherNotification = this.notification;
                int otherFlag = App.defaultFlag;
                DBManager.getInstance(BaseApp.getAppContext2()).notificationDao().update(otherNotification);
                return;
        }
    }
}
