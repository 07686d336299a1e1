/*
 * Runnable with two jobs on a KeepAliveService. Type 0 asks for notifications on the service's
 * first run when none are pending. Any other type posts a StartupTask of type 2 as a daemon task
 * when the service has no hot notifications.
 */
package app.notification;

import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.notification.KeepAliveService;

import java.util.List;

import app.startup2.StartupTask;
import app.util9.AppUtilHolder;

public final class KeepAliveTask implements Runnable {

    public final int taskType;
    public final KeepAliveService service;

    public KeepAliveTask(KeepAliveService service, int type) {
        taskType = type;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                KeepAliveService service = this.service;
                // fetchNotifications is skipped once pending notifications exist or after the
                // first run.
                if (service.isFirstRun && service.pendingNotifications.isEmpty()) {
                    service.fetchNotifications(true);
                }
                break;
            default:
                KeepAliveService svc = this.service;
                List<KeepAliveNotification> pending = svc.hotNotifications;
                // A null list counts as empty here.
                if (pending == null || pending.size() == 0) {
                    AppUtilHolder.postDaemon(new StartupTask(svc, 2));
                }
        }
    }
}
